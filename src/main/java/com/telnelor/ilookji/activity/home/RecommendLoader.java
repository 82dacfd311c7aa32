/*
 * Loads and shows one recommend list in a fixed sort order. setup must run first: it builds the
 * adapter over items, finds the thumbnails view and requests a page. Each request sets loading.
 * RecommendLoadCallback then adds pictures not seen before, stores the returned page and clears
 * loading. Load-more then asks for page + 1.
 */
package com.telnelor.ilookji.activity.home;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.n;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.adapter.OnLoadMoreListener;
import com.telnelor.ilookji.adapter.PictureAdapter;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.net.task.CoverListRequest;

import java.util.ArrayList;

final class RecommendLoader {

	final RecommendPagerData owner;
	private MultiColumnListView listView;

	PictureAdapter adapter;

	ArrayList<Picture> items, newItems;
	@SuppressLint("UseSparseArrays")
	SparseArray<Integer> loadedIds;
	HomeSortType sortType;
	OnLoadMoreListener loadMoreListener;

	int page = 0;
	boolean loading = false;

	private n itemClickListener = new RecommendItemClickListener(this);

	public RecommendLoader(RecommendPagerData owner, HomeSortType sortType) {
		this.owner = owner;

		items = new ArrayList<Picture>();
		newItems = new ArrayList<Picture>();
		loadedIds = new SparseArray<Integer>();
		loadMoreListener = new RecommendLoadMoreListener(this);

		this.sortType = sortType;
	}

	public final void setup() {
		adapter = new PictureAdapter(owner.activity, items);
		listView = (MultiColumnListView) owner
				.findViewById(R.id.thumbnailsList);
		listView.a(adapter);
		listView.a(itemClickListener);

		adapter.setListener(loadMoreListener);

		adapter.setRefreshingFlag();
		// With page still 0, this requests page 1.
		loadPage(page + 1);
	}

	final void loadPage(int index) {
		loading = true;

		// Sort types with no case send 0.
		int sortIndex = 0;
		switch (sortType) {
		case Favority:
			sortIndex = 102;
			break;
		case Zan:
			sortIndex = 101;
			break;
		}

		CoverListRequest task = new CoverListRequest(index, sortIndex,
				new RecommendLoadCallback(this));
		RequestManager.getInstance().submit(task);
	}

	public final void loadIfEmpty() {
		// Loads page 1 only when nothing is shown, no request is pending and no page has arrived
		// yet.
		if (items.size() <= 0 && loading == false && page <= 0) {
			loadPage(1);
		}
	}
}
