/*
 * Handles the follow-up AlbumListRequest queued by HomeDataCallback: on success it passes the
 * albums to updateAlbums; failure is ignored and the refresh state is not touched.
 */
package com.telnelor.ilookji.activity.home;

import java.util.ArrayList;

import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.task.ResultCallback;

final class HomeRefreshCallback extends ResultCallback {
  final HomePagerData owner;

  HomeRefreshCallback(HomePagerData owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(boolean success, Object result) {
    if (success) {
      owner.updateAlbums((ArrayList<Album>) result);
    }
  }
}
