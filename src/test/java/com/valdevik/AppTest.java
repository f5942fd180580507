package com.valdevik;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdevik.stubserver.AppRunner;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.LoginManager;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.InputItemView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Base of the tests: the app under Robolectric against the shop server stand-in, reset per test. */
@RunWith(AppRunner.class)
public abstract class AppTest {
	@Before
	public void resetServer() {
		ShopServer.reset();
	}

	/** Runs the main looper until the condition holds (the app's HTTP answers arrive there). */
	public static void waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Fails when one of these act/op calls reached the server over plain HTTP. */
	public static void assertNotSentInClear(String... keys) {
		for (String key : keys) {
			if (ShopState.find("plain_requests", "key", key) != null) {
				fail(key + " was sent in clear");
			}
		}
	}

	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * ActivityOther as the app opens it (one, int two), set up before the server answers (a server
	 * answer that came during the setup would land before the first layout).
	 */
	public static ActivityController<ActivityOther> open(String one, int two) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOther.class);
		synchronized (ShopServer.state()) {
			return Robolectric.buildActivity(ActivityOther.class, intent.putExtra("one", one).putExtra("two", two)).setup();
		}
	}

	/** The activity that the given one started last, created and resumed. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}

	/** Signs in through the app's own LoginManager, as the sign-in screen does. */
	public static void signIn(String user, String password) {
		new LoginManager(RuntimeEnvironment.getApplication(), null).login(user, password);
		waitFor(() -> !PrefsUtil.getString2(RuntimeEnvironment.getApplication(), "member_id").isEmpty());
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void click(View view) {
		view.performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the view with that id in the adapter's view of the item. */
	public static String cell(AdapterView<?> list, int i, int id) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
	}

	/** The input row of EditTextActivity's form: the titled items, then the code row when there is one. */
	public static InputItemView item(Activity form, int i) {
		return (InputItemView) ((ViewGroup) form.findViewById(R.id.fragment_edittext_layout)).getChildAt(i);
	}

	/** Asks for the code sent to the phone (or email) from the form's row and types it in. */
	public static void code(Activity form, int i, String to) {
		Toast before = ShadowToast.getLatestToast();
		click(item(form, i).findViewById(R.id.view_editext_btn_getcode));
		waitFor(() -> ShopState.find("sms", "mobile", to) != null && ShadowToast.getLatestToast() != before);
		item(form, i).getCodeEditText().setText(ShopState.find("sms", "mobile", to).get("code"));
	}

	/** Drags the pull-to-refresh view by dy pixels, as a finger pulls it (scrolled to its end first when pulling up). */
	public static void pull(View view, float dy) {
		((PullToRefreshScrollView) view).getRefreshableView().scrollTo(0, dy < 0 ? 100000 : 0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
	}

	/** Lays the whole list out, as scrolled to its end, and tells its scroll listener that the scroll stopped. */
	public static void scrollToEnd(AbsListView list) {
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
				.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * True when the list, laid out in the window, shows its first two items whole at once, and a finger
	 * dragging it up through the window, as a user scrolls (at most 20 drags), brings its last item whole
	 * into view.
	 */
	public static boolean showsItsItems(Activity activity, AbsListView list) {
		View window = activity.getWindow().getDecorView();
		int[] at = new int[2];
		boolean twoAtOnce = false;
		for (int i = 0; ; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			window.measure(MeasureSpec.makeMeasureSpec(window.getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(window.getHeight(), MeasureSpec.EXACTLY));
			window.layout(0, 0, window.getWidth(), window.getHeight());
			if (i == 0) {
				int second = Math.min(2, list.getCount()) - 1;
				twoAtOnce = second < 0 || list.getChildCount() > second && list.getChildAt(second).getBottom() <= list.getHeight();
			}
			if (i == 20 || !list.canScrollList(1)) {
				return twoAtOnce && list.getLastVisiblePosition() == list.getCount() - 1 && !list.canScrollList(1);
			}
			list.getLocationInWindow(at);
			float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 0.9f;
			long t = SystemClock.uptimeMillis();
			window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int step = 1; step <= 8; step++) {
				window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * step, MotionEvent.ACTION_MOVE, x, y - list.getHeight() * step / 10f, 0));
			}
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.8f, 0));
		}
	}

	/** True when the view is drawn whole on the screen: shown, with a size, and not cut off by a parent. */
	public static boolean wholeOnScreen(View view) {
		Rect shown = new Rect();
		return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
				&& shown.width() == view.getWidth() && shown.height() == view.getHeight();
	}

	/** A picture in the phone's gallery as the activity reads it: a JPEG file, and its path in the DATA column. */
	public static Uri picture(Activity activity, String name) throws IOException {
		File file = new File(activity.getCacheDir(), name + ".jpg");
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", file);
		Uri uri = Uri.parse("content://gallery.example/pictures/" + name);
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(List.of(MediaStore.MediaColumns.DATA));
		cursor.setResults(new Object[][] {{file.getPath()}});
		Shadows.shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
		return uri;
	}
}
