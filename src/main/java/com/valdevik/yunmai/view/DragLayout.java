/*
 * A ViewDragHelper moves the main view between 0 and range, which is 60% of the width. When the
 * layout is closed, only a drag from the left edge captures the main view; when open, the main
 * view itself can be dragged. Every position change updates mainLeft and calls dispatchDragEvent,
 * and on release settleTask settles the view fully open or closed, one frame at a time.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子View是菜单，第二个是主界面。主界面向右拖动时露出菜单。
 */
public class DragLayout extends FrameLayout {
	private final ViewDragHelper dragHelper;
	private View mainView;
	private DragStateListener dragListener;
	// 主界面可以向右拖动的最大距离
	private int range;
	private int mainLeft;
	/**
	 * Becomes true only when the main view reaches range exactly, and false again only when it
	 * reaches 0.
	 */
	private boolean open;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
		// 关闭时只从左边缘拖出菜单，内容里的横向滑动不受影响
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	public void setDragListener(DragStateListener dragListener) {
		this.dragListener = dragListener;
	}

	public boolean isOpen() {
		return open;
	}

	public void open() {
		slideTo(range);
	}

	public void close() {
		slideTo(0);
	}

	private void slideTo(int left) {
		// smoothSlideViewTo returns false when the view is already at the target, so no frame task
		// is posted.
		if (mainView != null && dragHelper.smoothSlideViewTo(mainView, left, 0)) {
			ViewCompat.postOnAnimation(this, settleTask);
		}
	}

	// 每一帧推进一次滑动，直到到达目标位置
	private final Runnable settleTask = new Runnable() {
		@Override
		public void run() {
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postOnAnimation(DragLayout.this, this);
			}
		}
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The second child is the main view, so the layout needs at least two children; the first
		// stays underneath as the menu.
		mainView = getChildAt(1);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example: a width of 1080 gives range 648.
		range = (int) (w * 0.6f);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 重新布局时保持主界面的拖动位置
		if (mainView != null) {
			mainView.offsetLeftAndRight(mainLeft);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to the drag helper.
		return true;
	}

	private void dispatchDragEvent() {
		if (dragListener != null) {
			// Reports progress as a fraction of range, for example 0.5 at 324 of 648; the range
			// check avoids dividing by zero before the first size change.
			dragListener.onDragging(range == 0 ? 0f : (float) mainLeft / range);
		}
		if (mainLeft == range && !open) {
			open = true;
			if (dragListener != null) {
				dragListener.onDragOpen();
			}
		} else if (mainLeft == 0 && open) {
			open = false;
			if (dragListener != null) {
				dragListener.onDragClosed();
			}
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// While the layout is closed this refuses the main view, so a drag that starts inside
			// the content does not move it.
			return child == mainView && open;
		}

		@Override
		public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			dragHelper.captureChildView(mainView, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return range;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.max(0, Math.min(left, range));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			mainLeft = left;
			dispatchDragEvent();
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// Any rightward fling opens the layout. With no horizontal speed, the half-way point
			// decides, so a release at 400 of 648 opens it. A leftward fling closes it.
			if (xvel > 0 || (xvel == 0 && mainLeft > range / 2)) {
				open();
			} else {
				close();
			}
		}
	}

	public interface DragStateListener {
		void onDragOpen();

		void onDragClosed();

		void onDragging(float percent);
	}
}
