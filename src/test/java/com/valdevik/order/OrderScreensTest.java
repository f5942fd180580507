/*
 * Runs three ActivityOther screens against the stub shop state and checks their rows: an order's
 * detail, the buyer's refunds, and the shop owner's sales. The extras "one" and "two" pick the
 * screen. Each test signs in, builds the screen, then waits for a list adapter or a row count,
 * because rows arrive only after the server answers. Cells are read through the helpers of
 * AppTest, and taps are checked through the next started activity or the latest toast. The refunds
 * and sales tests pull the scroll view up to page and down to reload.
 */
package com.valdevik.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.order.StoreOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** Order detail (ActivityOther "8"), refunds (ActivityOther "3"/4) and the seller's orders. */
public class OrderScreensTest extends AppTest {
	@Test
	public void detailShowsTheOrderOpensItsGoodsAndChatsWithTheSeller() {
		signIn("buyer", "123456");
		// The screen is chosen by "one" = "8", with "two" = "1" passed alongside; setup() runs the
		// activity through its create-to-resume lifecycle before any check.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOther.class);
		ActivityOther a = Robolectric.buildActivity(ActivityOther.class, intent.putExtra("one", "8").putExtra("two", "1"))
				.setup().get();
		ListView goods = a.findViewById(R.id.lv_list);
		// The address and state texts are read only after the goods adapter exists, so the detail
		// request has answered by then.
		waitFor(() -> goods.getAdapter() != null);
		assertEquals("收货地址: 福建省泉州市丰泽区 田安路8号", text(a, R.id.tv_address));
		assertEquals("电话号码: 13800000002", text(a, R.id.tv_name));
		assertEquals("待付款", text(a, R.id.tv_state));
		assertEquals("铁观音 250g", cell(goods, 0, R.id.tv_good));
		assertTrue(cell(goods, 0, R.id.tv_order_message).contains("8000000000000001"));

		// A tap on goods row 0 starts ActivityStoreDetailed and passes the row's Map as the
		// serializable "list" extra, whose goods_id must be "1".
		goods.performItemClick(null, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ActivityStoreDetailed.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", ((Map<?, ?>) detail.getSerializableExtra("list")).get("goods_id"));

		// The first tap finds no activity for the chat URI, so the screen shows the install toast
		// and starts nothing.
		click(a.findViewById(R.id.iv_maimai));
		assertEquals("请安装qq后在点击", ShadowToast.getTextOfLatestToast());
		Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001"));
		ResolveInfo qq = new ResolveInfo();
		qq.activityInfo = new ActivityInfo();
		qq.activityInfo.packageName = "com.tencent.mobileqq";
		qq.activityInfo.name = "Chat";
		// After this resolve info is registered for exactly this intent, the second tap resolves
		// and must start an activity with the same chat URI.
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(chat, qq);
		click(a.findViewById(R.id.iv_maimai));
		assertEquals(chat.getData(), shadowOf(a).getNextStartedActivity().getData());
	}

	@Test
	public void refundsListTheMembersRefundsAndPage() {
		// GregorianCalendar months count from zero, so 4 is May, and this row shows 2024年05月01日
		// 15小时00分钟00秒; dividing by 1000 gives the seconds the server stores.
		long at = new GregorianCalendar(2024, 4, 1, 15, 0).getTimeInMillis() / 1000; // 15:00, local time
		ShopState.find("refunds", "refund_id", "1").put("add_time", String.valueOf(at));
		// Refund 1 is copied five times with a blank refund_id and seller_state "2", which shows
		// as 同意, for six refunds in all; the original stays last and shows 待审核.
		for (int i = 0; i < 5; i++) {
			Map<String, String> r = new LinkedHashMap<>(ShopState.find("refunds", "refund_id", "1"));
			r.put("refund_id", "");
			ShopState.insert("refunds", r).put("seller_state", "2");
		}
		signIn("buyer", "123456");
		ActivityOther a = open("3", 4).get();
		ListView refunds = a.findViewById(R.id.lv_biglist);
		// The first load stops at five of the six refunds, and the pull at the next step brings
		// the sixth in.
		waitFor(() -> refunds.getAdapter().getCount() == 5);
		assertEquals(View.GONE, a.findViewById(R.id.pb_view).getVisibility());
		assertTrue(showsItsItems(a, refunds));
		assertEquals("订单编号：8000000000000002", cell(refunds, 4, R.id.tv_price));
		assertEquals("退款编号：3000000000000001", cell(refunds, 4, R.id.tv_store));
		assertEquals("店铺：居家好物", cell(refunds, 4, R.id.tv_number));
		assertEquals("申请时间： 2024年05月01日 15小时00分钟00秒,退款金额：99.00,退款原因：不想要了,审核状态:同意。", cell(refunds, 4, R.id.tv_all_price));
		// A negative distance pulls up for the next page and a positive one pulls down to reload;
		// the count goes 5, then 6, then back to 5.
		pull(a.findViewById(R.id.pull_refresh_scrollview), -300);
		waitFor(() -> refunds.getAdapter().getCount() == 6);
		assertTrue(cell(refunds, 5, R.id.tv_all_price).endsWith("审核状态:待审核。"));
		// while the reload runs, the emptied list still scrolls
		synchronized (ShopServer.state()) {
			pull(a.findViewById(R.id.pull_refresh_scrollview), 300);
			assertTrue(showsItsItems(a, refunds));
		}
		waitFor(() -> refunds.getAdapter().getCount() == 5);
	}

	@Test
	public void sellerOrdersListTheShopsSalesReloadWithoutRepeatsAndOpenTheOrder() {
		signIn("shopowner", "123456");
		ActivityOther a = open("1", 1).get();
		((GridView) a.findViewById(R.id.gv_title)).performItemClick(null, 1, 1);
		// Tapping tab 1 of the title grid swaps StoreOrderFragment into rl_view, and its list
		// lives in that fragment's own view.
		waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.rl_view) instanceof StoreOrderFragment);
		View page = a.getSupportFragmentManager().findFragmentById(R.id.rl_view).getView();
		ListView orders = (ListView) page.findViewById(R.id.lv_list);
		// Three rows means the header row plus two sales, so the sales start at row 1.
		waitFor(() -> orders.getAdapter().getCount() == 3);
		assertTrue(showsItsItems(a, orders));
		assertEquals("大红袍 200g", cell(orders, 1, R.id.tv_commission));
		assertEquals("已评价", cell(orders, 1, R.id.tv_type));
		assertEquals("坚果礼盒", cell(orders, 2, R.id.tv_commission));
		assertEquals("buyer", cell(orders, 2, R.id.tv_content));
		// new sales; pulling down lists them once, under the header row
		for (int i = 0; i < 3; i++) {
			// Three copies of order 2 make six rows after the reload; if the reload appended to
			// the old rows, the count would pass six.
			OrderListTest.copyOrder("2");
		}
		pull(page.findViewById(R.id.pull_refresh_scrollview), 300);
		waitFor(() -> orders.getAdapter().getCount() == 6);
		assertEquals("出售商品", cell(orders, 0, R.id.tv_commission));
		// while a second reload runs, the emptied list still scrolls
		synchronized (ShopServer.state()) {
			pull(page.findViewById(R.id.pull_refresh_scrollview), 300);
			assertTrue(showsItsItems(a, orders));
		}
		waitFor(() -> orders.getAdapter().getCount() == 6);
		orders.performItemClick(null, 1, 1);
		Intent detail = shadowOf(a).getNextStartedActivity();
		// A tap on sales row 1 opens the order detail with both "one" and "two" set to "8".
		assertEquals("8", detail.getStringExtra("one"));
		assertEquals("8", detail.getStringExtra("two"));
	}
}
