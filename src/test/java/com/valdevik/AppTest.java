package com.valdevik;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valdevik.stubserver.AppRunner;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.yunmai.tool.LoginManager;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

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
}
