/*
 * Handles the result of loadData: on success it replaces the shown albums, on either outcome it
 * resets the refresh state, and then it always submits a second AlbumListRequest, built with
 * false, whose result goes to HomeRefreshCallback.
 */
package com.telnelor.ilookji.activity.home;

import java.util.ArrayList;

import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.request.task.AlbumListRequest;

final class HomeDataCallback extends ResultCallback {
  final HomePagerData owner;

  HomeDataCallback(HomePagerData owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(boolean success, Object result) {
    if (success) {
      owner.updateAlbums((ArrayList) result);
    }
    owner.refreshListener.resetRefreshing();

    AlbumListRequest task = new AlbumListRequest(new HomeRefreshCallback(owner), false);
    RequestManager.getInstance().submit(task);
  }
}
