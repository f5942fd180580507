/*
 * Draws 27 index labels (A to Z, then #) stacked in equal-height cells and reports the label under
 * the finger to a listener. onTouchEvent maps the touch's Y position to a cell index and stores it
 * in touchedIndex, which onDraw paints red; lifting or cancelling clears it. The listener is
 * called only when the finger enters a different valid cell.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排 A-Z 和 #，手指按下或滑过某个字母时通知监听器。
 */
public class MyLetterView extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterTouchListener listener;
	private int touchedIndex = -1;

	public MyLetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(LetterTouchListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each label gets an equal slice of the height: a 540px view gives 20px cells, 14px text,
		// and label i has its baseline at 20 * (i + 0.8), so A sits at 16px.
		float cellHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(cellHeight * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchedIndex ? Color.RED : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch's share of the height picks a cell: y = 100 in a 540px view gives 100 / 540 *
		// 27 = 5, which is F. A touch below the view gives 27 or more, and the range check below
		// drops it.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touchedIndex = -1;
		} else if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
			// Only a change of cell reaches the listener, so sliding within one letter does not
			// repeat the callback.
			touchedIndex = index;
			if (listener != null) {
				listener.onLetterTouched(LETTERS[index]);
			}
		}
		invalidate();
		// Returning true claims the gesture, so this view keeps getting its MOVE and UP events.
		return true;
	}

	public interface LetterTouchListener {
		void onLetterTouched(String letter);
	}
}
