/*
 * Page showing a list of Download items. init builds a MessageAdapter over the messages list and
 * calls loadMessages, whose MessageListRequest reports to MessageLoadCallback. onRemote does not
 * reload at once: it only sets needRefresh for type 100 with flags 101 to 103, and the next onShow
 * reloads once and clears the flag. empty_view serves as a clear-all button that opens a
 * delete-all confirmation.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.n;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ads.AdRotator;
import com.telnelor.ilookji.activity.AdBaseActivity;
import com.telnelor.ilookji.adapter.MessageAdapter;
import com.telnelor.ilookji.adapter.OnDataChangedListener;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.request.task.MessageListRequest;
import com.telnelor.service.Remote;
import com.telnelor.ui.CustomDialog;
import com.telnelor.util.Logger;

import java.util.ArrayList;

public class MessagePagerData extends BasePagerData implements View.OnClickListener {

  private MultiColumnListView listView;
  MessageAdapter adapter;
  View clearAllView;
  /**
   * Shared with the adapter, so refreshListState checks the same list the adapter shows.
   */
  ArrayList<Download> messages = new ArrayList<Download>();
  /**
   * Set by onRemote while the page may be off screen and consumed by the next onShow, so several
   * events in a row cause only one reload.
   */
  private boolean needRefresh = false;
  private OnDataChangedListener dataChangedListener = new MessageRefreshListener(this);
  private n itemClickListener = new MessagePictureClickListener(this);
  RelativeLayout bannerView;

  public MessagePagerData(AdBaseActivity activity) {
    super(activity);
  }

  private static void logMessage(String message) {
    Logger.debug("MessagePagerData", "" + message);
  }

  // Refreshes the list; the clear-all view is shown only while there are downloads.
  static void refreshListState(MessagePagerData data) {
    // adapter is null until init runs, so the notify is skipped then; clearAllView has no such
    // check, so this needs init to have run.
    if (data.adapter != null) {
      data.adapter.notifyDataSetChanged();
    }
    if (data.messages.size() > 0) {
      data.clearAllView.setVisibility(View.VISIBLE);
    } else {
      data.clearAllView.setVisibility(View.GONE);
    }
  }

  void loadMessages() {
    MessageListRequest task = new MessageListRequest(new MessageLoadCallback(this));
    RequestManager.getInstance().submit(task);
  }

  @Override
  protected final void init() {
    adapter = new MessageAdapter(activity, messages);
    listView = (MultiColumnListView) findViewById(R.id.data_listview);
    listView.a(adapter);
    listView.a(itemClickListener);
    adapter.setOnDataChangedListener(dataChangedListener);

    clearAllView = findViewById(R.id.empty_view);
    // Starts hidden; refreshListState shows it once messages is non-empty.
    clearAllView.setVisibility(View.GONE);
    clearAllView.setOnClickListener(this);

    bannerView = (RelativeLayout) findViewById(R.id.banner_container);

    loadMessages();
  }

  @Override
  public final void onRemote(Remote remote) {
    logMessage("onReceive:" + remote.getType() + ":" + remote.getFlags());
    if (remote.getType() == 100) {
      switch (remote.getFlags()) {
        case 101:
        case 102:
        case 103:
          needRefresh = true;
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final void onShow() {
    super.onShow();
    logMessage("checkDataRefresh:" + needRefresh);
    if (needRefresh) {
      // The flag is cleared right after the request is submitted, not when it completes, so a
      // failed reload is not repeated on the next show.
      loadMessages();
      needRefresh = false;
    }
    // The banner is shown on every onShow here, with no time limit like the one in MyPagerData.
    if (bannerView != null) {
      if (bannerView.getVisibility() != View.VISIBLE) {
        bannerView.setVisibility(View.VISIBLE);
      }
      AdRotator.showBanner(activity, bannerView);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.empty_view: {
        // The positive button goes to DeleteAllConfirmListener and the negative one to
        // DismissDialogListener; both are given this page and the dialog.
        CustomDialog dialog = new CustomDialog(activity, '\0');
        dialog.setMessage(activity.getString(R.string.msg_confirm_to_delete_all_download));
        DeleteAllConfirmListener positiveListener = new DeleteAllConfirmListener(this, dialog);
        DismissDialogListener negativeListener = new DismissDialogListener(this, dialog);
        dialog.setPositiveButton(activity.getString(R.string.confirm), positiveListener);
        dialog.setNegativeButton(activity.getString(R.string.cancel), negativeListener);
        dialog.show();
        break;
      }
      default:
        break;
    }
  }
}
