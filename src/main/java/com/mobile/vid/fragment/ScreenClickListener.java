/*
 * Forwards a click on the screen image to LightFragment.onViewClicked2(), which no other listener
 * here calls. Quick repeat clicks are dropped by the debouncing base.
 */
package com.mobile.vid.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenClickListener extends DebouncingOnClickListener {
  final LightFragment_ViewBinding binding;
  final LightFragment fragment;

  ScreenClickListener(LightFragment_ViewBinding binding, LightFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked2();
  }
}
