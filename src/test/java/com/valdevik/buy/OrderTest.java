/*
 * Exercises order confirmation, payment, address choice and the reward screen against the stub
 * shop server. Screens are built directly from intents with Robolectric. A screen that the page
 * starts is taken from getNextStartedActivity and set up, and its result is handed back with
 * receiveResult. Each test seeds ShopState, signs in, waits for the first load (the total text
 * starting with the freight label), acts, then checks views and server rows. Amounts follow from
 * the seeded prices: an 88.00 order less a 10.00 red packet and an 8.00 voucher pays 70.00.
 */
package com.valdevik.buy;

import static com.valdevik.buy.CartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityGetBoundsFinsih;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.PayActivity;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.ShowAddressActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {
	/** The order confirmation as the cart's check-out (ifcart 1) or a goods' buy-now (0) opens it. */
	static ActivityOther confirm(String encoded, String lines, String shops, String ifCart) {
		// setup() creates and resumes the page, so it sends its loading request at once. The "two"
		// array holds four strings: the URL-encoded cart_id[] form list, the lines as id|quantity
		// pairs each ending in a comma, a comma-ended list with one entry per line, and the ifcart
		// flag.
		return Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "11")
				.putExtra("two", new String[] {encoded, lines, shops, ifCart})).setup().get();
	}

	/** The text of the view with that id in the part of the page that holds the other view. */
	static String in(ActivityOther a, int part, int id) {
		// The same child id appears in more than one part of the page, so the lookup is scoped to
		// the part first.
		return ((TextView) a.findViewById(part).findViewById(id)).getText().toString();
	}

	static String total(ActivityOther a) {
		// The total text is reached through the submit button's parent, the bar that holds both.
		return ((TextView) ((View) a.findViewById(R.id.fragment_ensuer_oder_btn_submit).getParent()).findViewById(R.id.tv_all_price))
				.getText().toString();
	}

	static String address(ActivityOther a) {
		// Lays out the address list through row, then reads the name on its row 0.
		return ((TextView) row(a.findViewById(R.id.fragment_ensuer_oder_lv_address), 0).findViewById(R.id.item_address_tv_name))
				.getText().toString();
	}

	@Test
	public void cartLinesByStoreWithAddressAndFreightSubmitToPayment() {
		// An empty image for goods 5 must not stop its line from loading.
		ShopState.find("goods", "goods_id", "5").put("goods_image", "");
		for (String goods : new String[] {"3", "5"}) {
			ShopState.insert("carts", ShopServer.map("cart_id", "", "member_id", "2", "goods_id", goods, "shop_id", "0", "goods_num", "1"));
		}
		signIn("buyer", "123456");
		// Three lines of one unit each: goods 312.00 plus freight 10.00 gives 322.00.
		ActivityOther page = confirm("&cart_id%5B%5D=1%7C1&cart_id%5B%5D=2%7C1&cart_id%5B%5D=3%7C1", "1|1,2|1,3|1,", "1,0,0,", "1");
		waitFor(() -> total(page).startsWith("总运费"));
		assertEquals("总运费：￥10.00  商品合计：￥312.00  本店合计：￥322.00", total(page));
		assertEquals("收货人名字: 李买家", address(page));
		ListView stores = page.findViewById(R.id.fragment_ensuer_oder_lv_storedetail);
		// The three lines fall into two stores, one row each.
		assertEquals(2, stores.getAdapter().getCount());
		assertEquals("居家好物", ((TextView) row(stores, 1).findViewById(R.id.tv_title)).getText().toString());

		click(page.findViewById(R.id.fragment_ensuer_oder_btn_submit));
		ActivityOther pay = next(page, ActivityOther.class);
		assertTrue(page.isFinishing());
		String paySn = pay.getIntent().getStringExtra("pay_sn");
		// Submitting creates one order per store, both under one pay_sn and in state "10", and
		// empties member 2's cart.
		assertEquals(2, ShopState.all("orders", "pay_sn", paySn).size());
		assertEquals("10", ShopState.all("orders", "pay_sn", paySn).get(1).get("order_state"));
		assertTrue(ShopState.all("carts", "member_id", "2").isEmpty());
		// row 0 of the pay screen opens its order, whose detail shows each of its goods on its own row
		ListView orders = pay.findViewById(R.id.lv_list);
		waitFor(() -> orders.getAdapter().getCount() == 2);
		orders.performItemClick(null, 0, 0);
		ActivityOther detail = next(pay, ActivityOther.class);
		ListView goods = detail.findViewById(R.id.lv_list);
		// The detail list has no adapter until its goods have loaded.
		waitFor(() -> goods.getAdapter() != null);
		assertEquals("大红袍 200g", cell(goods, 0, R.id.tv_good));
		assertEquals("牛肉干 100g", cell(goods, 1, R.id.tv_good));
	}

	@Test
	public void buyNowPaidByBalanceAfterPayPasswordOpensTheReward() {
		signIn("shopowner", "123456");
		ActivityOther page = confirm("&cart_id%5B%5D=2%7C1", "2|1,", "1,", "0");
		waitFor(() -> total(page).startsWith("总运费"));
		// The balance part shows the available balance, and switches to the used amount only after
		// the pay password is accepted. A wrong password gives an error toast and keeps the dialog
		// open.
		assertEquals("当前可用余额为：￥2000.00", in(page, R.id.fragment_ensuer_oder_layout_balance, R.id.tv_price));
		click(page.findViewById(R.id.fragment_ensuer_oder_layout_balance));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_company)).setText("111111");
		click(dialog.findViewById(R.id.btn_login));
		waitForToast("支付密码错误");
		((EditText) dialog.findViewById(R.id.ed_company)).setText("654321");
		click(dialog.findViewById(R.id.btn_login));
		waitFor(() -> in(page, R.id.fragment_ensuer_oder_layout_balance, R.id.tv_price).equals("使用余额为：￥2000.00"));

		click(page.findViewById(R.id.fragment_ensuer_oder_btn_submit));
		ActivityGetBoundsFinsih reward = next(page, ActivityGetBoundsFinsih.class);
		Map<String, String> order = ShopState.rows("orders").get(ShopState.rows("orders").size() - 1);
		assertEquals("20", order.get("order_state"));
		// Paying 128.00 from 2000.00 leaves 1872.00.
		assertEquals("1872.00", ShopState.find("members", "member_id", "1").get("available_predeposit"));
		waitFor(() -> text(reward, R.id.tv_quan).equals("￥6.40"));
		assertEquals("店主小王邀请小伙伴一起领取小铺红包", text(reward, R.id.tv_t_title));
		assertNotSentInClear("buy/check_pay_passwd", "buy/buy_step2", "apps/order_pay", "payment/return");
	}

	@Test
	public void payPasswordDialogIsShownAgainWhenTheScreenIsRecreated() {
		signIn("shopowner", "123456");
		// A controller is kept, rather than using confirm, so that the test can recreate the
		// activity.
		ActivityController<ActivityOther> page = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "11")
				.putExtra("two", new String[] {"&cart_id%5B%5D=2%7C1", "2|1,", "1,", "0"})).setup();
		waitFor(() -> total(page.get()).startsWith("总运费"));
		click(page.get().findViewById(R.id.fragment_ensuer_oder_layout_balance));
		// recreate destroys and rebuilds the activity, and the rebuilt page must show the password
		// dialog again.
		page.recreate();
		waitFor(() -> total(page.get()).startsWith("总运费"));
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ed_company).isShown());
	}

	@Test
	public void outOfStockIsRefusedAndSubmitCanBeRetried() {
		signIn("buyer", "123456");
		ShopState.find("goods", "goods_id", "2").put("goods_storage", "0");
		ActivityOther page = confirm("&cart_id%5B%5D=1%7C1", "1|1,", "1,", "1");
		// With no stock, the first load is refused with a toast.
		waitForToast("抱歉你购买的商品某件库存不足");

		ShopState.find("goods", "goods_id", "2").put("goods_storage", "5");
		ActivityOther again = confirm("&cart_id%5B%5D=1%7C1", "1|1,", "1,", "1");
		waitFor(() -> total(again).startsWith("总运费"));
		// Stock drops to zero between load and submit. The submit is refused, and the button stays
		// enabled so that it can be tried again.
		ShopState.find("goods", "goods_id", "2").put("goods_storage", "0");
		View submit = again.findViewById(R.id.fragment_ensuer_oder_btn_submit);
		click(submit);
		waitForToast("抱歉，您购买的商品库存不足，请重购买");
		assertTrue(submit.isEnabled());
	}

	@Test
	public void addressIsChangedDeletedAndAddedAndTheOrderGoesThere() {
		// An extra address for member 2 makes the picker list two, so the second can be deleted.
		ShopState.insert("addresses", ShopServer.map("address_id", "", "member_id", "2", "true_name", "李老家", "mob_phone",
				"13800000009", "province_id", "16", "city_id", "230", "area_id", "2301", "area_info", "福建省福州市", "address", "老街1号"));
		signIn("buyer", "123456");
		ActivityOther page = confirm("&cart_id%5B%5D=1%7C1", "1|1,", "1,", "1");
		waitFor(() -> total(page).startsWith("总运费"));
		click(page.findViewById(R.id.fragment_ensuer_oder_layout_address));
		Intent choose = shadowOf(page).getNextStartedActivity();
		ShowAddressActivity addresses = Robolectric.buildActivity(ShowAddressActivity.class, choose).setup().get();
		click(row(addresses.findViewById(R.id.acitivty_showaddress_lv), 1).findViewById(R.id.item_address_selector_iv_del));
		waitForToast("删除地址成功");
		assertEquals(1, ShopState.all("addresses", "member_id", "2").size());
		click(addresses.findViewById(R.id.acitivty_showaddress_back));
		// The back click sets the picker's result; handing it to the page must leave the default
		// address chosen.
		shadowOf(page).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		assertEquals("收货人名字: 李买家", address(page));

		click(page.findViewById(R.id.fragment_ensuer_oder_layout_address_add));
		Intent add = shadowOf(page).getNextStartedActivity();
		EditTextActivity form = Robolectric.buildActivity(EditTextActivity.class, add).setup().get();
		String[] values = {"王新", "13900000001", null, "新路2号"};
		// The form has four fields. A null value marks the area field, which is filled through a
		// selector window instead of by typing.
		for (int i = 0; i < 4; i++) {
			EditText field = item(form, i).getEditText();
			if (values[i] == null) {
				click(field);
				// The selector opens in its own window, so its confirm button is looked up on the
				// last root view the window manager holds.
				WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
				String[] names = windows.getViewRootNames();
				click(windows.getRootView(names[names.length - 1]).findViewById(R.id.view_layout_areaselector_btn_query));
			} else {
				field.setText(values[i]);
			}
		}
		click(form.findViewById(R.id.acitivty_edittext_save));
		waitFor(form::isFinishing);
		shadowOf(page).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertEquals("收货人名字: 王新", address(page));

		click(page.findViewById(R.id.fragment_ensuer_oder_btn_submit));
		ActivityOther pay = next(page, ActivityOther.class);
		// The order's receiver name shows that the newly added address was used.
		assertEquals("王新", ShopState.find("orders", "pay_sn", pay.getIntent().getStringExtra("pay_sn")).get("reciver_name"));
	}

	@Test
	public void twoAddressesDeletedBeforeEitherAnswerAreBothRemoved() {
		for (String street : new String[] {"老街1号", "老街2号"}) {
			ShopState.insert("addresses", ShopServer.map("address_id", "", "member_id", "2", "true_name", "李老家", "mob_phone",
					"13800000009", "province_id", "16", "city_id", "230", "area_id", "2301", "area_info", "福建省福州市", "address", street));
		}
		signIn("buyer", "123456");
		ActivityOther page = confirm("&cart_id%5B%5D=1%7C1", "1|1,", "1,", "1");
		waitFor(() -> total(page).startsWith("总运费"));
		click(page.findViewById(R.id.fragment_ensuer_oder_layout_address));
		ShowAddressActivity addresses = Robolectric.buildActivity(ShowAddressActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		ListView list = addresses.findViewById(R.id.acitivty_showaddress_lv);
		// Both deletes go out while the server state is locked, so neither answer arrives before
		// both requests are sent. The list must still end with only the default address.
		synchronized (ShopServer.state()) {
			click(row(list, 1).findViewById(R.id.item_address_selector_iv_del));
			click(row(list, 2).findViewById(R.id.item_address_selector_iv_del));
		}
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(1, ShopState.all("addresses", "member_id", "2").size());
		assertEquals("用户名字: 李买家", cell(list, 0, R.id.item_address_selector_tv_name));
	}

	/**
	 * The pay_sn of seeded order 1, which copyOrder copies share.
	 */
	static final String PAY_SN = "710000000000000001";

	/** The result that the picker screen (started by the page for a result) gives, handed back to the page. */
	/** A voucher of buyer 2 at store 1, valid for a day; returns its id. */
	static String voucher(String price) {
		// The end date is now plus 86400 seconds, one day in Unix seconds. insert fills the blank
		// voucher_id, and the returned row carries it.
		return ShopState.insert("vouchers", ShopServer.map("voucher_id", "", "voucher_t_id", "1", "member_id", "2", "voucher_price", price,
				"voucher_limit", "50.00", "voucher_state", "1", "voucher_end_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400),
				"store_id", "1", "store_name", "茗香茶庄", "voucher_order_id", "")).get("voucher_id");
	}

	/** Copies the seeded order 1 (same pay_sn) as a new order; returns its id. */
	static String copyOrder() {
		// Copying into a new map leaves the seeded row as it was. Blanking order_id makes insert
		// assign the copy a new id.
		Map<String, String> copy = new LinkedHashMap<>(ShopState.find("orders", "order_id", "1"));
		copy.put("order_id", "");
		return ShopState.insert("orders", copy).get("order_id");
	}

	static void pick(ActivityOther page, int item) {
		// Must come right after the click that starts the picker, since getNextStartedActivity
		// removes the intent it returns.
		Intent picker = shadowOf(page).getNextStartedActivity();
		ActivityOther list = Robolectric.buildActivity(ActivityOther.class, picker).setup().get();
		ListView rows = list.findViewById(R.id.lv_list);
		// Clicking the row sets the picker's result, which receiveResult then delivers to the
		// page.
		rows.performItemClick(row(rows, item), item, item);
		shadowOf(page).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
	}

	@Test
	public void payWithRedPacketAndVoucherThenAlipayOrWechatLeavesTheOrderUnpaid() {
		voucher("8.00");
		signIn("buyer", "123456");
		ActivityOther page = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "19")
				.putExtra("pay_sn", PAY_SN)).setup().get();
		waitFor(() -> text(page, R.id.btn_get).equals("支付(￥88.00)"));
		// The buyer's seeded balance is 150.50; this test does not use it.
		assertEquals("当前可用余额为：￥150.50", text(page, R.id.tv_user_price));
		click(page.findViewById(R.id.ll_select_vou));
		pick(page, 0);
		assertEquals("10.00元", text(page, R.id.tv_v_prices));
		click(row(page.findViewById(R.id.lv_list), 0).findViewById(R.id.ll_select_vous));
		pick(page, 0);
		// A 10.00 red packet and an 8.00 voucher for order row 0 give 88.00 − 10.00 − 8.00 =
		// 70.00.
		assertEquals("支付(￥70.00)", text(page, R.id.btn_get));

		click(page.findViewById(R.id.btn_get));
		PayActivity pay = next(page, PayActivity.class);
		assertEquals("￥70.00", text(pay, R.id.tv_money));
		ListView ways = pay.findViewById(R.id.lv_list);
		// Paying by the way at row 1 fails with a toast. The order stays in state "10", but
		// already records the voucher and red-packet amounts.
		ways.performItemClick(row(ways, 1), 1, 1);
		waitForToast("支付失败");
		Map<String, String> order = ShopState.find("orders", "pay_sn", PAY_SN);
		assertEquals("10", order.get("order_state"));
		assertEquals("8.00", order.get("voucher_price"));
		assertEquals("10.00", order.get("bonus_amount"));

		ways.performItemClick(row(ways, 0), 0, 0);
		// Row 0's way ends with the loading view gone, the order still unpaid and the same toast.
		waitFor(() -> pay.findViewById(R.id.ll_bg_loading).getVisibility() == View.GONE);
		assertEquals("10", order.get("order_state"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void vouchersPickedForTwoOrdersGoEachWithItsOwnOrder() {
		// A second order under the same pay_sn doubles the amount to 176.00.
		String second = copyOrder();
		String[] ids = new String[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = voucher(i == 0 ? "8.00" : "5.00");
		}
		signIn("buyer", "123456");
		ActivityOther page = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "19")
				.putExtra("pay_sn", PAY_SN)).setup().get();
		waitFor(() -> text(page, R.id.btn_get).equals("支付(￥176.00)"));
		for (int i = 0; i < 2; i++) {
			click(row(page.findViewById(R.id.lv_list), i).findViewById(R.id.ll_select_vous));
			// Each order row opens its own picker and takes a different voucher, picking row i.
			pick(page, i);
		}
		click(page.findViewById(R.id.btn_get));
		PayActivity pay = next(page, PayActivity.class);
		// Each order gives one orderId|voucherId|price, entry, in list order: order 1 with the 8
		// voucher, then the copy with the 5 one.
		assertEquals("1|" + ids[0] + "|8," + second + "|" + ids[1] + "|5,", pay.getIntent().getStringExtra("voucher_id"));
	}

	@Test
	public void voucherPickedForAnOrderScrolledIntoViewCountsForThatOrder() {
		String last = "";
		// Five copies plus order 1 make six rows: 6 × 88.00 = 528.00.
		for (int i = 0; i < 5; i++) {
			last = copyOrder();
		}
		String voucher = voucher("8.00");
		signIn("buyer", "123456");
		ActivityOther page = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "19")
				.putExtra("pay_sn", PAY_SN)).setup().get();
		waitFor(() -> text(page, R.id.btn_get).equals("支付(￥528.00)"));
		ListView list = page.findViewById(R.id.lv_list);
		list.setSelection(5);
		// Position 5 is reached only after scrolling, and its voucher must count for the last
		// copy. That row shows 88.00 − 8.00 = 80.00, and the button shows 528.00 − 8.00 = 520.00.
		click(row(list, 5).findViewById(R.id.ll_select_vous));
		pick(page, 0);
		assertEquals("支付(￥520.00)", text(page, R.id.btn_get));
		assertEquals("80.00元", cell(list, 5, R.id.tv_all_price));
		click(page.findViewById(R.id.btn_get));
		assertEquals(last + "|" + voucher + "|8,", next(page, PayActivity.class).getIntent().getStringExtra("voucher_id"));
	}

	@Test
	public void unpaidOrderFromTheListPaidByBalanceShowsAsPaidInTheList() {
		// The pay password is stored as an md5 of its text, so the helper stores one the screen
		// can match.
		ShopState.find("members", "member_id", "2").put("member_paypwd", ShopState.md5("654321"));
		// With bonus 1 set to state "1", the red-packet picker has nothing to offer and only shows
		// a toast.
		ShopState.find("bonuses", "bonus_id", "1").put("bonus_state", "1");
		signIn("buyer", "123456");
		ActivityOther unpaid = open("3", 0).get();
		waitFor(() -> unpaid.findViewById(R.id.view_merchant_btn_cancle) != null);
		click(unpaid.findViewById(R.id.view_merchant_btn_cancle));
		ActivityOther page = next(unpaid, ActivityOther.class);
		waitFor(() -> text(page, R.id.btn_get).equals("支付(￥88.00)"));
		click(page.findViewById(R.id.ll_select_vou));
		assertEquals("红包为空", ShadowToast.getTextOfLatestToast());
		// The password is entered on a separate form screen whose result comes back to the page.
		// The balance then covers all of it: the button shows 0.00, and 150.50 − 88.00 leaves
		// 62.50.
		click(page.findViewById(R.id.ll_select_pay));
		Intent ask = shadowOf(page).getNextStartedActivity();
		EditTextActivity password = Robolectric.buildActivity(EditTextActivity.class, ask).setup().get();
		item(password, 0).getEditText().setText("654321");
		click(password.findViewById(R.id.acitivty_edittext_save));
		waitFor(password::isFinishing);
		shadowOf(page).receiveResult(ask, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
		assertEquals("支付(￥0.00)", text(page, R.id.btn_get));

		click(page.findViewById(R.id.btn_get));
		ActivityOther paid = next(page, ActivityOther.class);
		// Paying opens the order list with int extra "two" set to 1. Its child 2 is the paid
		// order, shown in the awaiting-shipment state.
		assertEquals(1, paid.getIntent().getIntExtra("two", 0));
		ViewGroup orders = paid.findViewById(R.id.fragment_my_order_scrollview_layout);
		waitFor(() -> orders.getChildCount() > 2);
		assertEquals("订单号：8000000000000001", ((TextView) orders.getChildAt(2).findViewById(R.id.view_merchant_tv_orderno)).getText().toString());
		assertEquals("待发货", ((TextView) orders.getChildAt(2).findViewById(R.id.view_merchant_tv_state)).getText().toString());
		assertEquals("20", ShopState.find("orders", "pay_sn", PAY_SN).get("order_state"));
		assertEquals("62.50", ShopState.find("members", "member_id", "2").get("available_predeposit"));
	}

	@Test
	public void rewardScreenShowsTheRedPacketSharesItAndOpensTheShop() {
		signIn("shopowner", "123456");
		ActivityGetBoundsFinsih reward = Robolectric.buildActivity(ActivityGetBoundsFinsih.class,
				new Intent().putExtra("type_id", "1")).setup().get();
		// For type_id "1" the screen loads a 50.00 red packet and one list row; btn_get shows an
		// alert.
		waitFor(() -> text(reward, R.id.tv_quan).equals("￥50.00"));
		assertEquals("恭喜你获得50.00元优惠券", text(reward, R.id.tv_quans));
		assertEquals(1, ((ListView) reward.findViewById(R.id.lv_view)).getAdapter().getCount());
		click(reward.findViewById(R.id.btn_get));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("你是第1领取小铺优惠卷的人"));

		click(reward.findViewById(R.id.btn_go_shop));
		MainActivity main = next(reward, MainActivity.class);
		assertEquals("我的", text(main, R.id.tv_main_title));
	}

	@Test
	public void alipayAnsweringPaidIsNotifiedAndCompletesTheOrder() {
		// The PayTask result is static, so the finally block clears it even when an assertion
		// fails; later tests would otherwise see this answer.
		PayTask.setResult("resultStatus={9000};memo={};result={}");
		try {
			signIn("buyer", "123456");
			ActivityOther page = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "19")
					.putExtra("pay_sn", PAY_SN)).setup().get();
			waitFor(() -> text(page, R.id.btn_get).equals("支付(￥88.00)"));
			click(page.findViewById(R.id.btn_get));
			PayActivity pay = next(page, PayActivity.class);
			ListView ways = pay.findViewById(R.id.lv_list);
			// With the canned success answer, row 1 pays: the order list opens and the server
			// records state "20" with payment code alipay.
			ways.performItemClick(row(ways, 1), 1, 1);
			ActivityOther list = next(pay, ActivityOther.class);
			assertEquals("3", list.getIntent().getStringExtra("one"));
			assertEquals("20", ShopState.find("orders", "pay_sn", PAY_SN).get("order_state"));
			assertEquals("alipay", ShopState.find("orders", "pay_sn", PAY_SN).get("payment_code"));
		} finally {
			PayTask.setResult(null);
		}
	}
}
