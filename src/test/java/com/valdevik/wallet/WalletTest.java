/*
 * Exercises the wallet's tabs in ActivityOther against the stub shop state. tab() taps a
 * title-grid position and drains the main looper so the switch takes effect. rows() then reads the
 * shown list's adapter count. The tests seed or change rows in ShopState before signing in,
 * because the screens read those rows when they load. They check the amounts, the paging and
 * reload of the commission log, the points log, bought goods opening their order, and
 * today-versus-yesterday traffic.
 */
package com.valdevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The wallet's tabs: balance, commission (with its pages), points and records. */
public class WalletTest extends AppTest {
	static int rows(ActivityOther activity, int list) {
		// rows() reads the adapter only after the caller's wait, since an unset adapter would make
		// getCount() throw.
		return ((ListView) activity.findViewById(list)).getAdapter().getCount();
	}

	/** Picks the wallet's tab, as a tap on it does. */
	static void tab(ActivityOther wallet, int position) {
		((GridView) wallet.findViewById(R.id.gv_title)).performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void commissionTabShowsAmountsAndPagesTheLog() {
		// Twelve commission rows of 1.00 for member 1 go in before sign-in. The first page shows
		// 11 rows, the next page reaches 18, and a reload returns to 11.
		for (int i = 0; i < 12; i++) {
			ShopState.insert("money_log", ShopServer.map("log_id", "", "member_id", "1", "type", "佣金", "money", "1.00",
					"add_time", "1700000000"));
		}
		signIn("shopowner", "123456");
		ActivityOther wallet = open("1", 2).get();
		tab(wallet, 1);
		// Both the total and the row count are waited for, because the amounts and the log arrive
		// from separate loads.
		waitFor(() -> text(wallet, R.id.tv_all_money).equals("￥2100.00") && rows(wallet, R.id.lv_list) == 11);
		assertEquals("￥2000.00", text(wallet, R.id.tv_a_money));
		assertEquals("￥100.00", text(wallet, R.id.tv_money));
		assertTrue(showsItsItems(wallet, wallet.findViewById(R.id.lv_list)));
		View refresh = wallet.findViewById(R.id.pull_refresh_scrollview);
		pull(refresh, -300);
		waitFor(() -> rows(wallet, R.id.lv_list) == 18);
		// while the reload runs, the emptied log still scrolls
		synchronized (ShopServer.state()) {
			pull(refresh, 300);
			assertTrue(showsItsItems(wallet, wallet.findViewById(R.id.lv_list)));
		}
		waitFor(() -> rows(wallet, R.id.lv_list) == 11);
	}

	@Test
	public void pointsTabShowsPointsAndTheirLog() {
		signIn("shopowner", "123456");
		ActivityOther wallet = open("2", 1).get();
		waitFor(() -> text(wallet, R.id.tv_score).equals("120") && rows(wallet, R.id.lv_list) == 5);
		ListView list = wallet.findViewById(R.id.lv_list);
		assertEquals("兑换代金券10.00元", cell(list, 1, R.id.tv_number));
		assertEquals("-50", cell(list, 1, R.id.tv_commission));
	}

	@Test
	public void recordsTabListsBoughtGoodsAndOpensTheOrder() {
		signIn("shopowner", "123456");
		ActivityOther wallet = open("1", 2).get();
		tab(wallet, 3);
		waitFor(() -> rows(wallet, R.id.lv_list) == 3);
		ListView list = wallet.findViewById(R.id.lv_list);
		assertEquals("大红袍 200g", cell(list, 1, R.id.tv_content));
		list.performItemClick(null, 1, 1);
		Intent order = shadowOf(wallet).getNextStartedActivity();
		assertEquals("8", order.getStringExtra("one"));
		assertEquals("5", order.getStringExtra("two"));
	}

	@Test
	public void trafficShowsTodaysAndYesterdaysOrdersAndTheSwitchReloads() {
		long now = System.currentTimeMillis() / 1000;
		// Setting order 2's add_time to the current second puts it in today's count, "今:1 昨:0".
		ShopState.find("orders", "order_id", "2").put("add_time", String.valueOf(now));
		signIn("shopowner", "123456");
		ActivityOther stat = open("4", 5).get();
		waitFor(() -> text(stat, R.id.tv_money).equals("今:1 昨:0"));
		assertEquals("今:99.00 昨:0.00", text(stat, R.id.tv_order));
		assertEquals("今:12 昨：12", text(stat, R.id.tv_custom));
		// Moving order 5 back 86400 seconds, one day, puts it in yesterday. After btn_change
		// reloads, the screen shows 128.00 and one order for yesterday.
		ShopState.find("orders", "order_id", "5").put("add_time", String.valueOf(now - 86400));
		click(stat.findViewById(R.id.btn_change));
		waitFor(() -> text(stat, R.id.tv_order).equals("今:99.00 昨:128.00"));
		assertEquals("今:1 昨:1", text(stat, R.id.tv_money));
	}
}
