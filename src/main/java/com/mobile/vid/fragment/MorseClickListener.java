/*
 * Forwards a click on the Morse image, together with the clicked view, to
 * LightFragment.onViewClicked(View). The DebouncingOnClickListener base drops quick repeat clicks
 * first.
 */
package com.mobile.vid.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MorseClickListener extends DebouncingOnClickListener {
  final LightFragment_ViewBinding binding;
  final LightFragment fragment;

  MorseClickListener(LightFragment_ViewBinding binding, LightFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
