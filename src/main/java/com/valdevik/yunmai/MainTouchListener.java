/*
 * Highlights the third footer tab whenever the attached view is pressed, moved over or released.
 */
package com.valdevik.yunmai;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valdevik.webapp.R;

class MainTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	MainTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_UP
				|| arg1.getAction() == MotionEvent.ACTION_DOWN
				|| arg1.getAction() == MotionEvent.ACTION_MOVE) {
			((TextView) activity.footGrid.getChildAt(2).findViewById(R.id.tv_view))
					.setTextColor(Color.parseColor("#000000"));
			activity.tabAdapter.setSelectedPosition(2);
		}
		// Returning false leaves the event unconsumed, so the touched view still runs its own
		// touch and click handling.
		return false;
	}
}
