/*
 * Album page of the pager. init binds the swipe-refresh layout and list and starts loadData;
 * HomeDataCallback applies the reply, resets the refresh state and then queues a second
 * AlbumListRequest handled by HomeRefreshCallback. Both callbacks go through updateAlbums, which
 * refills the albums list that the adapter and HomeItemClickListener read.
 */
package com.telnelor.ilookji.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.AdBaseActivity;
import com.telnelor.ilookji.adapter.CategoryAdapter;
import com.telnelor.ilookji.adapter.OnRefreshCallback;
import com.telnelor.ilookji.adapter.RefreshListener;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.request.task.AlbumListRequest;
import com.telnelor.util.Logger;

import java.util.ArrayList;

public class HomePagerData extends BasePagerData {

  /**
   * Handed to the adapter in init, so it is edited in place and never replaced.
   */
  ArrayList<Album> albums = new ArrayList<Album>();
  RefreshListener refreshListener;
  private long lastLoadTime = -1;
  ListView listView;

  private SwipeRefreshLayout refreshLayout;
  private CategoryAdapter adapter;

  AdapterView.OnItemClickListener itemClickListener = new HomeItemClickListener(this);

  private OnRefreshCallback refreshCallback = new HomeLoadCallback(this);

  public HomePagerData(AdBaseActivity activity) {
    super(activity);
  }

  final void loadData() {
    AlbumListRequest task = new AlbumListRequest(new HomeDataCallback(this));
    RequestManager.getInstance().submit(task);
  }

  @Override
  protected final void init() {
    Logger.debug("HomePagerData", "initLoadData=============");

    refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pullrefresh_layout);
    refreshLayout.setColorSchemeResources(R.color.red, R.color.color_blue,
        R.color.color_purple, R.color.color_rad);
    listView = (ListView) findViewById(R.id.data_listview);
    adapter = new CategoryAdapter(activity, albums);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);

    loadData();

    // Pull-to-refresh goes through RefreshListener to HomeLoadCallback, which reloads only while
    // albums is empty.
    refreshListener = new RefreshListener(refreshLayout, refreshCallback);
    refreshLayout.setOnRefreshListener(refreshListener);
    listView.setOnScrollListener(new HomeScrollListener(this));
  }

  final void updateAlbums(ArrayList<Album> result) {
    // A null or empty result leaves the current albums on screen rather than clearing them.
    if (result == null || result.size() == 0)
      return;

    albums.clear();
    albums.addAll(result);

    adapter.notifyDataSetChanged();
  }
}
