/*
 * Opens the picture grid of an album type at a chosen page. The page number goes into the title,
 * with "(VIP)" added for types that pass Album.isValidId. Pages come from PreferenceStore's cache
 * or from a CoverListRequest answered by CoverListCallback. applyResult stores the page, appends
 * pictures whose ids are new and stops the adapter's load flag when no more pages exist.
 * requestPage and onResultLoaded let other classes in this package reach the private loading
 * methods. Unlike CoverListActivity, no total or page size is kept and the title is set once.
 */
package com.telnelor.ilookji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.huewu.pla.lib.MultiColumnListView;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.adapter.OnLoadMoreListener;
import com.telnelor.ilookji.adapter.PictureAdapter;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.net.task.CoverListRequest;
import com.telnelor.ilookji.task.CoverListResponse;
import com.telnelor.util.Logger;

import java.util.ArrayList;

public class CoverListPageActivity extends AdBaseActionBarActivity {

	int type;

	private String title;

	private MultiColumnListView listView;

	PictureAdapter adapter;

	/**
	 * Starts as the launch page and is then replaced by the page of each applied result.
	 */
	int page = 0;

	ArrayList<Picture> items = new ArrayList<Picture>();

	private ArrayList<Picture> newItems = new ArrayList<Picture>();

	@SuppressLint("UseSparseArrays")
	private SparseArray<Integer> seenIds = new SparseArray<Integer>();

	private long lastItemId = -1;

	private com.huewu.pla.lib.internal.o longClickListener = new CoverItemLongClickListener(this);

	private com.huewu.pla.lib.internal.n itemClickListener = new PicturePreviewListener(this);

	OnLoadMoreListener loadMoreListener = new LoadNextPageListener(this);

	/**
	 * Unlike CoverListActivity, the refreshing flag is not cleared first, and a cache hit does not
	 * call showInterstitialAd.
	 */
	private void loadPage(int page) {
		CoverListResponse cached = PreferenceStore
				.getCachedResult(type, page);

		if (cached != null) {
			applyResult(cached);
			return;
		}

		// A launch at page 3 shows no loading view, only the adapter's refreshing flag.
		if (page <= 1) {
			showLoading();
		}
		adapter.setRefreshingFlag();
		RequestManager.getInstance().submit(
				new CoverListRequest(page, type, new CoverListCallback(this)));
	}
	
	public static void start(Context context, String title, int type, int page) {		
		Intent intent = new Intent(context, CoverListPageActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		intent.putExtra("page", page);
		context.startActivity(intent);
	}

	static void requestPage(CoverListPageActivity activity, int page) {
		activity.loadPage(page);
	}

	static void onResultLoaded(CoverListPageActivity activity, CoverListResponse result) {
		activity.applyResult(result);
	}

	private void applyResult(final CoverListResponse result) {
		page = result.page;
		
		if (!result.hasMore) {
			adapter.clearLoadFlag();
		}

		ArrayList<Picture> toadd = newItems;
		toadd.clear();
		for (Picture item : result.items) {
			// If ids 4 and 9 are shown and the result holds 9 and 12, only 12 is appended.
			Integer seen = seenIds.get(item.id);
			if (seen == null) {
				seenIds.append(item.id, item.id);
				toadd.add(item);
			}
		}
		if (toadd.size() > 0) {
			items.addAll(toadd);
			adapter.notifyDataSetChanged();
		}

		toadd.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendations);

		Intent intent = getIntent();

		type = intent.getIntExtra("type", 0);

		title = intent.getStringExtra("title");

		// Defaults to 1 when the extra is missing. Title "Cats" with page 3 gives "Cats_3", or
		// "Cats_3(VIP)" for a valid album id.
		page = intent.getIntExtra("page", 1);

		if (Album.isValidId(type)) {
			setActionBarTitle(title + "_" + page + "(VIP)");
		} else {
			setActionBarTitle(title + "_" + page);
		}		
		
		adapter = new PictureAdapter(this, items);
		adapter.selected = true;

		listView = (MultiColumnListView) findViewById(R.id.gridview);

		listView.a(adapter);

		listView.a(itemClickListener);

		listView.a(longClickListener);

		Logger.debug("setupViews", "====longClickListener====");
		
		adapter.setListener(loadMoreListener);

		listView.a(new EmptyScrollListener(this));

		loadPage(page);

		showAd();
		showInterstitialAd();
	}

	@Override
	protected void onResume() {
		super.onResume();		
	}

}
