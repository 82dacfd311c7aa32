/*
 * Draws its image rotated about the view's centre by a stored angle in degrees. setAngle stores
 * the angle and invalidates the view so it redraws. resetAngle sets the angle to zero without
 * invalidating, so the change appears on the next draw.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class RotateImageView extends ImageView
{
	private float angle = 0;
	private Matrix matrix = new Matrix();

	public RotateImageView(Context context)
	{
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RotateImageView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	protected void onDraw(Canvas canvas)
	{
		int w = getWidth(); 
		int h = getHeight();
		float sx = 0.5f * w;
		float sy = 0.5f * h;

		int count = canvas.save();
		Log.d("View", "onDraw======matrix=" + angle);
		matrix.reset();
		// Moving the centre to the origin, rotating, then moving back pivots the image about its
		// centre; for a 100x60 view the pivot is (50,30). restoreToCount keeps the rotation out of
		// later drawing.
		matrix.preTranslate(-sx, -sy);
		matrix.postRotate(angle);
		matrix.postTranslate(sx, sy);
		canvas.concat(matrix);
		super.onDraw(canvas);
		canvas.restoreToCount(count);
	}

	public void resetAngle()
	{
		this.angle = 0;
	}

	public void setAngle(float angle)
	{
		this.angle = angle;
		invalidate();
	}
}
