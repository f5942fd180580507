/*
 * Adds pull-to-refresh to a ListView. A header inflated from R.layout.head is hidden by a negative
 * top padding equal to its measured height. onTouchEvent drives a small state machine (DONE, PULL,
 * RELEASE, REFRESHING) as the user drags down from the top. updateHeader matches the arrow,
 * progress bar and texts to the state. A release in RELEASE calls the listener, and the owner must
 * then call onRefreshComplete to hide the header again. Touch handling stays off until
 * setonRefreshListener is called.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyRefreshListView extends ListView implements
		AbsListView.OnScrollListener {

	private static final int STATE_RELEASE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_REFRESHING = 2;
	private static final int STATE_DONE = 3;
	private static final int STATE_OTHER = 4;
	/**
	 * STATE_IDLE shares the value 3 with STATE_DONE, so the initial state behaves exactly as DONE.
	 */
	private static final int STATE_IDLE = 3;
	private static final String TAG = "listview";

	private int state;

	private LinearLayout headerView;

	private LayoutInflater inflater;

	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private int headerHeight;
	private int headerWidth;

	/**
	 * Updated by onScroll; a pull can begin only while position 0, the header, is the first
	 * visible row.
	 */
	private int firstVisibleItem;
	private boolean refreshEnabled;
	/**
	 * True from the touch where tracking began until ACTION_UP; startY holds the Y recorded at
	 * that touch.
	 */
	private boolean pulling;
	/**
	 * Set on entering RELEASE so that a return to PULL plays the arrow rotation back down.
	 */
	private boolean arrowFlipped;

	private int startY;
	private OnRefreshListener refreshListener;

	public MyRefreshListView(Context context) {
		super(context);
		this.initView(context);
	}

	public MyRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);

	}

	private void initView(Context context) {
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.head,
				null);
		arrowImageView = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headerView
				.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		// The header is measured before it is attached so that its natural height is known; that
		// height sets both the hide offset and the drag thresholds.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus the height pushes the whole header above the list's top edge.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// Added as not selectable, so taps on the header are not treated as item clicks.
		this.addHeaderView(headerView, null, false);
		this.setOnScrollListener(this);

		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		// setFillAfter keeps the arrow rotated after the animation ends, until clearAnimation or
		// another animation resets it.
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		state = STATE_IDLE;
		refreshEnabled = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts on DOWN only when the list is already at the top. Otherwise the
				// MOVE branch starts it once the top is reached, so startY marks where the pull
				// really begins.
				if (firstVisibleItem == 0 && !pulling) {
					pulling = true;
					startY = (int) ev.getY();
					Log.v(TAG, "在down时候记录当前位置");
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int currentY = (int) ev.getY();
				if (!pulling && firstVisibleItem == 0) {
					Log.v(TAG, "在move时候记录下位置");
					pulling = true;
					startY = currentY;
				}

				// Moves are ignored while refreshing or in STATE_OTHER. The blocks below run in
				// sequence within one event, so a state set by an earlier block is acted on by a
				// later one, e.g. DONE to PULL followed by the padding update.
				if (state != STATE_REFRESHING && pulling && state != STATE_OTHER) {
					if (state == STATE_RELEASE) {
						// setSelection(0) keeps the list pinned to the top while the header is
						// dragged.
						this.setSelection(0);
						// 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步
						if (((currentY - startY) / 3 < headerHeight)
								&& (currentY - startY) > 0) {
							state = STATE_PULL;
							updateHeader();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						}
						// 一下子推到顶了
						else if (currentY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}
					// 还没有到达显示松开刷新的时候,DONE或者是PULL_To_REFRESH状态
					if (state == STATE_PULL) {
						this.setSelection(0);
						// 下拉到可以进入RELEASE_TO_REFRESH的状态
						if ((currentY - startY) / 3 >= headerHeight) {
							// The drag is divided by 3 as resistance. With headerHeight 60, a 150
							// px drag gives 50 and stays in PULL, while a 180 px drag gives 60 and
							// enters RELEASE.
							state = STATE_RELEASE;
							arrowFlipped = true;
							updateHeader();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
						}
						// 上推到顶了
						else if (currentY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
							Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
						}
					}

					// done状态下
					if (state == STATE_DONE) {
						if (currentY - startY > 0) {
							state = STATE_PULL;
							updateHeader();
						}
					}

					// 更新headView的size
					if (state == STATE_PULL) {
						// Padding follows the drag: a 150 px drag with height 60 gives -60 + 50 =
						// -10, leaving 10 px of the header hidden.
						headerView.setPadding(0, -1 * headerHeight
								+ (currentY - startY) / 3, 0, 0);
					}

					// 更新headView的paddingTop
					if (state == STATE_RELEASE) {
						// Past the threshold the padding turns positive; e.g. a 240 px drag gives
						// 80 - 60 = 20 px of space above the header.
						headerView.setPadding(0,
								(currentY - startY) / 3 - headerHeight, 0, 0);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				// A release in PULL falls short of the threshold and just hides the header. A
				// release in RELEASE starts the refresh and keeps the header fully shown until
				// onRefreshComplete.
				if (!(state == STATE_REFRESHING) && !(state == STATE_OTHER)) {
					// 执行到底了说明用户的操作还不足以执行刷新操作
					if (state == STATE_PULL) {
						state = STATE_DONE;
						updateHeader();
						Log.v(TAG, "由下拉刷新状态，到done状态");
					}
					// 执行到这里要刷新了
					if (state == STATE_RELEASE) {
						state = STATE_REFRESHING;
						updateHeader();
						notifyRefresh();
						Log.v(TAG, "由松开刷新状态，到done状态");
					}
				}
				// Reset on every UP, so the next gesture records a new startY.
				this.pulling = false;
				this.arrowFlipped = false;
				break;
			}
		}

		// The event is always passed on to ListView so that normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	private void updateHeader() {
		switch (state) {
		case STATE_RELEASE:// 松开刷新
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(flipUpAnimation);
			tipsTextView.setText("松开刷新");
			Log.v(TAG, "当前状态，松开刷新");
			break;
		case STATE_PULL:// 拉动状态
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// 是由RELEASE刷新状态变转过来的
			if (arrowFlipped) {
				arrowFlipped = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(flipDownAnimation);
				tipsTextView.setText("下拉刷新");
			} else {
				tipsTextView.setText("下拉刷新");
			}
			Log.v(TAG, "当前状态，下拉刷新");
			break;
		case STATE_REFRESHING:// 刷新状态
			// Zero padding shows the whole header while the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case STATE_DONE://初始化状态，刚刚进入程序默认的状态
			// Hides the header again and restores the down-arrow image.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.arrow_down);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态，done");
			break;
		}
	}

	/**
	 * This is the only place refreshEnabled becomes true; without a listener the view acts as a
	 * plain ListView with a hidden header.
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		refreshEnabled = true;
	}

	/**
	 * The owner must call this after onRefresh finishes; otherwise the state stays REFRESHING and
	 * further pulls are ignored. The time is formatted in the default locale.
	 */
	public void onRefreshComplete() {
		state = STATE_DONE;
		SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy年MM月dd日  HH:mm");      
        String   date   =   sDateFormat.format(new Date());    
		lastUpdatedTextView.setText("最近更新:"+date);
		updateHeader();
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void measureView(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		// A freshly inflated view with no parent has no layout params, so full width and
		// wrap-content height are assumed.
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height = p.height;
		int childHeightSpec;
		// Only a positive fixed height is measured exactly. Wrap or match values are negative
		// constants and fall back to UNSPECIFIED, so the header reports its content height.
		if (height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		v.measure(width, childHeightSpec);
	}

	/**
	 * Java picks this overload only when the argument's static type is BaseAdapter; an argument
	 * typed as ListAdapter goes to ListView.setAdapter and skips the timestamp.
	 */
	public void setAdapter(BaseAdapter adapter) {
		SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy年MM月dd日  HH:mm");      
		String   date   =   sDateFormat.format(new Date());  
		lastUpdatedTextView.setText("最近更新:"+date);
		super.setAdapter(adapter);
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}
}
