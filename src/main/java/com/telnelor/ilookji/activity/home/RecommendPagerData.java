/*
 * Delegates its content to a RecommendLoader created in init with HomeSortType.Favority; setup
 * runs before the first loadIfEmpty, and loadIfEmpty runs again on every onShow.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.activity.AdBaseActivity;

public class RecommendPagerData extends BasePagerData {

  RecommendLoader loader;

  public RecommendPagerData(AdBaseActivity activity) {
    super(activity);
  }

  @Override
  protected final void init() {
    loader = new RecommendLoader(this, HomeSortType.Favority);
    loader.setup();
    loader.loadIfEmpty();
  }

  @Override
  public final void onShow() {
    loader.loadIfEmpty();
  }
}
