package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the Android-PullToRefresh library's base view (served only as an apklib that needs
 * its own resources). It holds one refreshable view; the child views declared inside it in a
 * layout go into that view. Dragging down while the view is at its top calls
 * onPullDownToRefresh, dragging up while it is at its bottom calls onPullUpToRefresh; no new pull
 * starts until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final int touchSlop;
	private final float pullDistance;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;
	private int pull; // 1 down, -1 up, 0 none

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = 48 * context.getResources().getDisplayMetrics().density;
		refreshableView = createRefreshableView(context, attrs);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Only the refreshing flag is cleared here; the library also hides its loading header or
	 * footer, which this stub never draws.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			// Here a child sits beside a refreshable view that is no ViewGroup; the library throws
			// UnsupportedOperationException instead.
			super.addView(child, index, params);
		}
	}

	private boolean startPull(MotionEvent event) {
		float dy = event.getY() - downY;
		if (pull == 0 && !refreshing && Math.abs(dy) > touchSlop) {
			// Both directions always work here; the library pulls only from the start unless its
			// mode allows the end.
			if (dy > 0 && isReadyForPullStart()) {
				pull = 1;
			} else if (dy < 0 && isReadyForPullEnd()) {
				pull = -1;
			}
		}
		return pull != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pull = 0;
			return false;
		}
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pull = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (startPull(event)) {
				refreshableView.setTranslationY((event.getY() - downY) / 2);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			refreshableView.setTranslationY(0);
			int done = pull;
			pull = 0;
			if (done != 0 && event.getActionMasked() == MotionEvent.ACTION_UP
					&& Math.abs(event.getY() - downY) >= pullDistance && listener != null) {
				refreshing = true;
				if (done > 0) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
