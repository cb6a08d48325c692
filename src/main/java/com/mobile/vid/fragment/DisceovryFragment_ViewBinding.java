/*
 * Binds and releases the fragment's annotated view fields. The constructor copies each required
 * view from the inflated layout into the matching field, and unbind later nulls the same fields so
 * the fragment stops pointing at a destroyed view tree; it can run only once per binding.
 */
package com.mobile.vid.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ledflashlight.nighttorch.R;

public class DisceovryFragment_ViewBinding implements Unbinder {
    private DisceovryFragment target;

    public DisceovryFragment_ViewBinding(DisceovryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the layout or the view has
        // another class, so a layout missing any of these views fails right at bind time.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
        target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
        target.sponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'sponsoredLabel'", TextView.class);
        target.bannerRatLayout = Utils.findRequiredViewAsType(source, R.id.banner_rat_layout, "field 'bannerRatLayout'", LinearLayout.class);
        target.bannerDesc = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'bannerDesc'", TextView.class);
        target.appDetailLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_layout, "field 'appDetailLayout'", RelativeLayout.class);
        target.nativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
        target.bannerRootview = Utils.findRequiredViewAsType(source, R.id.banner_rootview, "field 'bannerRootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DisceovryFragment target = this.target;
        // target is nulled before the fields, so a second unbind finds null and throws instead of
        // clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only annotated fields are cleared; the fragment's own browserView reference is left as
        // it is.
        target.webView = null;
        target.nativeAdIcon = null;
        target.nativeAdTitle = null;
        target.sponsoredLabel = null;
        target.bannerRatLayout = null;
        target.bannerDesc = null;
        target.appDetailLayout = null;
        target.nativeAdCallToAction = null;
        target.bannerRootview = null;
    }
}
