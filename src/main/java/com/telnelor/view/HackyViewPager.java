/*
 * Stops ViewPager from crashing on touch: an IllegalArgumentException thrown while deciding
 * whether to intercept a touch is printed and swallowed. The touch is then not intercepted, and
 * the event goes on to the children.
 */
package com.telnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends android.support.v4.view.ViewPager
{

	public HackyViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public HackyViewPager(Context context)
	{
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean result = false;
		try
		{
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return result;
	}
}
