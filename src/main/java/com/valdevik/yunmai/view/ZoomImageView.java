/*
 * Shows a drawable through an image matrix that the view owns and edits in place. fitImage resets
 * that matrix to fit and centre the whole image whenever a bitmap is set or the size changes. A
 * two-finger pinch scales it about the pinch's focus point through the ScaleGestureDetector
 * callbacks. A one-finger move translates it by the distance since the last recorded point. lastX
 * set to -1 means no point is recorded, so the first move after a reset only records its position.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片：双指缩放，单指移动。图片设置后先完整居中显示。
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	// 上一次单指位置，-1 表示需要重新记录
	private float lastX = -1, lastY = -1;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without the MATRIX scale type, the view would ignore setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private void fitImage() {
		Drawable d = getDrawable();
		// Fitting is skipped before layout (width 0) or when there is no drawable or intrinsic
		// size; onSizeChanged calls it again once the view has a size.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		// The smaller ratio keeps the whole image inside the view: a 1000x500 image in a 400x400
		// view gets min(0.4, 0.8) = 0.4, so it is drawn at 400x200 and shifted down by (400 - 200)
		// / 2 = 100.
		float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		// setScale replaces the whole matrix, so any earlier zoom or pan is lost.
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
				(getHeight() - d.getIntrinsicHeight() * scale) / 2f);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so it can follow pointers even while one-finger
		// drags are handled here.
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
			if (lastX >= 0) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				setImageMatrix(matrix);
			}
			lastX = event.getX();
			lastY = event.getY();
		} else if (action == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
		} else {
			// Any other action, such as a second finger going down or up, clears the recorded
			// point, so panning after a pinch starts fresh and does not jump.
			lastX = -1;
		}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float factor = detector.getScaleFactor();
		// postScale adds to the current matrix, so factors multiply across callbacks: 1.1 twice
		// gives 1.21, with the focus point kept in place.
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		setImageMatrix(matrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector go on to call onScale for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
