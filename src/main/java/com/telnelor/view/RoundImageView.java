/*
 * Clips an ImageView to a rounded rectangle. The corner radii come from the radiusX and radiusY
 * attributes and are 0 with the one-argument constructor, which gives square corners. draw opens
 * an offscreen layer and lets ImageView draw into it through paintRoundedRect. A black rounded
 * rect is then painted with DST_IN, so only pixels inside the rounded shape survive when the layer
 * is composited. Left and top of rect are never set and stay 0.
 */
package com.telnelor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telnelor.util.Logger;
import com.telnelor.ilookji.R;

public class RoundImageView extends ImageView
{
	private Paint paint;
	private float cornerX;
	private float cornerY;
	private RectF rect;

	public RoundImageView(Context context)
	{
		super(context);
		this.paint = new Paint();
		this.rect = new RectF();
		initPaint();
	}

	public RoundImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.paint = new Paint();
		this.rect = new RectF();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundImageView);
		// Both radii default to 0.
		this.cornerX = a
				.getDimensionPixelSize(R.styleable.RoundImageView_radiusX, 0);
		this.cornerY = a
				.getDimensionPixelSize(R.styleable.RoundImageView_radiusY, 0);
		a.recycle();

		Logger.debug("RoundImageView", "RoundImageView[" + this.cornerX + ", "
				+ this.cornerY + "]");

		initPaint();
	}

	private void initPaint()
	{
		this.paint.setAntiAlias(true);
		this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(Color.BLACK);
	}

	public void draw(Canvas canvas)
	{
		int width = getWidth();
		int height = getHeight();
		this.rect.right = width;
		this.rect.bottom = height;
		// Offscreen layer so DST_IN masks only this view's pixels. restore
		// composites the layer back. Width goes to rect.right and height to rect.bottom.
		int count = canvas.saveLayer(new RectF(this.rect), null, Canvas.ALL_SAVE_FLAG);
		this.paintRoundedRect(canvas, this.rect, this.cornerX, this.cornerY,
				this.paint);
		// Pops the single layer opened by saveLayer, so the masked result is drawn onto the real
		// canvas.
		canvas.restore();
	}

	private void paintRoundedRect(Canvas canvas, RectF rect, float cornerX,
			float cornerY, Paint paint)
	{
		// Clears the layer to transparent, so areas the image leaves empty stay transparent after
		// masking.
		canvas.drawARGB(0, 0, 0, 0);
		super.draw(canvas);
		// Falls back to a new Paint when none is passed and sets DST_IN on it, so the rounded rect
		// masks the image instead of covering it.
		Paint localPaint = paint == null ? new Paint() : paint;
		localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRoundRect(rect, cornerX, cornerY, localPaint);
	}
}
