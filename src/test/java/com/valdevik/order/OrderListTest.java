/*
 * Robolectric tests for the order lists and the actions on a row: paying, confirming receipt,
 * logistics, rating, refunding and cancelling. Rows are read from
 * fragment_my_order_scrollview_layout, where a spacer follows each order view. copyOrder seeds
 * extra orders straight into ShopState so a list spans more than one page. An action opens a
 * dialog fetched through dialog(), and its result is checked on screen and in the stored orders,
 * goods, evaluations and refunds rows.
 */
package com.valdevik.order;

import static com.valdevik.stubserver.ShopState.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order lists (ActivityOther "2"/0 and "3"/0-3) and the actions on an order row. */
public class OrderListTest extends AppTest {
	/** The order rows shown (each is followed by a spacer). */
	static int rows(ActivityOther a) {
		// Integer division by two: ten children give five rows, and an odd trailing child is
		// ignored.
		return ((ViewGroup) a.findViewById(R.id.fragment_my_order_scrollview_layout)).getChildCount() / 2;
	}

	static View row(ActivityOther a, int i) {
		// Row i is child 2*i, which skips the spacers; for example, row 5 is child 10.
		return ((ViewGroup) a.findViewById(R.id.fragment_my_order_scrollview_layout)).getChildAt(2 * i);
	}

