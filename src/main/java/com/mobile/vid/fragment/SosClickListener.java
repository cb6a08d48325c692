/*
 * Forwards a click on the SOS image to LightFragment.onViewClicked(View). That is the same method
 * the Morse listener calls, so only the passed view differs between the two.
 */
package com.mobile.vid.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SosClickListener extends DebouncingOnClickListener {
  final LightFragment_ViewBinding binding;
  final LightFragment fragment;

  SosClickListener(LightFragment_ViewBinding binding, LightFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
