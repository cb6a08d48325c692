/*
 * Handles the four callbacks of com.mobi.sdk.d for a DisceovryFragment and writes straight into
 * that fragment's fields and views. The list overload fills the native-ad banner from the first ad
 * and sets fragment.adRetryCount to 0. The error overload raises that count and posts message 123
 * ten seconds later, which DiscoveryRetryHandler turns into initAd. The overload taking one ad and
 * a string calls initAd again, and the last overload only logs.
 */
package com.mobile.vid.fragment;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;

class DiscoveryAdListener implements com.mobi.sdk.d {
  final DisceovryFragment fragment;

  DiscoveryAdListener(DisceovryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(List<com.mobi.sdk.a_2> list, String s) {
    Log.i("DisceovryFragment", "onLoaded: " + s);
    Log.i("DisceovryFragment", "onLoaded: " + list.size());
    // An empty list changes nothing: the banner keeps its visibility, adRetryCount keeps its value
    // and no retry is posted.
    if (list.size() > 0) {
      fragment.adLoaded = true;
      fragment.adRetryCount = 0;
      com.mobi.sdk.a_2 ad = list.get(0);

      //广告加载成功
      Log.i("DisceovryFragment", "onLoaded:getAdSource  " + ad.b());
      Log.i("DisceovryFragment", "onLoaded:getCategory  " + ad.h());
      Log.i("DisceovryFragment", "onLoaded:getCover_url  " + ad.f());
      Log.i("DisceovryFragment", "onLoaded:getDesc  " + ad.g());
      Log.i("DisceovryFragment", "onLoaded:getFavors " + ad.i());
      Log.i("DisceovryFragment", "onLoaded:getIcon_url  " + ad.e());
      Log.i("DisceovryFragment", "onLoaded:getRating  " + ad.k());
      Log.i("DisceovryFragment", "onLoaded:getTid  " + ad.a());
      Log.i("DisceovryFragment", "onLoaded:getTitle  " + ad.d());
      Log.i("DisceovryFragment", "onLoaded:getApp_info_id " + ad.c());

      //图标 标题   详情
      Glide.with(fragment.getContext())
              .load(ad.e())
              .into(fragment.nativeAdIcon);
      fragment.nativeAdTitle.setText("" + ad.d());
      fragment.bannerDesc.setText("" + ad.g());
      fragment.adLoader.a(list.get(0), fragment.bannerRootview);
      // The banner root is made visible last, after the icon request, title, description and the
      // adLoader.a call.
      fragment.bannerRootview.setVisibility(View.VISIBLE);


    }
  }

  @Override
  public void a(com.mobi.sdk.b_2 error, String message) {
    Log.e("DisceovryFragment", "onError: " + error.getMessage() + " " + message);
    fragment.adRetryCount++;

    // adRetryCount counts errors since the last non-empty load. Errors 1, 2 and 3 each post a
    // retry, and the fourth brings it to 4 and posts none.
    if (fragment.adRetryCount < 4) {
      fragment.handler.sendEmptyMessageDelayed(123, 10 * 1000);
    }
  }

  @Override
  public void a(com.mobi.sdk.a_2 ad, String s) {
    Log.i("DisceovryFragment", "onClick: " + s);


    fragment.initAd();

    com.c.a.b_2.a(fragment.getContext(), "store_ad_click");
  }

  @Override
  public void b(com.mobi.sdk.a_2 ad, String message) {
    Log.i("DisceovryFragment", "onShowed: " + message);

  }
}
