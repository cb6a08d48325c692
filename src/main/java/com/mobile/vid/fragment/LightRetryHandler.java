/*
 * Calls fragment.initAd() when message 123 arrives, the retry LightAdListener posts, and only
 * while FragmentUtil.isFragmentUsable(fragment) returns true.
 */
package com.mobile.vid.fragment;

import android.os.Handler;
import android.os.Message;

import com.mobile.vid.util.FragmentUtil;

class LightRetryHandler extends Handler {
  final LightFragment fragment;

  LightRetryHandler(LightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    if (FragmentUtil.isFragmentUsable(fragment) && msg.what == 123) {
      fragment.initAd();
    }
  }
}
