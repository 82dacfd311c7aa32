/*
 * Merges one loaded page of cover pictures into the loader. On success it records the returned
 * page number and clears the adapter's load flag when the response has no more items. It appends
 * only pictures whose id is not yet in loadedIds, then shows an interstitial ad. On failure it
 * shows a connection-error toast.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.ilookji.task.CoverListResponse;
import com.telnelor.util.ToastUtil;

final class RecommendLoadCallback extends ResultCallback {

	final RecommendLoader owner;

	RecommendLoadCallback(RecommendLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(boolean success, Object result) {
		int id;
		boolean exists;

		if (success) {
			CoverListResponse response = (CoverListResponse) result;
			owner.page = response.page;

			if (!response.hasMore) {
				owner.adapter.clearLoadFlag();
			}

			owner.newItems.clear();

			for (Picture picture : response.items) {
				exists = false;
				id = picture.id;

				// For example, if ids 4 and 7 are already loaded, a page with 4, 7 and 9 adds only
				// 9.
				if (owner.loadedIds.get(id) == null) {
					exists = false;
				} else {
					exists = true;
				}

				if (exists == false) {
					owner.loadedIds.append(id, id);
					owner.newItems.add(picture);
				}
			}

			if (owner.newItems.size() > 0) {
				owner.items.addAll(owner.newItems);
				owner.adapter.notifyDataSetChanged();
			}

			owner.newItems.clear();
			owner.owner.activity.showInterstitialAd();
		} else {
			ToastUtil.show(owner.owner.activity, R.string.connection_error);
		}

		// Both outcomes clear the refreshing flag and loading, so the loader can send another
		// request.
		owner.adapter.clearRefreshingFlag();
		owner.loading = false;
	}
}
