/*
 * Scroll listener set on the album list in HomePagerData.init; both callbacks are empty, so
 * scrolling starts no loading or other work.
 */
package com.telnelor.ilookji.activity.home;

import android.widget.AbsListView;

final class HomeScrollListener implements AbsListView.OnScrollListener {

  final HomePagerData owner;

  HomeScrollListener(HomePagerData owner) {
    this.owner = owner;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int state) {
  }
}
