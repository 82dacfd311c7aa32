/*
 * Runs a delayed task timed from the last touch, but only while a PictureTouchListener is set.
 * ACTION_DOWN removes resetTask from ShareApplication.mainHandler, and ACTION_UP or ACTION_CANCEL
 * posts it again after delayMillis (2500 ms). The task therefore runs only 2.5 s after a touch
 * ends with no new touch in between. Every event is still dispatched to the children.
 */
package com.telnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.telnelor.ilookji.ShareApplication;

public class TouchRelativeLayout extends RelativeLayout
{

	private Runnable resetTask = new DelayedHideTask(this);

	private int delayMillis = 2500;

	PictureTouchListener listener;

	public TouchRelativeLayout(Context context)
	{
		super(context);
	}

	public TouchRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TouchRelativeLayout(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public final void setTouchListener(PictureTouchListener l)
	{
		this.listener = l;
	}

	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		boolean result;
		if (this.listener == null)
			result = super.dispatchTouchEvent(ev);
		else
		{
			switch (ev.getAction())
			{
			default:
				break;
			case MotionEvent.ACTION_DOWN:
				ShareApplication.mainHandler.removeCallbacks(this.resetTask);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				ShareApplication.mainHandler.postDelayed(this.resetTask,
						this.delayMillis);
			}
			result = super.dispatchTouchEvent(ev);
		}
		return result;
	}
}
