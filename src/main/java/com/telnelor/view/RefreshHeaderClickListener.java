/*
 * Clicking the pull-to-refresh header starts a refresh through showRefreshing and notifyRefresh,
 * unless headerState is already 4 (refreshing).
 */
package com.telnelor.view;

import android.view.View;

final class RefreshHeaderClickListener 
  implements View.OnClickListener
{
  final PullToRefreshListView listView;

  RefreshHeaderClickListener(PullToRefreshListView listView)
  {
    this.listView = listView;
  }

  public final void onClick(View view) {
    if (this.listView.headerState != 4) {
      this.listView.showRefreshing();
      this.listView.notifyRefresh();
    }
  }
}
