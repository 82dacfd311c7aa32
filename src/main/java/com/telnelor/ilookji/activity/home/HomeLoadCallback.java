/*
 * On a refresh request, it only ends the refresh when albums already holds items, and calls
 * loadData only while the list is empty.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.adapter.OnRefreshCallback;

final class HomeLoadCallback implements OnRefreshCallback {
  final HomePagerData owner;

  HomeLoadCallback(HomePagerData owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefreshRequested() {
    if (owner.albums.size() > 0) {
      owner.refreshListener.finishRefreshing();
    } else {
      owner.loadData();
    }
  }
}
