package com.valdevik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.ActivityLogin;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.order.CategoryFragment;
import com.valdevik.yunmai.order.EarnFragment;
import com.valdevik.yunmai.order.GetBroundsFragment;
import com.valdevik.yunmai.order.ShopCartFragment;
import com.valdevik.yunmai.order.ShopListFragment;
import com.valdevik.yunmai.order.StoreHomeFragment;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.DragLayout;
import com.zbar.lib.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The picture Universal Image Loader put in the view from the server (not a resource). */
	static boolean loaded(ImageView view) {
		// Robolectric's shadow bitmap keeps the resource id it was decoded from, and -1 means it
		// came from no resource. Only a BitmapDrawable whose bitmap has -1 counts as loaded from
		// the server.
		return view.getDrawable() instanceof BitmapDrawable && ((ShadowLegacyBitmap) shadowOf(
				((BitmapDrawable) view.getDrawable()).getBitmap())).getCreatedFromResId() == -1;
	}

	static void tab(MainActivity main, int tab) {
		GridView tabs = main.findViewById(R.id.gv_main_foot);
		// Passes the tab's own cell view, with the tab index as both position and id, as a real
		// tap on the grid would.
		tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
	}

	/**
	 * RED[i] and GREY[i] are the selected and unselected icons of tab i, so both arrays must keep
	 * the order of the cells in gv_main_foot.
	 */
	static final int[] RED = {R.drawable.wodexiaodianhong, R.drawable.woyaozhengqianhong, R.drawable.maimaihong, R.drawable.my_shocarhone};
	static final int[] GREY = {R.drawable.wodexiaodianhui, R.drawable.woyaozhengqianhui, R.drawable.maimaihui, R.drawable.my_shocar};

	/** The selected tab shows its red icon, the others their grey one. */
	static void assertSelected(MainActivity main, int selected) {
		GridView tabs = main.findViewById(R.id.gv_main_foot);
		for (int i = 0; i < 4; i++) {
			// Compares the resource id of the icon's background with the expected icon; the "tab
			// i" message says which cell failed.
			assertEquals("tab " + i, i == selected ? RED[i] : GREY[i],
					shadowOf(tabs.getChildAt(i).findViewById(R.id.iv_view).getBackground()).getCreatedFromResId());
		}
	}

	static Object content(MainActivity main) {
		// The fragment may not be in grid_conten yet when a tab is clicked, so this waits until
		// one is there before returning it.
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.grid_conten) != null);
		return main.getSupportFragmentManager().findFragmentById(R.id.grid_conten);
	}

	@Test
	public void headerShowsShopNameDescriptionAndAvatar() {
		signIn("shopowner", "123456");
		MainActivity main = main();
		assertEquals("小王的小店", text(main, R.id.tv_t_title));
		assertEquals("好货推荐", text(main, R.id.tv_t_message));
		// Both header images arrive over the network, so the test waits until each holds a server
		// bitmap rather than checking at once.
		waitFor(() -> loaded((ImageView) main.findViewById(R.id.iv_views)) && loaded((ImageView) main.findViewById(R.id.iv_pic)));
	}

	@Test
	public void pictureIconAndDragOpenAndCloseTheMenu() {
		MainActivity main = main();
		DragLayout drag = main.findViewById(R.id.dl);
		// The picture icon toggles the DragLayout: the first click opens the menu and the second
		// closes it, each awaited.
		click(main.findViewById(R.id.iv_pic));
		waitFor(drag::isOpen);
		click(main.findViewById(R.id.iv_pic));
		waitFor(() -> !drag.isOpen());

		// A drag at y=200 from x=2 to x=300 must also open the menu. It is fifteen moves of 20
		// pixels (20 to 300) at 20 ms apart, then the up event at 320 ms.
		long t = SystemClock.uptimeMillis();
		drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
		for (int x = 20; x <= 300; x += 20) {
			drag.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 300, 200, 0));
		waitFor(drag::isOpen);
	}

	@Test
	public void menuRowsOpenTheirPages() {
		signIn("shopowner", "123456");
		MainActivity main = main();
		ListView rows = main.findViewById(R.id.lv);
		// Rows 0 to 5 each start ActivityOther with one="1" and two set to the row index.
		for (int row = 0; row < 6; row++) {
			rows.performItemClick(rows.getChildAt(row), row, row);
			Intent page = shadowOf(main).getNextStartedActivity();
			assertEquals(ActivityOther.class.getName(), page.getComponent().getClassName());
			assertEquals("1", page.getStringExtra("one"));
			assertEquals(row, page.getIntExtra("two", -1));
			// Building each started page checks that it opens for that row without throwing.
			Robolectric.buildActivity(ActivityOther.class, page).setup();
		}
	}

	@Test
	public void menuRowsAndShopTabsAskForSignInFirst() {
		MainActivity main = main();
		ListView rows = main.findViewById(R.id.lv);
		// While signed out, a menu row starts ActivityLogin for a result in place of its page.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
		// Tabs 2 and 3 also ask for sign-in, and each uses request code 4.
		for (int i = 2; i <= 3; i++) {
			tab(main, i);
			ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
			assertEquals(ActivityLogin.class.getName(), started.intent.getComponent().getClassName());
			assertEquals(4, started.requestCode);
		}
	}

	@Test
	public void memberWithoutShopSeesNicknameRedPacketsAndNoSellerCentre() {
		signIn("buyer", "123456");
		MainActivity main = main();
		assertEquals("买家小李", text(main, R.id.tv_t_title));
		// A member without a shop gets GetBroundsFragment on tab 2. Menu row 1 only shows the
		// toast and starts nothing.
		tab(main, 2);
		waitFor(() -> content(main) instanceof GetBroundsFragment);
		ListView rows = main.findViewById(R.id.lv);
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		assertEquals("请点击云店开通云店功能在使用", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tabsShowTheirPagesTitlesAndIcons() {
		signIn("shopowner", "123456");
		MainActivity main = main();
		String[] titles = {"首页", "发现", "我的", "购物车"};
		Class<?>[] pages = {StoreHomeFragment.class, EarnFragment.class, ShopListFragment.class, ShopCartFragment.class};
		// Visits tab 0 last, after leaving it, so its page, title and icons are checked after a
		// real switch as well.
		for (int i : new int[] {1, 2, 3, 0}) {
			tab(main, i);
			// The lambda can capture i because the for-each variable is effectively final within
			// each pass.
			waitFor(() -> pages[i].isInstance(content(main)));
			assertEquals(titles[i], text(main, R.id.tv_main_title));
			assertEquals("小王的小店", text(main, R.id.tv_t_title));
			assertSelected(main, i);
		}
	}

	@Test
	public void openStoreResumesOnMyShopAndScanOpensTheScanner() {
		signIn("shopowner", "123456");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// With open_store set, MainActivity switches to tab 2 when it resumes and clears the flag,
		// so the switch happens only once.
		PrefsUtil.putString(main, "open_store", "1");
		controller.pause().resume();
		waitFor(() -> content(main) instanceof ShopListFragment);
		assertEquals("我的", text(main, R.id.tv_main_title));
		assertSelected(main, 2);
		assertEquals("", PrefsUtil.getString2(main, "open_store"));

		click(main.findViewById(R.id.tv_zing));
		assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editedShopNameIsSavedAndShown() {
		signIn("shopowner", "123456");
		MainActivity main = main();
		// Tapping the shop name opens EditTextActivity for a result, with the current name in its
		// first field.
		click(main.findViewById(R.id.tv_t_title));
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, started.intent).setup().get();
		EditText name = item(edit, 0).getEditText();
		assertEquals("小王的小店", name.getText().toString());
		// Thirteen characters are refused with the toast and the form stays open. The
		// five-character name below is saved to shop 1's row.
		name.setText("一二三四五六七八九十一二三");
		click(edit.findViewById(R.id.acitivty_edittext_save));
		assertEquals("商店名称限12个中文或英文", ShadowToast.getTextOfLatestToast());
		name.setText("小王的新店");
		click(edit.findViewById(R.id.acitivty_edittext_save));
		waitFor(edit::isFinishing);
		assertEquals("小王的新店", ShopState.find("shops", "shop_id", "1").get("shop_name"));

		// Handing the form's result back is what updates the header text.
		shadowOf(main).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("小王的新店", text(main, R.id.tv_t_title));
	}

	@Test
	public void shareShowsShopNameDescriptionAndLink() {
		signIn("shopowner", "123456");
		MainActivity main = main();
		click(main.findViewById(R.id.btn_share));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The share dialog's title is the shop name. Its message is the description, a newline and
		// the shop link for shop_id=1.
		assertEquals("小王的小店", dialog.getTitle().toString());
		assertEquals("好货推荐\nhttp://www.shop.example/shop/index.php?act=search&op=myshop&shop_id=1&istop=1",
				dialog.getMessage().toString());
	}

	@Test
	public void productLibraryOpensTheCategories() {
		MainActivity main = main();
		click(main.findViewById(R.id.btn_all));
		ActivityStoreDetailed store = next(main, ActivityStoreDetailed.class);
		assertEquals("云产品库", text(store, R.id.tv_main_title));
		Fragment page = store.getSupportFragmentManager().findFragmentById(R.id.grid_conten);
		// The product library page holds CategoryFragment in its own child fragment manager under
		// rl_view, which fills in later, hence the wait.
		waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.rl_view) instanceof CategoryFragment);
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity main = main();
		// The first back press only shows the toast and keeps the activity, and the second right
		// after it finishes it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void openedNotificationOpensTheMainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// An opened-notification broadcast with id 7 must start MainActivity carrying that id.
		// Idling the main looper delivers the broadcast to its receiver.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(7, started.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
	}

	@Test
	public void pickedAndClippedAvatarIsUploadedAndShown() throws Exception {
		signIn("shopowner", "123456");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ImageView avatar = main.findViewById(R.id.iv_views);
		waitFor(() -> loaded(avatar));
		// Keeps the first server drawable so the test can later see the uploaded avatar replace
		// it.
		Drawable old = avatar.getDrawable();

		click(avatar);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// a picture whose provider has no row for it: a toast, and the screen stays
		Uri none = Uri.parse("content://gallery.example/pictures/none");
		RoboCursor empty = new RoboCursor();
		empty.setColumnNames(List.of(MediaStore.MediaColumns.DATA));
		// Serves a RoboCursor that has the DATA column but no rows for this uri, so looking up the
		// picture's file finds nothing.
		shadowOf(main.getContentResolver()).setCursor(none, empty);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(none));
		assertEquals("选择图片加载异常请选择其他图片", ShadowToast.getTextOfLatestToast());
		// A second pick with a readable picture leads on to the crop page.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(main, "photo")));

		Intent crop = shadowOf(main).getNextStartedActivity();
		// The crop page is ActivityOther with one="16", and two holds the path of photo.jpg in the
		// cache directory, which the page reads the picture from.
		assertEquals("16", crop.getStringExtra("one"));
		assertEquals(new File(main.getCacheDir(), "photo.jpg").getPath(), crop.getStringExtra("two"));
		// Main is paused while the crop page is on top; the resume further down is when the new
		// avatar must appear.
		controller.pause();
		ActivityOther other = Robolectric.buildActivity(ActivityOther.class, crop).setup().get();
		click(other.findViewById(R.id.btn_shares));
		waitFor(other::isFinishing);
		// The upload is stored under the shop's avatar path shop1.png and tied to member 1.
		Map<String, String> upload = ShopState.find("uploads", "path", "/data/upload/shop/avatar/shop1.png");
		assertEquals("1", upload.get("member_id"));

		controller.resume();
		// Comparing by reference requires a new drawable object, and loaded() requires that it
		// came from the server.
		waitFor(() -> avatar.getDrawable() != old && loaded(avatar));

		// a picked picture that can no longer be read opens the crop page empty, without a crash
		new File(main.getCacheDir(), "photo.jpg").delete();
		Robolectric.buildActivity(ActivityOther.class, crop).setup();
	}
}