	static String text(View v, int id) {
		// Reads a TextView inside a given view such as a row or a goods line; AppTest.text is
		// called with an activity instead.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Copies the seeded order with its goods as a new order of the same buyer. */
	static void copyOrder(String orderId) {
		// The found row is copied into a new map so the seeded order is not changed, and an empty
		// order_id lets insert assign a new id.
		Map<String, String> o = new LinkedHashMap<>(find("orders", "order_id", orderId));
		o.put("order_id", "");
		String id = ShopState.insert("orders", o).get("order_id");
		Map<String, String> g = new LinkedHashMap<>(find("order_goods", "order_id", orderId));
		g.put("rec_id", "");
		// The new order's id is put on the goods row that insert returns, linking the copied goods
		// line to the new order.
		ShopState.insert("order_goods", g).put("order_id", id);
	}

	static Dialog dialog() {
		// The wait needs a dialog that is both present and showing, so a dialog already closed
		// earlier in the test is not taken.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void allOrdersShowGoodsPricesStatesAndPage() {
		// Four copies of order 1 fill more than one page: the first page shows five rows, and a
		// pull-up brings seven.
		for (int i = 0; i < 4; i++) {
			copyOrder("1");
		}
		signIn("buyer", "123456");
		ActivityOther a = open("2", 0).get();
		waitFor(() -> rows(a) == 5);
		View first = row(a, 0);
		assertEquals("茗香茶庄", text(first, R.id.view_merchant_tv_shopname));
		assertEquals("订单号：8000000000000001", text(first, R.id.view_merchant_tv_orderno));
		assertEquals("待付款", text(first, R.id.view_merchant_tv_state));
		// contains is used because the price view holds more than the amount.
		assertTrue(text(first, R.id.view_merchant_tv_all_price).contains("￥88.00"));
		View goods = ((ViewGroup) first.findViewById(R.id.view_merchant_lv)).getChildAt(0);
		assertEquals("铁观音 250g", text(goods, R.id.orderlistview_row_name));
		View refresh = a.findViewById(R.id.pull_refresh_scrollview);
		// A negative pull loads the next page, adding two rows; the later positive pull reloads
		// from the start, back to five.
		pull(refresh, -300);
		waitFor(() -> rows(a) == 7);
		assertEquals("待发货", text(row(a, 5), R.id.view_merchant_tv_state));
		pull(refresh, 300);
		waitFor(() -> rows(a) == 5);
	}

	@Test
	public void payOpensThePayScreenAndTheUnpaidListReloadsAfterPaying() {
		signIn("buyer", "123456");
		ActivityController<ActivityOther> list = open("3", 0);
		ActivityOther a = list.get();
		waitFor(() -> rows(a) == 1);
		// On an unpaid row this button pays: it starts ActivityOther with one "19" and the pay and
		// order numbers as extras.
		click(row(a, 0).findViewById(R.id.view_merchant_btn_cancle));
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals("19", pay.getStringExtra("one"));
		assertEquals("710000000000000001", pay.getStringExtra("pay_sn"));
		assertEquals("8000000000000001", pay.getStringExtra("order_sn"));
		// The captured intent is built into a real activity to check that the pay screen shows the
		// order total.
		ActivityOther payScreen = Robolectric.buildActivity(ActivityOther.class, pay).setup().get();
		assertEquals("确认付款", AppTest.text(payScreen, R.id.tv_main_title));
		waitFor(() -> AppTest.text(payScreen, R.id.btn_get).equals("支付(￥88.00)"));
		// paid elsewhere (the pay screen's flow sets the flag); back on the list it reloads
		find("orders", "order_id", "1").put("order_state", "20");
		PrefsUtil.putString(a, "refresh", "1");
		// On resume the list sees the refresh flag, reloads, and sets the flag back to "0". The
		// order's state is now "20", so it drops out of this list.
		list.pause().resume();
		waitFor(() -> rows(a) == 0);
		assertEquals("0", PrefsUtil.getString2(a, "refresh"));
	}

	@Test
	public void confirmReceiptNeedsThePayPassword() {
		signIn("shopowner", "123456");
		ActivityOther a = open("3", 2).get();
		waitFor(() -> rows(a) == 1);
		// On this list the same button is the confirm-receipt button.
		assertEquals("确定收货", text(row(a, 0), R.id.view_merchant_btn_cancle));
		click(row(a, 0).findViewById(R.id.view_merchant_btn_cancle));
		Dialog d = dialog();
		assertEquals("订单号:8000000000000004", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
		((EditText) d.findViewById(R.id.ed_company)).setText("111111");
		click(d.findViewById(R.id.btn_login));
		waitForToast("支付密码错误");
		assertEquals("30", find("orders", "order_id", "4").get("order_state"));
		((EditText) d.findViewById(R.id.ed_company)).setText("654321");
		click(d.findViewById(R.id.btn_login));
		waitForToast("确认订单成功");
		assertEquals("40", find("orders", "order_id", "4").get("order_state"));
		assertEquals(View.GONE, row(a, 0).getVisibility());
	}

	@Test
	public void logisticsShowsTheTraceOfASentOrder() {
		signIn("shopowner", "123456");
		ActivityOther a = open("3", 2).get();
		waitFor(() -> rows(a) == 1);
		// On this list, view_merchant_btn_pay opens the logistics trace dialog.
		click(row(a, 0).findViewById(R.id.view_merchant_btn_pay));
		ListView trace = dialog().findViewById(R.id.lv_view);
		waitFor(() -> trace.getAdapter().getCount() == 5);
		// Step 1 of the five-step trace is checked by its text and its city, which sit in two
		// separate views.
		assertEquals("快件已到达福州派送点，正在派送", cell(trace, 1, R.id.tv_commission));
		assertEquals("福州", cell(trace, 1, R.id.tv_number));
	}

	@Test
	public void rateSendsTheScoresAndHidesTheOrder() {
		signIn("buyer", "123456");
		ActivityOther a = open("3", 3).get();
		waitFor(() -> rows(a) == 1);
		click(row(a, 0).findViewById(R.id.view_merchant_btn_pay));
		Dialog d = dialog();
		((RatingBar) d.findViewById(R.id.ratingBar1)).setRating(5);
		((RatingBar) d.findViewById(R.id.ratingBar2)).setRating(4);
		click(d.findViewById(R.id.btn_login));
		// a score left at 0 is refused
		waitFor(() -> ShopState.rows("evaluations").isEmpty() && !d.isShowing());
		assertEquals("0", find("orders", "order_id", "3").get("evaluation_state"));
		click(row(a, 0).findViewById(R.id.view_merchant_btn_pay));
		Dialog d2 = dialog();
		((RatingBar) d2.findViewById(R.id.ratingBar1)).setRating(5);
		((RatingBar) d2.findViewById(R.id.ratingBar2)).setRating(4);
		((RatingBar) d2.findViewById(R.id.ratingBar3)).setRating(3);
		click(d2.findViewById(R.id.btn_login));
		waitForToast("评分成功");
		assertEquals("1", find("orders", "order_id", "3").get("evaluation_state"));
		// The third bar's three stars are stored as "3.0".
		assertEquals("3.0", find("evaluations", "order_id", "3").get("store_deliverycredit"));
		assertEquals(View.GONE, row(a, 0).getVisibility());
	}

	@Test
	public void refundWithAPictureIsKeptAndAnAmountAboveTheTotalRefused() throws Exception {
		signIn("buyer", "123456");
		ActivityOther a = open("3", 3).get();
		waitFor(() -> rows(a) == 1);
		click(row(a, 0).findViewById(R.id.view_merchant_btn_refund));
		Dialog d = dialog();
		// The refundable amount shown is 50.00, so 60 is refused and 30 is then stored as "30.00".
		assertEquals("50.00元", ((TextView) d.findViewById(R.id.fragment_refund_tv_refundmenoy)).getText().toString());
		click(d.findViewById(R.id.fragment_refund_btn_uploadpic));
		// The upload button starts a request for result, which is answered here with the picture
		// URI.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(picture(a, "refund")));
		((EditText) d.findViewById(R.id.fragment_refund_ed_refundmenoy)).setText("60");
		((EditText) d.findViewById(R.id.fragment_refund_ed_refundreason)).setText("包装破损");
		click(d.findViewById(R.id.fragment_refund_btn_query));
		// The toast is read with no wait, so the over-amount check must happen during the click,
		// before any request.
		assertEquals("输入金额不能大于可退金额", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.fragment_refund_ed_refundmenoy)).setText("30");
		click(d.findViewById(R.id.fragment_refund_btn_query));
		waitForToast("提交成功");
		Map<String, String> refund = find("refunds", "order_id", "3");
		assertEquals("30.00", refund.get("refund_amount"));
		assertEquals("包装破损", refund.get("buyer_message"));
		// Only the length of the sent picture data is checked: more than 100 characters.
		assertTrue(refund.get("refund_img_data").length() > 100);
		assertEquals(View.GONE, row(a, 0).getVisibility());
	}

	@Test
	public void cancelWithAReasonCancelsTheOrderAndReturnsTheStock() {
		signIn("buyer", "123456");
		ActivityOther a = open("3", 0).get();
		waitFor(() -> rows(a) == 1);
		// Stock is read before cancelling; the cancel puts one unit back, so storage rises by one.
		int stock = Integer.parseInt(find("goods", "goods_id", "1").get("goods_storage"));
		assertEquals("取消订单", text(row(a, 0), R.id.view_merchant_btn_pay));
		click(row(a, 0).findViewById(R.id.view_merchant_btn_pay));
		Dialog d = dialog();
		// radiobutton4 reveals the reason field. Its text is stored after the option's own text
		// and a space, as state_info shows.
		click(d.findViewById(R.id.radiobutton4));
		assertEquals(View.VISIBLE, d.findViewById(R.id.ed_company).getVisibility());
		((EditText) d.findViewById(R.id.ed_company)).setText("地址填错了");
		click(d.findViewById(R.id.btn_login));
		waitForToast("删除订单成功");
		assertEquals("已取消", text(row(a, 0), R.id.view_merchant_tv_state));
		Map<String, String> order = find("orders", "order_id", "1");
		assertEquals("0", order.get("order_state"));
		assertEquals("其他 地址填错了", order.get("state_info"));
		assertEquals(stock + 1, Integer.parseInt(find("goods", "goods_id", "1").get("goods_storage")));
	}

	@Test
	public void cancelFromTheDialogShownAgainAfterTheScreenIsRecreated() {
		signIn("buyer", "123456");
		ActivityController<ActivityOther> page = open("3", 0);
		waitFor(() -> rows(page.get()) == 1);
		click(row(page.get(), 0).findViewById(R.id.view_merchant_btn_pay));
		dialog();
		// recreate rebuilds the activity while the cancel dialog is up. dialog() must then find
		// the dialog shown again, and its button still cancels order 1.
		page.recreate();
		click(dialog().findViewById(R.id.btn_login));
		waitForToast("删除订单成功");
		assertEquals("0", find("orders", "order_id", "1").get("order_state"));
	}

	@Test
	public void closingTheCancelDialogBeforeTheAnswerStillCancels() {
		signIn("buyer", "123456");
		ActivityOther a = open("3", 0).get();
		waitFor(() -> rows(a) == 1);
		click(row(a, 0).findViewById(R.id.view_merchant_btn_pay));
		Dialog d = dialog();
		// the server holds its answer until the dialog is closed
		synchronized (ShopServer.state()) {
			click(d.findViewById(R.id.btn_login));
			// btn_cancle closes the dialog while the answer to btn_login is still held. The order
			// must still end at "0", and the row must show the cancelled state.
			click(d.findViewById(R.id.btn_cancle));
		}
		waitFor(() -> "0".equals(find("orders", "order_id", "1").get("order_state")));
		waitFor(() -> text(row(a, 0), R.id.view_merchant_tv_state).equals("已取消"));
	}
}
