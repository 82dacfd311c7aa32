/*
 * Shows a multi-column grid of pictures for one album type and appends pages as they load.
 * loadPage takes a cached page from PreferenceStore or submits a CoverListRequest, and both paths
 * end in applyResult. applyResult records the page, page size and total, drops pictures whose id
 * was already seen, appends the rest and rebuilds the title. The custom action-bar button serves
 * as the Pages button, visible only when the total is positive. Static helpers let other classes
 * in this package reach the private members.
 */
package com.telnelor.ilookji.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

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
import com.telnelor.h.actionbar.ActionBarHelper;
import com.telnelor.util.ToastUtil;

import java.util.ArrayList;

public class CoverListActivity extends AdBaseActionBarActivity {

	int type;

	String title;

	private MultiColumnListView listView;

	PictureAdapter adapter;

	/**
	 * The page number of the last applied result. It starts at 0, so onCreate first requests page
	 * 1.
	 */
	int loadedPage = 0;

	int pageSize = 0;

	/**
	 * The response total, used as the denominator of the title hint and as the number of entries
	 * in the page chooser.
	 */
	int totalCount = 0;

	private TextView pagesButton;

	ArrayList<Picture> items = new ArrayList<Picture>();

	/**
	 * Scratch list reused for each result, cleared before and after use.
	 */
	private ArrayList<Picture> newItems = new ArrayList<Picture>();

	@SuppressLint("UseSparseArrays")
	private SparseArray<Integer> seenIds = new SparseArray<Integer>();

	/**
	 * Starts at 1, so before any scrolling the hint shows page 1 when pageSize is positive, for
	 * example 1/5.
	 */
	int itemsReached = 1;

	private com.huewu.pla.lib.internal.o longClickListener = new CoverListLongClickListener(this);

	private com.huewu.pla.lib.internal.n itemClickListener = new CoverListItemClickListener(this);

	OnLoadMoreListener loadMoreListener = new CoverListLoadMoreListener(
			this);

	/**
	 * pageInd rounds itemsReached / pageSize up: itemsReached 7, pageSize 3 gives 3; itemsReached 6
	 * gives 2. pageSize 0 gives 0. With total 0 the hint is empty and the Pages button is hidden.
	 */
	private void updateTitle(final int total) {

		int pageInd = 0;
		if (pageSize > 0) {
			pageInd = itemsReached % pageSize == 0 ? itemsReached / pageSize
					: (itemsReached / pageSize) + 1;
		}
		String pageHint = total > 0 ? "(" + pageInd + "/" + total + ")" : "";
		// Types that pass Album.isValidId get "(VIP)" between the title and the hint, as in
		// "Cats(VIP)(2/5)".
		if (Album.isValidId(type)) {
			setActionBarTitle(title + "(VIP)" + pageHint);
		} else {
			setActionBarTitle(title + pageHint);
		}

		if (total > 0) {
			pagesButton.setVisibility(View.VISIBLE);
		} else {
			pagesButton.setVisibility(View.GONE);
		}
	}

	public static void start(Context context, String title, int type) {
		Intent intent = new Intent(context, CoverListActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	// Lists one entry per page so the user can jump to it
	static void showPageChooser(CoverListActivity activity) {
		String format = activity.getString(R.string.format_page_item);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.title_choose_page);
		// One entry per page, numbered from 1. A totalCount of 0 gives an empty list.
		CharSequence[] pages = new CharSequence[activity.totalCount];
		for (int i = 1; i <= activity.totalCount; i++) {
			pages[i - 1] = String.format(format, String.valueOf(i));
		}
		builder.setItems(pages, new PageSelectDialogListener(activity, pages));
		builder.show();
	}

	static void onResultLoaded(CoverListActivity activity, CoverListResponse result) {
		activity.applyResult(result);
	}

	private void applyResult(final CoverListResponse result) {
		loadedPage = result.page;
		pageSize = result.pageSize;
		totalCount = result.total;
		// When the server reports no further pages, the adapter's load flag is cleared so it stops
		// asking for more.
		if (!result.hasMore) {
			adapter.clearLoadFlag();
		}
		
		ArrayList<Picture> toadd = newItems;
		toadd.clear();
		// If ids 5 and 6 are already shown and the result holds 6 and 7, only 7 is appended and
		// the adapter is notified once.
		for (Picture item : result.items) {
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

		updateTitle(result.total);
	}

	final void loadPage(int page) {
		// Cleared before the cache lookup so a cache hit leaves it clear. It is set again only
		// when a network request goes out.
		adapter.clearRefreshingFlag();		
		CoverListResponse cached = PreferenceStore
				.getCachedResult(type, page);

		if (cached != null) {
			applyResult(cached);
			showInterstitialAd();
			return;
		}

		// Only the first page shows the full loading view. Later pages rely on the adapter's
		// refreshing flag.
		if (page <= 1) {
			showLoading();
		}
		adapter.setRefreshingFlag();
		RequestManager.getInstance().submit(
				new CoverListRequest(page, type, new CoverListRequestCallback(this)));
	}

	final void onLoadSuccess() {
		showInterstitialAd();
	}

	final void onLoadFailed() {
		ToastUtil.show(this, R.string.connection_error);
	}

	static void refreshTitle(CoverListActivity activity, int total) {
		activity.updateTitle(total);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendations);

		Intent intent = getIntent();

		type = intent.getIntExtra("type", 0);

		title = intent.getStringExtra("title");

		pagesButton = ActionBarHelper.setupCustomActionBar(this,
				R.string.refresh_cover_list, new CoverListRefreshListener(this));
		ColorStateList color = getResources().getColorStateList(
				R.color.bu_green_selector);
		pagesButton.setTextColor(color);
		pagesButton.setBackgroundColor(
				getResources().getColor(R.color.bu_green_bg));

		adapter = new PictureAdapter(this, items);
		adapter.selected = true;

		listView = (MultiColumnListView) findViewById(R.id.gridview);

		listView.a(adapter);

		listView.a(itemClickListener);

		listView.a(longClickListener);

		adapter.setListener(loadMoreListener);

		listView.a(new CoverListScrollListener(this));

		loadPage(loadedPage + 1);

		// Without a cached page totalCount is still 0, so the Pages button stays hidden until the
		// response arrives.
		updateTitle(totalCount);
		showAd();
		showInterstitialAd();
	}

}
