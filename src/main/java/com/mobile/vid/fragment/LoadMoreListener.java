/*
 * Passes the adapter's no-argument callback on to VidListFragment.loadNextPage().
 */
package com.mobile.vid.fragment;

class LoadMoreListener implements com.b.a.a.a.a_2.d {
  final VidListFragment fragment;

  LoadMoreListener(VidListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a() {
    fragment.loadNextPage();
  }
}
