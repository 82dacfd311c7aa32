/*
 * Base for pager pages: attachPagerData reflectively builds a subclass through its public
 * AdBaseActivity constructor, sets rootView to the page view, calls init and caches the result on
 * the TabItem. init has to run after rootView is set, because findViewById searches rootView
 * alone. MainActivity forwards onRemote and onResume to every page that has been attached; the
 * hooks here do nothing.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;

import com.telnelor.ilookji.activity.AdBaseActivity;
import com.telnelor.service.Remote;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class BasePagerData {

  protected View rootView;
  protected AdBaseActivity activity;

  public final String getString(int resId) {
    return activity.getString(resId);
  }

  private static BasePagerData createPagerData(AdBaseActivity activity, View pageView,
      Class<? extends BasePagerData> clz) {
    BasePagerData data = null;
    try {
      Constructor<? extends BasePagerData> constructor = clz
          .getConstructor(AdBaseActivity.class);
      data = constructor.newInstance(activity);
      data.rootView = pageView;
      data.init();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    // Any reflection failure is printed and null is returned, so the tab keeps no pagerData and
    // MainActivity's null checks skip it.
    return data;
  }

  public static void attachPagerData(AdBaseActivity activity, TabItem tab, View container,
      Class<? extends BasePagerData> clz) {
    BasePagerData data = tab.pagerData;
    // A new instance is built only when the tab has none or its cached one belongs to a different
    // container view; otherwise the existing page and its state are kept.
    if (data == null || data.rootView != container) {
      data = createPagerData(activity, container, clz);
      tab.pagerData = data;
    }
  }

  public BasePagerData(AdBaseActivity activity) {
    this.activity = activity;
  }

  protected abstract void init();

  public void onRemote(Remote remote) {
  }

  protected final View findViewById(int id) {
    return rootView.findViewById(id);
  }

  public void onShow() {
  }

  public void onResume() {
  }
}
