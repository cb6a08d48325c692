/*
 * Forwards a click on the permission button to the no-argument LightFragment.onViewClicked().
 * Quick repeat clicks are dropped by the DebouncingOnClickListener base.
 */
package com.mobile.vid.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionClickListener extends DebouncingOnClickListener {
  final LightFragment_ViewBinding binding;
  final LightFragment fragment;

  PermissionClickListener(LightFragment_ViewBinding binding, LightFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
