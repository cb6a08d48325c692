/*
 * Fills twelve @BindView fields of a VidListFragment from its inflated view and nulls them again
 * in unbind. It attaches no listeners, so unbind only clears the fields and marks the binding as
 * used.
 */
package com.mobile.vid.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ledflashlight.nighttorch.R;

public class VidListFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the bindings are already cleared.
   */
  private VidListFragment target;

  @UiThread
  public VidListFragment_ViewBinding(VidListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when source lacks the id or the view is of another
    // class, so the fragment's layout must contain all twelve ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.appRecyclerview = Utils.findRequiredViewAsType(source, R.id.app_recyclerview, "field 'appRecyclerview'", RecyclerView.class);
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
    target.sponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'sponsoredLabel'", TextView.class);
    target.bannerRatLayout = Utils.findRequiredViewAsType(source, R.id.banner_rat_layout, "field 'bannerRatLayout'", LinearLayout.class);
    target.bannerDesc = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'bannerDesc'", TextView.class);
    target.appDetailLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_layout, "field 'appDetailLayout'", RelativeLayout.class);
    target.nativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
    target.bannerRootview = Utils.findRequiredViewAsType(source, R.id.banner_rootview, "field 'bannerRootview'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidListFragment target = this.target;
    // A second unbind throws, so VidListFragment.onDestroyView may call it only once for each
    // bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields read null, including the banner views the ad
    // callback writes to.
    target.img = null;
    target.pbLoad = null;
    target.appRecyclerview = null;
    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.sponsoredLabel = null;
    target.bannerRatLayout = null;
    target.bannerDesc = null;
    target.appDetailLayout = null;
    target.nativeAdCallToAction = null;
    target.bannerRootview = null;
    target.rootView = null;
  }
}
