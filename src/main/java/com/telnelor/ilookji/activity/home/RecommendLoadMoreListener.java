/*
 * Asks the loader for the page after the last recorded one; for example, page 3 after page 2.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.adapter.OnLoadMoreListener;

final class RecommendLoadMoreListener implements OnLoadMoreListener {

	final RecommendLoader owner;

	RecommendLoadMoreListener(RecommendLoader owner) {
		this.owner = owner;

	}

	@Override
	public final void onLoadMore() {
		owner.loadPage(owner.page + 1);
	}
}
