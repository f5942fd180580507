/*
 * Builds the launcher activity under Robolectric and prints each screen's visible text and content
 * descriptions as an indented tree, then builds the activity that screen started. The walk ends
 * after three screens, or when a screen starts no activity within five seconds.
 */
package com.valdevik.stubserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valdevik.webapp.ActivityInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The start (the host's part, no test): starts the shop server stand-in, launches the manifest's
 * launcher activity under Robolectric, follows the screens it opens and prints what each shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(ActivityInit.class).setup().get();
		for (int screen = 0; screen < 3 && activity != null; screen++) {
			print(activity);
			Intent next = null;
			// Each 50 ms pass idles the main looper so posted work runs, then checks for a started
			// intent; after five seconds next stays null and the walk stops.
			for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				next = Shadows.shadowOf(activity).getNextStartedActivity();
			}
			// The next screen is built from the intent's component class with that intent, so it
			// sees the same extras.
			activity = next == null ? null : Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	private static void print(Activity activity) {
		System.out.println("=== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// An invisible view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty EditText prints its hint in brackets, e.g. "[null]" without a hint; other
			// empty texts print nothing.
			String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
			if (shown.length() > 0) {
				System.out.println(indent + shown);
			}
		} else if (view.getContentDescription() != null) {
			System.out.println(indent + "(" + view.getContentDescription() + ")");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
