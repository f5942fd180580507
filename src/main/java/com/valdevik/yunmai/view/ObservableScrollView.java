/*
 * A ScrollView that passes each scroll offset change to one optional listener. The listener
 * receives the view itself with the new and old offsets, so a caller can react to how far the
 * content has moved.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView{
	/**
	 * Null until set; each call to the setter replaces the previous listener.
	 */
	private ScrollListener scrollListener = null;

	public ObservableScrollView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	public ObservableScrollView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	public ObservableScrollView(Context context) {
		super(context);
	}
	public void setScrollViewListener(ScrollListener scrollViewListener) {
		this.scrollListener = scrollViewListener;
	}
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The super call runs first, so the view finishes its own scroll handling before the
		// listener sees the offsets.
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollListener != null) {
			scrollListener.onScrolled(this, x, y, oldx, oldy);
		}
	}
	public interface ScrollListener {
        void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
	}
}
