/*
 * Stacks a full-size ZoomImageView under a border view that darkens everything outside a centered
 * square, and clip() copies what the zoom view shows inside that square. The square's side is the
 * shorter dimension minus twenty dp on each side.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 头像裁剪：可缩放的图片上盖一个居中的正方形选框，clip() 返回选框内的图片。
 */
public class ClipImageLayout extends RelativeLayout {
	private final ZoomImageView mZoomImageView;
	// 选框与左右两边的距离
	private final int horizontalPadding;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converted to pixels and truncated; at density 3 this is 60.
		horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
		mZoomImageView = new ZoomImageView(context);
		addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added second so that it draws on top of the image.
		addView(new ClipBorderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ZoomImageView getmZoomImageView() {
		return mZoomImageView;
	}

	private int side() {
		return Math.min(getWidth(), getHeight()) - 2 * horizontalPadding;
	}

	/**
	 * 按选框裁剪当前显示的图片
	 */
	public Bitmap clip() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		mZoomImageView.draw(new Canvas(bitmap));
		// Needs a laid-out view, because a zero width or height makes Bitmap.createBitmap throw.
		// Example: 1080 by 1920 at density 3 gives side 960 and a crop starting at x 60, y 480.
		return Bitmap.createBitmap(bitmap, (getWidth() - side()) / 2, (getHeight() - side()) / 2, side(), side());
	}

	private class ClipBorderView extends View {
		private final Paint paint = new Paint();

		ClipBorderView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int left = (getWidth() - side()) / 2, top = (getHeight() - side()) / 2;
			// 选框外半透明遮罩
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.argb(170, 0, 0, 0));
			canvas.drawRect(0, 0, getWidth(), top, paint);
			canvas.drawRect(0, top + side(), getWidth(), getHeight(), paint);
			canvas.drawRect(0, top, left, top + side(), paint);
			canvas.drawRect(left + side(), top, getWidth(), top + side(), paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			paint.setStrokeWidth(2);
			canvas.drawRect(left, top, left + side(), top + side(), paint);
		}
	}
}
