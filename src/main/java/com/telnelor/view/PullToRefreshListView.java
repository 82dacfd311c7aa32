/*
 * Adds an inflated header row at list position 0 and keeps the list scrolled to position 1, so the
 * header starts hidden. While the finger drags with position 0 visible, onScroll moves headerState
 * between 2 (header partly shown) and 3 (fully shown) and rotates the arrow by how much of the
 * header shows. ACTION_MOVE in state 3 stretches the header's top padding. ACTION_UP in state 3
 * with the header fully shown enters state 4 through showRefreshing and notifyRefresh; otherwise
 * it resets the header and scrolls it away. The list registers itself as its own scroll listener
 * and forwards events to any listener given to setOnScrollListener.
 */
package com.telnelor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;

public class PullToRefreshListView extends ListView
  implements AbsListView.OnScrollListener
{
  private RelativeLayout headerView;
  private TextView statusText;
  private TextView lastUpdatedText;
  private ProgressBar progressBar;
  private RotateImageView arrowImage;
  private LayoutInflater inflater;
  /**
   * -1 means no refresh time is recorded, and ACTION_DOWN then leaves the last-updated text as it
   * is.
   */
  private long lastRefreshTime = -1L;
  private View arrowView;
  private AbsListView.OnScrollListener scrollListener;
  /**
   * Measured once in initHeader. Compared with the header's bottom to tell a partly shown header
   * from a fully shown one, and used as the divisor for the arrow angle.
   */
  private int headerHeight;
  private int touchDownY;
  /**
   * Top padding from the layout, restored by resetHeaderPadding after ACTION_MOVE has stretched
   * it.
   */
  private int headerPaddingTop;
  /**
   * Set when a fling reaches position 0. While it is set, each fling scroll snaps back to position
   * 1. It is cleared on idle and on every touch event.
   */
  private boolean skipScroll;
  private int scrollState;
  /**
   * 1 after a reset, 2 header partly pulled, 3 header fully shown, 4 refreshing. Package-private
   * so RefreshHeaderClickListener can read it.
   */
  int headerState;
  private OnRefreshListener refreshListener;

  public PullToRefreshListView(Context context, AttributeSet attributes, int defStyle)
  {
    super(context, attributes, defStyle);
    initHeader(context);
  }

  public PullToRefreshListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initHeader(context);
  }


  private void initHeader(Context context)
  {
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.headerView = ((RelativeLayout)this.inflater.inflate(R.layout.picture_pull_to_refresh_header, this, false));
    this.progressBar = ((ProgressBar)this.headerView.findViewById(R.id.pull_to_refresh_progress));
    this.statusText = ((TextView)this.headerView.findViewById(R.id.pull_to_refresh_text));
    this.lastUpdatedText = ((TextView)this.headerView.findViewById(R.id.pull_to_refresh_last_updated));
    this.lastUpdatedText.setVisibility(View.INVISIBLE);
    this.arrowView = this.headerView.findViewById(R.id.pull_to_refresh_arrow_frame);
    this.arrowImage = ((RotateImageView)this.headerView.findViewById(R.id.pull_to_refresh_image));
    this.headerView.setOnClickListener(new RefreshHeaderClickListener(this));
    this.headerPaddingTop = this.headerView.getPaddingTop();
    this.headerState = 1;
    addHeaderView(this.headerView);

    // Calls super directly because this class's setOnScrollListener only stores a listener to
    // forward to. Without this call onScroll and onScrollStateChanged would never run.
    super.setOnScrollListener(this);

    ViewGroup.LayoutParams layoutParams = this.headerView.getLayoutParams();
    if (layoutParams == null)
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // Measured once here so headerHeight is known before layout. A fixed height is measured
    // EXACTLY, otherwise UNSPECIFIED.
    int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
    int childHeight = layoutParams.height;
    int itemHeightSpec;
    if (childHeight > 0)
      itemHeightSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);
    else
      itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    this.headerView.measure(childWidthSpec, itemHeightSpec);
    this.headerHeight = this.headerView.getMeasuredHeight();
    // Position 1 is the first adapter row, so the header at position 0 starts scrolled out of
    // view.
    super.setSelection(1);
  }

  private void resetHeaderPadding()
  {
    this.headerView.setPadding(this.headerView.getPaddingLeft(), 
      this.headerPaddingTop, this.headerView
      .getPaddingRight(), this.headerView
      .getPaddingBottom());
  }

  /**
   * Does nothing when already in state 1, so repeated calls from onScroll don't reset the text and
   * arrow on every scroll.
   */
  private void resetHeaderState() {
    if (this.headerState != 1) {
      this.headerState = 1;
      resetHeaderPadding();
      this.statusText.setText(R.string.picture_pull_to_refresh_normal);
      this.progressBar.setVisibility(View.GONE);
      this.arrowView.setVisibility(View.VISIBLE);
      this.arrowImage.resetAngle();
    }
  }

  /**
   * Checks no state itself; its callers skip it when headerState is already 4.
   */
  public final void showRefreshing()
  {
    resetHeaderPadding();
    this.statusText.setText(R.string.picture_pull_to_refresh_refreshing);
    this.progressBar.setVisibility(View.VISIBLE);
    this.headerState = 4;
  }

  public final void notifyRefresh()
  {
    Log.d("PullToRefreshListView", "onRefresh");
  }

  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    super.setSelection(1);
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Pull tracking runs only while the finger drags and never during a refresh.
    if ((this.scrollState == SCROLL_STATE_TOUCH_SCROLL) && (this.headerState != 4))
    {
      if (firstVisibleItem == 0) {
        Log.d("PullToRefreshListView", "onScroll:" + this.headerView.getBottom() + ":" + this.headerView.getTop() + ":" + this.headerState + ":" + this.headerHeight);
        // Partly shown, or already in state 3 and now partly shown again, gives state 2; fully
        // shown gives state 3. With headerHeight 120, bottom 80 and top -40 give state 2, and
        // bottom 120 with top 0 gives state 3.
        if (((this.headerView.getBottom() < this.headerHeight) && (this.headerView.getTop() < 0)) || (this.headerState == 3))
        {
          if ((this.headerView.getBottom() < this.headerHeight) && (this.headerState != 2)) {
            this.statusText.setText(R.string.picture_pull_to_refresh_bottonpull);
            this.headerState = 2;
          }
        } else {
          this.statusText.setText(R.string.picture_pull_to_refresh_pull);
          this.headerState = 3;
        }
      } else {
        resetHeaderState();
      }
    } else if ((this.scrollState == SCROLL_STATE_FLING) && (firstVisibleItem == 0) && (this.headerState != 4))
    {
      setSelection(1);
      this.skipScroll = true;
    } else if ((this.skipScroll) && (this.scrollState == SCROLL_STATE_FLING)) {
      setSelection(1);
    }

    if (this.scrollListener != null) {
      this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    // Integer arithmetic: bottom 60 with headerHeight 120 gives 60*360/120 = 180 degrees. A
    // negative result is clamped to 0, and the headerHeight guard keeps the divisor from being 0.
    if (((this.headerState == 2) || (this.headerState == 3)) && (this.headerHeight > 1))
    {
      float angle = this.headerView.getBottom() * 360 / this.headerHeight;
      if (angle < 0.0F) {
        angle = 0.0F;
      }
      this.arrowImage.setAngle(angle);
    }
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.scrollState = scrollState;
    if (this.scrollState == SCROLL_STATE_IDLE) {
      this.skipScroll = false;
    }
    if (this.scrollListener != null)
      this.scrollListener.onScrollStateChanged(view, scrollState);
  }

  public boolean onTouchEvent(MotionEvent ev)
  {
    int action = ev.getAction();
    int y = (int)ev.getY();

    // Any touch stops the fling snapping.
    this.skipScroll = false;
    switch (action) {
    // Record the start Y and show how long ago the last refresh happened.
    case MotionEvent.ACTION_DOWN:
      this.touchDownY = y;
      long now = System.currentTimeMillis();
      // Elapsed seconds are shown as seconds, minutes or hours. For example, 4000 s is not under
      // 60, so it becomes 66 minutes; that is not under 60 either, so it becomes 1 hour. Anything
      // under 1 s shows as 1.
      if (this.lastRefreshTime != -1L) {
        long diff = Math.abs(this.lastRefreshTime - now) / 1000L;
        String lastRefreshStr = "";
        if (diff < 60L) {
          if (diff < 1L) {
            diff = 1L;
          }
          lastRefreshStr = String.format(getContext().getString(R.string.last_refresh_second), 
            String.valueOf(diff));
        } else {
          diff /= 60L;
          if (diff < 60L)
            lastRefreshStr = String.format(getContext().getString(R.string.last_refresh_minute), 
              String.valueOf(diff));
          else {
            diff /= 60L;
            if (diff < 24L)
              lastRefreshStr = String.format(getContext().getString(R.string.last_refresh_hour), 
                String.valueOf(diff));
            else {
              lastRefreshStr = getContext().getString(R.string.last_refresh_time);
            }
          }
        }
        if (!TextUtils.isEmpty(lastRefreshStr)) {
          this.lastUpdatedText.setVisibility(View.VISIBLE);
          this.lastUpdatedText.setText(lastRefreshStr);
        } else {
          this.lastUpdatedText.setVisibility(View.GONE);
        }
      }
      break;
    // Refresh only in state 3 with the header fully shown. Otherwise snap the
    // header away if it is partly hidden.
    case MotionEvent.ACTION_UP:

      if (!isVerticalScrollBarEnabled())
        setVerticalScrollBarEnabled(true);
      // Acts only when the header row is at the top of the list and no refresh is running.
      if ((getFirstVisiblePosition() == 0) && (this.headerState != 4)) {
        // Breaks out unless the state is 3 and the header is fully shown. If the header is still
        // partly hidden, it is reset and scrolled away.
        if (((this.headerView.getBottom() < this.headerHeight + 1) && (this.headerView.getTop() < 0)) || (this.headerState != 3))
        {
          if ((this.headerView.getBottom() < this.headerHeight) || (this.headerView.getTop() <= 0))
          {
            resetHeaderState();
            setSelection(1);
          }
          break;
        }

        // The header is fully shown in state 3, so the refresh starts.
        this.headerState = 4;
        showRefreshing();
        notifyRefresh();
      }
      break;
    // Only the batched historical samples are applied, not the current position.
    case MotionEvent.ACTION_MOVE:

      int historySize = ev.getHistorySize();

      Log.d("PullToRefreshListView", "applyHeaderPadding-pointerCount:" + historySize + ":" + this.headerState);

      // In state 3, each batched sample sets the top padding to the drag distance minus
      // headerHeight, divided by 1.7. Down at 100, a sample at 400 and height 120 give
      // (400-100-120)/1.7 = 105. The scroll bar is hidden while stretching and shown again on
      // ACTION_UP.
      for (int p = 0; p < historySize; p++) {
        if (this.headerState == 3) {
          if (isVerticalScrollBarEnabled())
            setVerticalScrollBarEnabled(false);
          int topPadding = (int)(((int)ev.getHistoricalY(p) - 
            this.touchDownY - 
            this.headerHeight) / 1.7D);
          this.headerView.setPadding(this.headerView.getPaddingLeft(), 
            topPadding, this.headerView
            .getPaddingRight(), this.headerView
            .getPaddingBottom());
          Log.d("PullToRefreshListView", "applyHeaderPadding-topPadding:" + topPadding);
        }
      }
    }
    // Every event still goes to ListView, so normal scrolling continues.
    return super.onTouchEvent(ev);
  }

  public void setAdapter(ListAdapter adapter)
  {
    super.setAdapter(adapter);
    // Keeps the header hidden after new data is set.
    super.setSelection(1);
  }

  public void setOnScrollListener(AbsListView.OnScrollListener listener)
  {
    // Only stores the listener; onScroll and onScrollStateChanged forward to it.
    this.scrollListener = listener;
  }
}
