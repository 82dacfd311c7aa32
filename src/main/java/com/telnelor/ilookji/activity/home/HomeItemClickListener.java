/*
 * Opens CoverListActivity with the tapped album's name and type.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.telnelor.ilookji.activity.CoverListActivity;
import com.telnelor.ilookji.model.Album;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
  final HomePagerData owner;

  HomeItemClickListener(HomePagerData owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int listPosition, long id) {
    // Header views count in listPosition but not in albums; with one header, a tap at listPosition
    // 3 reads albums.get(2).
    int position = listPosition - owner.listView.getHeaderViewsCount();
    Album album = owner.albums.get(position);
    CoverListActivity.start(owner.activity, album.name, album.type);
  }
}
