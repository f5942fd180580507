/*
 * Drives the cart screen against the stub shop server. Each test seeds or edits ShopState rows,
 * signs in, opens the cart and waits for the title count. It then clicks rows and checks both the
 * widgets and the server rows they change. Server changes are awaited with waitFor before the test
 * asserts on views that the answers refresh. Tests that scroll call row again after setSelection,
 * so each lookup sees the views now on screen.
 */
package com.valdevik.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class CartTest extends AppTest {
	/** The n-th row of the list, laid out. */
	static View row(ListView list, int n) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 400);
		return list.getChildAt(n - list.getFirstVisiblePosition());
	}

	@Test
	public void cartTicksChangesQuantityRemovesAndChecksOut() {
		signIn("buyer", "123456");
		ActivityOther cart = open("12", 0).get();
		waitFor(() -> text(cart, R.id.fragmetn_shop_car_tv_title).equals("购物车(1)"));
		ListView list = cart.findViewById(R.id.fragment_shop_car_layout_listview);
		View row = row(list, 0);
		assertEquals("大红袍 200g", text(cart, R.id.item_shop_car_list_contant_tv_storename));
		assertEquals("茗香茶庄", text(cart, R.id.item_shop_car_list_top_tv_shopname));

		click(cart.findViewById(R.id.fragment_shop_car_btn_clear));
		// With nothing ticked, check-out only shows a toast and starts no screen.
		assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
		click(row.findViewById(R.id.item_shop_car_list_contant_checkbox));
		assertEquals("结算(1)", text(cart, R.id.fragment_shop_car_btn_clear));
		// One ticked line at quantity 1 gives the 128.00 total.
		assertEquals("128.00", text(cart, R.id.fragment_shop_car_tv_allprive));

		click(row.findViewById(R.id.item_shop_car_list_contant_btn_add));
		// The plus button first changes goods_num on the server. The row's count view shows again
		// only after the answer is handled, so both are awaited.
		waitFor(() -> "2".equals(ShopState.find("carts", "cart_id", "1").get("goods_num")));
		waitFor(() -> row.findViewById(R.id.item_shop_car_list_contant_tv_count).getVisibility() == View.VISIBLE);
		assertEquals("2", text(cart, R.id.item_shop_car_list_contant_tv_count));

		click(cart.findViewById(R.id.fragment_shop_car_btn_clear));
		// Check-out passes the ticked lines as cart id and quantity, here "1|2," for cart 1 at
		// quantity 2.
		Intent confirm = shadowOf(cart).getNextStartedActivity();
		assertEquals("11", confirm.getStringExtra("one"));
		assertEquals("1|2,", confirm.getStringArrayExtra("two")[1]);

		click(row.findViewById(R.id.item_shop_car_list_contant_btn_remove));
		waitFor(() -> ShopState.find("carts", "cart_id", "1") == null);
		waitForToast("删除商品成功");
		click(cart.findViewById(R.id.fragment_shop_car_btn_clear));
		assertEquals("购物车为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowsKeepTheirOwnTickAndQuantityAfterScrollWithinStock() {
		// Five more carts for member 2, plus the seeded one, give the six lines that the title
		// counts.
		for (String goods : new String[] {"1", "3", "4", "5", "6"}) {
			ShopState.insert("carts", ShopServer.map("cart_id", "", "member_id", "2", "goods_id", goods, "shop_id", "0", "goods_num", "1"));
		}
		// Goods 2 has one unit in stock, so raising row 0 from 1 to 2 is refused and goods_num
		// stays 1.
		ShopState.find("goods", "goods_id", "2").put("goods_storage", "1");
		signIn("buyer", "123456");
		ActivityOther cart = open("2", 3).get();
		waitFor(() -> text(cart, R.id.fragmetn_shop_car_tv_title).equals("购物车(6)"));
		ListView list = cart.findViewById(R.id.fragment_shop_car_layout_listview);
		click(row(list, 0).findViewById(R.id.item_shop_car_list_contant_btn_add));
		waitForToast("修改商品数量失败，可能库存不够");
		assertEquals("1", ShopState.find("carts", "cart_id", "1").get("goods_num"));

		click(row(list, 1).findViewById(R.id.item_shop_car_list_contant_checkbox));
		click(cart.findViewById(R.id.fragmetn_shop_car_tv_editall));
		// Switching to edit mode must keep the tick on row 1, so its checkbox background stays the
		// ticked drawable.
		assertEquals(R.drawable.car_check_on, shadowOf(row(list, 1).findViewById(R.id.item_shop_car_list_contant_checkbox)
				.getBackground()).getCreatedFromResId());
		assertEquals("全部完成", text(cart, R.id.fragmetn_shop_car_tv_editall));

		list.setSelection(5);
		// After scrolling, row 5 may be a recycled view, yet its plus must reach cart 6 and update
		// that row's own count.
		View last = row(list, 5);
		click(last.findViewById(R.id.item_shop_car_list_contant_btn_add));
		waitFor(() -> "2".equals(ShopState.find("carts", "cart_id", "6").get("goods_num")));
		waitFor(() -> "2".equals(((TextView) last.findViewById(R.id.item_shop_car_list_contant_tv_storecount)).getText().toString()));

		click(last.findViewById(R.id.item_shop_car_list_top_layout_shop));
		Intent store = shadowOf(cart).getNextStartedActivity();
		assertEquals("9", store.getStringExtra("one"));
		assertEquals("2", store.getStringExtra("two"));
	}

	@Test
	public void quantityAnswerForARowScrolledAwayIsKept() {
		for (String goods : new String[] {"1", "3", "4", "5", "6"}) {
			ShopState.insert("carts", ShopServer.map("cart_id", "", "member_id", "2", "goods_id", goods, "shop_id", "0", "goods_num", "1"));
		}
		signIn("buyer", "123456");
		ActivityOther cart = open("2", 3).get();
		waitFor(() -> text(cart, R.id.fragmetn_shop_car_tv_title).equals("购物车(6)"));
		ListView list = cart.findViewById(R.id.fragment_shop_car_layout_listview);
		// Any server code that locks the same object waits for this block. The quantity answer for
		// row 1 therefore arrives only after that row has scrolled off screen.
		synchronized (ShopServer.state()) {
			click(row(list, 1).findViewById(R.id.item_shop_car_list_contant_btn_add));
			list.setSelection(5);
			row(list, 5);
		}
		// The answer must still land in adapter item 1's data under "three".
		waitFor(() -> "2".equals(((Map<?, ?>) list.getAdapter().getItem(1)).get("three")));
	}

	@Test
	public void cartReloadedAfterATickedLineLeftItTicksNothing() {
		ShopState.insert("carts", ShopServer.map("cart_id", "", "member_id", "2", "goods_id", "3", "shop_id", "0", "goods_num", "1"));
		signIn("buyer", "123456");
		ActivityController<ActivityOther> screen = open("12", 0);
		ActivityOther cart = screen.get();
		waitFor(() -> text(cart, R.id.fragmetn_shop_car_tv_title).equals("购物车(2)"));
		ListView list = cart.findViewById(R.id.fragment_shop_car_layout_listview);
		click(row(list, 0).findViewById(R.id.item_shop_car_list_contant_checkbox));
		// The ticked line is deleted on the server directly, so only the reload on resume can drop
		// it from the screen.
		ShopState.rows("carts").remove(ShopState.find("carts", "cart_id", (String) ((Map<?, ?>) list.getAdapter().getItem(0)).get("cart_id")));
		screen.pause().resume();
		waitFor(() -> text(cart, R.id.fragmetn_shop_car_tv_title).equals("购物车(1)"));
		assertFalse(((CheckBox) row(list, 0).findViewById(R.id.item_shop_car_list_contant_checkbox)).isChecked());
		// After the reload, the remaining line is unticked and check-out counts zero.
		assertEquals("结算(0)", text(cart, R.id.fragment_shop_car_btn_clear));
	}
}
