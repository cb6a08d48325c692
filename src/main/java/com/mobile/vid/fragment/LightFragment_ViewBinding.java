/*
 * Connects a LightFragment to its inflated layout and later disconnects it. The constructor looks
 * up fourteen views by id, stores them in the fragment's fields and gives four of them click
 * listeners. The permission button calls onViewClicked(), the Morse and SOS images call
 * onViewClicked(view), and the screen image calls onViewClicked2(). unbind nulls those fields and
 * removes the listeners, and it may run only once per binding.
 */
package com.mobile.vid.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ledflashlight.nighttorch.R;

public class LightFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private LightFragment target;

  /**
   * The four clickable views are kept here, apart from the fragment's fields, so that unbind can
   * still remove their listeners after it has nulled those fields.
   */
  private View permissionView;

  private View morseView;

  private View sosView;

  private View screenView;

  @UiThread
  public LightFragment_ViewBinding(final LightFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field in its message, when
    // source has no view with that id or the view is not of the given class. These ten plain
    // lookups all run before any listener is attached.
    target.lightbg = Utils.findRequiredViewAsType(source, R.id.lightbg, "field 'lightbg'", ImageView.class);
    target.lightbutton = Utils.findRequiredViewAsType(source, R.id.lightbutton, "field 'lightbutton'", ToggleButton.class);
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
    target.sponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'sponsoredLabel'", TextView.class);
    target.bannerRatLayout = Utils.findRequiredViewAsType(source, R.id.banner_rat_layout, "field 'bannerRatLayout'", LinearLayout.class);
    target.bannerDesc = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'bannerDesc'", TextView.class);
    target.appDetailLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_layout, "field 'appDetailLayout'", RelativeLayout.class);
    target.nativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
    target.bannerRootview = Utils.findRequiredViewAsType(source, R.id.banner_rootview, "field 'bannerRootview'", RelativeLayout.class);
    // The clickable views are first fetched untyped, so the same View object can be cast into the
    // fragment field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_permission, "field 'btnPermission' and method 'onViewClicked'");
    target.btnPermission = Utils.castView(view, R.id.btn_permission, "field 'btnPermission'", Button.class);
    permissionView = view;
    // Each Debouncing listener holds both the binding and the fragment and drops repeat clicks
    // that come in quick succession.
    view.setOnClickListener(new PermissionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_morse, "field 'ivMorse' and method 'onViewClicked'");
    target.ivMorse = Utils.castView(view, R.id.iv_morse, "field 'ivMorse'", ImageView.class);
    morseView = view;
    view.setOnClickListener(new MorseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_sos, "field 'ivSos' and method 'onViewClicked'");
    target.ivSos = Utils.castView(view, R.id.iv_sos, "field 'ivSos'", ImageView.class);
    sosView = view;
    view.setOnClickListener(new SosClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ic_screen, "field 'icScreen' and method 'onViewClicked2'");
    target.icScreen = Utils.castView(view, R.id.ic_screen, "field 'icScreen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new ScreenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LightFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, any later read of these fragment fields sees null.
    target.lightbg = null;
    target.lightbutton = null;
    target.nativeAdIcon = null;
    target.nativeAdTitle = null;
    target.sponsoredLabel = null;
    target.bannerRatLayout = null;
    target.bannerDesc = null;
    target.appDetailLayout = null;
    target.nativeAdCallToAction = null;
    target.bannerRootview = null;
    target.btnPermission = null;
    target.ivMorse = null;
    target.ivSos = null;
    target.icScreen = null;

    // Each listener is detached before its view reference is dropped, so these views no longer
    // hold listeners that point back to the fragment and this binding.
    permissionView.setOnClickListener(null);
    permissionView = null;
    morseView.setOnClickListener(null);
    morseView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
