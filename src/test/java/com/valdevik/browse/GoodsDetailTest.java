/*
 * Drives the goods detail screen through its actions against the stub shop server, which the base
 * class resets before each test. Every test opens the detail through open(), which passes the same
 * row a goods list click would and waits until the goods name is shown. Tests that need a member
 * call signInAsMain first. Actions are done by clicks and pick, then checked through toasts,
 * started intents, dialogs and the server's tables read with ShopState.
 */
package com.valdevik.browse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.webapp.ActiviyMyShopOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.ActivityLogin;
import com.valdevik.yunmai.order.QrCodeDialogFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The goods detail (StoreDetailFragment) as a goods list item opens it, and each of its actions. */
public class GoodsDetailTest extends AppTest {
	/** The detail as GoodsListItemClickListener opens it: ActivityStoreDetailed "4" with the list's row. */
	static ActivityStoreDetailed open(String goodsId) {
		Map<String, String> g = ShopState.find("goods", "goods_id", goodsId);
		// Map.of throws on a null value, so every field used here must be present in the goods
		// row. The copy into a HashMap makes the extra go through the Serializable putExtra
		// overload.
		HashMap<String, String> row = new HashMap<>(Map.of("goods_id", goodsId, "goods_commonid", g.get("goods_commonid"),
				"shop_id", "1", "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"),
				"store_id", g.get("store_id"), "goods_image", g.get("goods_image"), "colle", "0"));
		ActivityStoreDetailed detail = Robolectric.buildActivity(ActivityStoreDetailed.class,
				new Intent().putExtra("one", "4").putExtra("list", row)).setup().get();
		// Waiting for the name ensures the detail's server answer has arrived and been shown
		// before any test step reads or clicks the screen.
		waitFor(() -> text(detail, R.id.tv_goods_name).equals(g.get("goods_name")));
		return detail;
	}

	/** Signs in, and clears the "reload" flag of the sign-in as MainActivity does when it shows. */
	static void signInAsMain() {
		signIn("shopowner", "123456");
		// This must come after signIn, because signIn only returns once the member_id has been
		// stored.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "shop_imag_flag", "0");
	}

	static void pick(ActivityStoreDetailed detail, int gridId, int position) {
		AdapterView<?> grid = detail.findViewById(gridId);
		// getChildAt reads laid-out children, so the grid must already show at least position + 1
		// items.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void showsGoodsWithSpecsAndAddsTheChosenSpecAndQuantityToTheCart() {
		signInAsMain();
		ActivityStoreDetailed detail = open("6");
		assertEquals("￥299.00", text(detail, R.id.tv_new_price));
		assertEquals("库存：100", text(detail, R.id.tv_factory));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_all).getVisibility());
		assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.gv_color)).getAdapter().getCount());
		waitFor(() -> ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_view)).getAdapter().getCount() == 2);
		waitFor(() -> text(detail, R.id.tv_cart_num).equals("0"));

		// Picks the second colour and then the second size; the order matters, because the sizes
		// grid is read after the colour choice.
		pick(detail, R.id.gv_color, 1);
		pick(detail, R.id.gv_size, 1);
		click(detail.findViewById(R.id.btn_del));
		click(detail.findViewById(R.id.btn_del));
		click(detail.findViewById(R.id.btn_add));
		// Two minus clicks and one plus click leave 2, so when the count starts at 1 the minus
		// button stops at 1.
		assertEquals("2", text(detail, R.id.ed_view));
		click(detail.findViewById(R.id.btn_add_car));
		// The badge shows the quantity added, not the number of cart rows.
		waitFor(() -> text(detail, R.id.tv_cart_num).equals("2"));
		assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
		// 灰色 1.8m is variant 10
		assertEquals("2", ShopState.find("carts", "goods_id", "10").get("goods_num"));
	}

	@Test
	public void signingInFromTheDetailReloadsItWithEachSpecAndPictureOnce() {
		ActivityStoreDetailed detail = open("6");
		waitFor(() -> ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_view)).getAdapter().getCount() == 2);
		// signed in from the detail (its favourite shows once it has reloaded), then back on it
		signIn("shopowner", "123456");
		// The favourite goes straight into the table after sign-in, so only a reload of the detail
		// can show the filled star.
		ShopState.insert("favorites", ShopServer.map("member_id", "1", "goods_id", "6"));
		// Pausing and then resuming acts as a return to the detail from the sign-in screen.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(detail);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
		waitFor(() -> Shadows.shadowOf(((ImageView) detail.findViewById(R.id.iv_love)).getDrawable()).getCreatedFromResId() == R.drawable.btn_star);
		// The counts stay at 2 after the reload, so specs and pictures are not appended twice.
		assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.gv_color)).getAdapter().getCount());
		assertEquals(2, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_view)).getAdapter().getCount());
		pick(detail, R.id.gv_color, 1);
		pick(detail, R.id.gv_size, 1);
		click(detail.findViewById(R.id.btn_add_car));
		waitFor(() -> text(detail, R.id.tv_cart_num).equals("1"));
		assertEquals("1", ShopState.find("carts", "goods_id", "10").get("goods_num"));
	}

	@Test
	public void notSignedInAddToCartOpensSignIn() {
		ActivityStoreDetailed detail = open("1");
		click(detail.findViewById(R.id.btn_add_car));
		assertEquals(ActivityLogin.class.getName(),
				Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// Nothing reached the server's carts for the member.
		assertTrue(ShopState.all("carts", "member_id", "1").isEmpty());
	}

	@Test
	public void buyNowOpensOrderConfirmationWithChosenSpecAndQuantity() {
		signInAsMain();
		ActivityStoreDetailed detail = open("6");
		pick(detail, R.id.gv_color, 1);
		click(detail.findViewById(R.id.btn_add));
		click(detail.findViewById(R.id.btn_buy));
		// getNextStartedActivity takes the intent off the queue, so the next call sees the
		// following start.
		Intent buy = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals(ActivityOther.class.getName(), buy.getComponent().getClassName());
		assertEquals("11", buy.getStringExtra("one"));
		assertArrayEquals(new String[] {"&cart_id%5B%5D=9%7C2", "9|2,", "1,", "0"}, buy.getStringArrayExtra("two"));
	}

	@Test
	public void favouriteTogglesAndPutOnMyShopUntilSixGoods() {
		signInAsMain();
		ActivityStoreDetailed detail = open("3");
		click(detail.findViewById(R.id.ll_love));
		waitForToast("收藏成功");
		assertEquals(1, ShopState.all("favorites", "goods_id", "3").size());
		click(detail.findViewById(R.id.ll_love));
		waitForToast("成功删除收藏");
		assertTrue(ShopState.all("favorites", "goods_id", "3").isEmpty());

		click(detail.findViewById(R.id.ll_del));
		waitForToast("商品上架成功");
		// Six goods fill the shelf: if shelf holds 4, the two inserted rows bring it to 6, which
		// the assertion checks.
		int shelf = ShopState.all("shop_goods", "shop_id", "1").size();
		for (String id : new String[] {"5", "6"}) {
			ShopState.insert("shop_goods", ShopServer.map("id", "", "shop_id", "1", "goods_id", id));
		}
		assertEquals(6, shelf + 2);
		ActivityStoreDetailed full = open("2");
		click(full.findViewById(R.id.ll_del));
		// The refusal toast comes and the count stays at 6, so no row was added.
		waitForToast("您的小店已经有6个商品");
		assertEquals(6, ShopState.all("shop_goods", "shop_id", "1").size());
	}

	@Test
	public void shareQrCodeContactSellerAndStoreAndPromoterPages() {
		signInAsMain();
		ActivityStoreDetailed detail = open("4");
		// The share message needs the first picture's link, so the pictures must have loaded
		// first.
		waitFor(() -> ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_view)).getAdapter().getCount() > 0);
		click(detail.findViewById(R.id.ll_share));
		ShadowAlertDialog share = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("坚果礼盒", share.getTitle());
		assertEquals("每日坚果\nhttp://www.shop.example/shop/index.php?act=goods&op=index&id=4"
				+ "\nhttp://www.shop.example/data/upload/shop/store/goods/2/goods_4.png", share.getMessage());

		click(detail.findViewById(R.id.iv_zing));
		QrCodeDialogFragment qr = null;
		// The last QR fragment is kept; if none is found, qr stays null and the assertion below
		// fails on it.
		for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
			qr = f instanceof QrCodeDialogFragment ? (QrCodeDialogFragment) f : qr;
		}
		assertNotNull(((ImageView) qr.getDialog().findViewById(R.id.iv_zing)).getDrawable());

		click(detail.findViewById(R.id.fragment_store_detailed_layout_chat));
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10002",
				Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
		// With checkActivities on, starting an intent that no activity handles throws, which makes
		// the app show its toast; switching it off again lets later steps start activities.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(detail.findViewById(R.id.fragment_store_detailed_layout_chat));
		assertEquals("请安装qq后在点击", ShadowToast.getTextOfLatestToast());
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		click(detail.findViewById(R.id.tv_message));
		Intent store = Shadows.shadowOf(detail).getNextStartedActivity();
		assertEquals("9", store.getStringExtra("one"));
		assertEquals("2", store.getStringExtra("two"));

		// from a shop's shelf row the detail names the promoting shop, which opens that shop
		ActivityStoreDetailed shelf = Robolectric.buildActivity(ActivityStoreDetailed.class,
				new Intent().putExtra("shop_good_id", "1")).setup().get();
		// Opened only by shop_good_id, the detail has to load the shelf row to name the promoting
		// shop.
		waitFor(() -> text(shelf, R.id.tv_messagemine).contains("小王的小店"));
		click(shelf.findViewById(R.id.tv_messagemine));
		Intent shop = Shadows.shadowOf(shelf).getNextStartedActivity();
		assertEquals(ActiviyMyShopOther.class.getName(), shop.getComponent().getClassName());
		assertEquals("1", shop.getStringExtra("result"));
	}
}
