package com.valdevik.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.order.ContactOurFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The side menu's pages, on a phone screen on which the centres' grids show all their cells. */
@Config(qualifiers = "w360dp-h640dp")
public class CentreTest extends AppTest {
	/**
	 * Runs the main looper's messages one at a time, laying the screen out after each as the frames
	 * between them do on a device, until the condition holds. (Laid out only later, a grid whose
	 * size changed makes new cells, dropping what a callback wrote into the old ones.)
	 */
	static void settle(Activity a, BooleanSupplier done) {
		View root = a.getWindow().getDecorView();
		ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
		// The 15-second limit is only checked while the looper is idle. When idle, the loop sleeps
		// 20 ms and then tests the condition again; otherwise it runs the next task.
		for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
			if (looper.isIdle()) {
				assertTrue("timed out", System.currentTimeMillis() < end);
				LockSupport.parkNanos(20_000_000);
			} else {
				looper.runOneTask();
				// Measures at the root's current size, exactly, then lays it out from the origin:
				// the pass a frame would run.
				root.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.EXACTLY));
				root.layout(0, 0, root.getWidth(), root.getHeight());
			}
		}
	}

	static String cell(ActivityOther a, int grid, int i, int id) {
		View row = ((GridView) a.findViewById(grid)).getChildAt(i);
		// A child that does not exist yet gives "" in place of a null pointer, so conditions can
		// poll before the grid has cells.
		return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void buyerCentreShowsMemberCounts() {
		signIn("buyer", "123456");
		ActivityOther a = open("1", 0).get();
		// Waits for cell 5 of lv_list, the highest cell the checks read, to have text.
		settle(a, () -> cell(a, R.id.lv_list, 5, R.id.tv_name).length() > 0);
		assertEquals("￥150.50", cell(a, R.id.lv_list, 2, R.id.tv_name));
		assertEquals("30个", cell(a, R.id.lv_list, 1, R.id.tv_name));
		assertEquals("1个", cell(a, R.id.lv_list, 3, R.id.tv_name));
		assertEquals("0个", cell(a, R.id.lv_list, 4, R.id.tv_name));
		assertEquals("1个", cell(a, R.id.lv_list, 5, R.id.tv_name));
		assertEquals("1", cell(a, R.id.gv_title, 0, R.id.tv_price));
		assertEquals("1", cell(a, R.id.gv_title, 3, R.id.tv_price));
		assertEquals("1", cell(a, R.id.gv_title, 4, R.id.tv_price));
		assertOpens(a, R.id.gv_title, 1, "3", 1);
		assertOpens(a, R.id.lv_list, 4, "2", 4);
	}

	/** A tap on the grid's cell opens ActivityOther with these extras. */
	static void assertOpens(ActivityOther a, int grid, int i, String one, int two) {
		GridView g = a.findViewById(grid);
		g.performItemClick(g.getChildAt(i), i, i);
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityOther.class.getName(), next.getComponent().getClassName());
		assertEquals(one, next.getStringExtra("one"));
		assertEquals(two, next.getIntExtra("two", -1));
	}

	@Test
	public void sellerCentreShowsShopCountsAndTabs() {
		signIn("shopowner", "123456");
		ActivityOther a = open("1", 1).get();
		// For the seller the waited-for cell is 8, since this grid has more cells than the
		// buyer's.
		settle(a, () -> cell(a, R.id.lv_list, 8, R.id.tv_name).length() > 0);
		assertEquals("￥2100.00", cell(a, R.id.lv_list, 2, R.id.tv_name));
		assertEquals("120个", cell(a, R.id.lv_list, 1, R.id.tv_name));
		assertEquals("1个", cell(a, R.id.lv_list, 3, R.id.tv_name));
		assertEquals("1个", cell(a, R.id.lv_list, 4, R.id.tv_name));
		assertEquals("12个", cell(a, R.id.lv_list, 5, R.id.tv_name));
		assertEquals("1个", cell(a, R.id.lv_list, 6, R.id.tv_name));
		assertEquals("2", cell(a, R.id.gv_title, 1, R.id.tv_price));
		assertEquals("1", cell(a, R.id.gv_title, 2, R.id.tv_price));
		assertEquals("2", cell(a, R.id.gv_title, 3, R.id.tv_price));
		assertOpens(a, R.id.lv_list, 7, "4", 7);

		// the fans tab shows the shop's fans in place of the menu
		GridView tabs = a.findViewById(R.id.gv_title);
		// Tab 3 of gv_title gives lv_list an adapter with shop 1's two fans. Tab 4 then starts a
		// page whose one extra is "13".
		tabs.performItemClick(tabs.getChildAt(3), 3, 3);
		settle(a, () -> ((GridView) a.findViewById(R.id.lv_list)).getAdapter().getCount() == 2);
		tabs.performItemClick(tabs.getChildAt(4), 4, 4);
		assertEquals("13", Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("one"));
	}

	@Test
	public void helpCentreShowsArticlesAndContact() {
		signIn("buyer", "123456");
		// each of the four article rows shows its own article
		String[] articles = {"每个人都能开一家自己的小店", "挑选喜欢的商品放进小店", "每家小店最多上架6件商品", "收货后7天内可申请退货退款"};
		for (int i = 0; i < 4; i++) {
			// Opens a new help page for each row, so every tap starts from the list and not from
			// the previous article.
			ActivityOther a = open("1", 4).get();
			ListView list = a.findViewById(R.id.lv_list);
			list.performItemClick(list.getChildAt(i), i, i);
			// The webview exists only once the article fragment is in place, so the condition
			// waits for both the view and a loadDataWithBaseURL call.
			settle(a, () -> a.findViewById(R.id.fragment_introduce_webview) != null
					&& Shadows.shadowOf((WebView) a.findViewById(R.id.fragment_introduce_webview)).getLastLoadDataWithBaseURL() != null);
			WebView web = a.findViewById(R.id.fragment_introduce_webview);
			assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains(articles[i]));
			assertEquals(View.VISIBLE, web.getVisibility());
		}

		ActivityOther b = open("1", 4).get();
		ListView list = b.findViewById(R.id.lv_list);
		// Row 4 puts ContactOurFragment in grid_conten in place of an article.
		list.performItemClick(list.getChildAt(4), 4, 4);
		settle(b, () -> b.getSupportFragmentManager().findFragmentById(R.id.grid_conten) instanceof ContactOurFragment);
	}

	@Test
	public void messageCentreListsMessagesAndClaimsWalletOnce() {
		signIn("buyer", "123456");
		ActivityOther a = open("1", 5).get();
		ListView list = a.findViewById(R.id.lv_biglist);
		// Both the adapter's count and the laid-out children must reach 3, because row 0 is read
		// as a view.
		settle(a, () -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
		View row = list.getChildAt(0);
		assertEquals("系统钱包", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		// a tap on the row's show area expands its content
		click(row.findViewById(R.id.item_yun_message_layout_show));
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_yun_message_layout_contant).getVisibility());
		assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().contains("系统向您的钱包赠送10.00元"));

		// Claims twice. The first positive press gives the success toast and the second the
		// refusal, so the balance grows only once: 150.50 plus the 10.00 gift makes 160.50.
		for (String toast : new String[] {"领取成功", "领取失败或已经领取"}) {
			list.performItemClick(row, 0, 0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			settle(a, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("160.50", ShopState.find("members", "member_id", "2").get("available_predeposit"));
	}
}
