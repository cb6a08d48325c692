/*
 * Fills a LightFragment's native-ad banner when ads load, and asks for ads again after errors or a
 * click. A non-empty load shows only the first ad and sets fragment.retryCount to 0. An error
 * raises that count and posts message 123 ten seconds later, which LightRetryHandler turns into
 * fragment.initAd(). The overload taking one ad and a string calls initAd at once and then calls
 * com.c.a.b_2.a with "store_ad_click".
 */
package com.mobile.vid.fragment;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Ad callbacks for LightFragment. retryCount counts consecutive load errors.
 */
class LightAdListener implements com.mobi.sdk.d {
  final LightFragment fragment;

  LightAdListener(LightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(List<com.mobi.sdk.a_2> list, String s) {
    Log.i("KwTorchActivity alex", "onLoaded: " + s);
    Log.i("KwTorchActivity alex", "onLoaded: " + list.size());
    // Only the first ad is shown. An empty list leaves the banner hidden and retryCount unchanged.
    if (list.size() > 0) {
      fragment.adLoaded = true;
      fragment.retryCount = 0;
      com.mobi.sdk.a_2 ad = list.get(0);

      //广告加载成功
      Log.i("KwTorchActivity alex", "onLoaded:getAdSource  " + ad.b());
      Log.i("KwTorchActivity alex", "onLoaded:getCategory  " + ad.h());
      Log.i("KwTorchActivity alex", "onLoaded:getCover_url  " + ad.f());
      Log.i("KwTorchActivity alex", "onLoaded:getDesc  " + ad.g());
      Log.i("KwTorchActivity alex", "onLoaded:getFavors " + ad.i());
      Log.i("KwTorchActivity alex", "onLoaded:getIcon_url  " + ad.e());
      Log.i("KwTorchActivity alex", "onLoaded:getRating  " + ad.k());
      Log.i("KwTorchActivity alex", "onLoaded:getTid  " + ad.a());
      Log.i("KwTorchActivity alex", "onLoaded:getTitle  " + ad.d());
      Log.i("KwTorchActivity alex", "onLoaded:getApp_info_id " + ad.c());

      //图标 标题   详情
      Glide.with(fragment.getContext())
              .load(ad.e())
              .into(fragment.nativeAdIcon);
      // The "" + prefix turns a null return into the text "null" rather than passing null to
      // setText.
      fragment.nativeAdTitle.setText("" + ad.d());
      fragment.bannerDesc.setText("" + ad.g());
      fragment.adLoader.a(list.get(0), fragment.bannerRootview);
      // Made visible last, after the icon request, both texts and the adLoader.a call.
      fragment.bannerRootview.setVisibility(View.VISIBLE);


    }
  }

  @Override
  public void a(com.mobi.sdk.b_2 error, String message) {
    Log.e("KwTorchActivity alex", "onError: " + error.getMessage() + " " + message);
    fragment.retryCount++;

    // With the limit of 4, a run of errors posts retries after the first, second and third error.
    // The fourth error ends the run until a non-empty load sets retryCount back to 0.
    if (fragment.retryCount < 4) {
      fragment.handler.sendEmptyMessageDelayed(123, 10 * 1000);
    }
  }

  @Override
  public void a(com.mobi.sdk.a_2 ad, String s) {
    Log.i("KwTorchActivity alex", "onClick: " + s);


    // A click starts a new ad request right away and leaves retryCount as it is.
    fragment.initAd();

    com.c.a.b_2.a(fragment.getContext(), "store_ad_click");
  }

  @Override
  public void b(com.mobi.sdk.a_2 ad, String message) {
    Log.i("KwTorchActivity alex", "onShowed: " + message);

  }
}
