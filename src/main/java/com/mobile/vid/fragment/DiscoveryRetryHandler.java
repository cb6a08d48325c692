/*
 * Calls fragment.initAd() for message 123, the retry DiscoveryAdListener posts, but only while
 * FragmentUtil.isFragmentUsable(fragment) returns true; other messages are dropped.
 */
package com.mobile.vid.fragment;

import android.os.Handler;
import android.os.Message;

import com.mobile.vid.util.FragmentUtil;

class DiscoveryRetryHandler extends Handler {
  final DisceovryFragment fragment;

  DiscoveryRetryHandler(DisceovryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    if (FragmentUtil.isFragmentUsable(fragment) && msg.what == 123) {
      fragment.initAd();
    }
  }
}
