/*
 * Robolectric tests for the member's own shop: the main screen's shop tab, a ShopListFragment, the
 * shop preview in ActivityOther, and another member's shop in ActiviyMyShopOther. Each test signs
 * in as the shop owner and waits for a GridView to fill from the stub server. It then reads the
 * goods names through names, taps a cell's favourite, share or delete icon, and checks the grid
 * and the ShopState rows. Sharing is checked by the title of the latest AlertDialog, read through
 * shadowTitle.
 */
package com.valdevik.myshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActiviyMyShopOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.order.ShopListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class MyShopTest extends AppTest {
	/** The grid's goods names, "" for an empty cell. */
	static String names(GridView grid) {
		StringBuilder sb = new StringBuilder();
		// Each adapter item is read as a Map under goods_name, and a null name becomes "". So an
		// eight-cell grid holding two goods reads "a,b,,,,,," with seven commas.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Object name = ((Map<?, ?>) grid.getAdapter().getItem(i)).get("goods_name");
			// A comma goes before every item except the first, so an empty adapter gives "" and a
			// single item gives just its name.
			sb.append(i == 0 ? "" : ",").append(name == null ? "" : name);
		}
		return sb.toString();
	}

	@Test
	public void myCloudShopListsDeletesFavouritesSharesAndReloads() {
		signIn("shopowner", "123456");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		GridView tabs = main.findViewById(R.id.gv_main_foot);
		// Position 2 of the footer grid is the tab that shows the shop grid; the view argument is
		// passed as null.
		tabs.performItemClick(null, 2, 2);
		// The shop grid exists only after the tab switch, so the condition checks for it before
		// counting. On this tab it holds eight cells, with empty ones padding the shelf.
		waitFor(() -> main.findViewById(R.id.gv_myshop) != null && ((GridView) main.findViewById(R.id.gv_myshop)).getCount() == 8);
		GridView grid = main.findViewById(R.id.gv_myshop);
		assertEquals("铁观音 250g,坚果礼盒,,,,,,", names(grid));

		// getView with no convertView builds a fresh cell whose iv_love acts on item 1; the
		// favourites check shows that item is goods 4.
		click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_love));
		waitFor(() -> ShopState.all("favorites", "goods_id", "4").size() == 1);
		click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_share));
		// The share dialog is titled with the goods name of the cell that was tapped.
		assertEquals("铁观音 250g", shadowTitle(ShadowAlertDialog.getLatestAlertDialog()));

		click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_del));
		waitForToast("删除商品成功");
		assertNull(ShopState.find("shop_goods", "goods_id", "1"));
		// The remaining goods move up one place, and an empty cell keeps the count at eight.
		assertEquals("坚果礼盒,,,,,,,", names(grid));

		// the favourite set "updata": the next resume reloads the shelf from the server
		controller.pause().resume();
		// The count was already eight before the reload, so the wait also needs colle "1" on the
		// first item to see the fresh data.
		waitFor(() -> grid.getAdapter().getCount() == 8 && "1".equals(((Map<?, ?>) grid.getAdapter().getItem(0)).get("colle")));
		assertEquals("坚果礼盒,,,,,,,", names(grid));

		// Cell 5 is empty; tapping it changes the main screen's title, as the next line checks.
		grid.performItemClick(null, 5, 5);
		assertEquals("首页", text(main, R.id.tv_main_title));
	}

	@Test
	public void shopListOtherThanNumOneFillsItsGrid() {
		signIn("shopowner", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShopListFragment list = new ShopListFragment();
		Bundle bundle = new Bundle();
		// With num "2", the fragment shows only the two shelf goods, with no empty padding cells.
		bundle.putString("num", "2");
		list.setArguments(bundle);
		// The fragment's view exists only after the transaction runs, so the wait checks getView
		// before reading the grid.
		main.replaceFragment(list, main.getSupportFragmentManager(), R.id.grid_conten);
		waitFor(() -> list.getView() != null && ((GridView) list.getView().findViewById(R.id.gv_myshop)).getCount() == 2);
		assertEquals("铁观音 250g,坚果礼盒", names((GridView) list.getView().findViewById(R.id.gv_myshop)));
	}

	@Test
	public void twoGoodsDeletedBeforeTheFirstAnswerBothLeaveTheShelf() {
		signIn("shopowner", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.gv_main_foot)).performItemClick(null, 2, 2);
		waitFor(() -> main.findViewById(R.id.gv_myshop) != null && ((GridView) main.findViewById(R.id.gv_myshop)).getCount() == 8);
		GridView grid = main.findViewById(R.id.gv_myshop);
		// The second cell is built before the first delete, so its delete button is bound to
		// position 1 as the grid stood then.
		View second = grid.getAdapter().getView(1, null, grid);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_del).performClick();
		waitFor(() -> ShopState.find("shop_goods", "goods_id", "1") == null);
		// the second delete is asked before the first answer is shown, and answered after it
		synchronized (ShopServer.state()) {
			second.findViewById(R.id.iv_del).performClick();
			waitForToast("删除商品成功");
		}
		waitFor(() -> ShopState.find("shop_goods", "goods_id", "4") == null);
		// Both goods must leave the shelf: the result is eight empty cells, seven commas.
		waitFor(() -> names(grid).equals(",,,,,,,"));
	}

	@Test
	public void shopPreviewShowsHeaderAndGoodsAndActs() {
		signIn("shopowner", "123456");
		// Extra one "13" opens the page this test calls the shop preview; its header texts and
		// shelf grid sit in grid_conten.
		ActivityOther other = Robolectric.buildActivity(ActivityOther.class,
				new Intent().putExtra("one", "13")).setup().get();
		ViewGroup page = other.findViewById(R.id.grid_conten);
		GridView grid = page.findViewById(R.id.gv_myshop);
		waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals("小王的小店", ((TextView) page.findViewById(R.id.tv_t_title)).getText().toString());
		assertEquals("好货推荐", ((TextView) page.findViewById(R.id.tv_t_message)).getText().toString());
		assertEquals("铁观音 250g,坚果礼盒", names(grid));

		click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_love));
		waitFor(() -> ShopState.all("favorites", "goods_id", "4").size() == 1);
		// On this page iv_del adds the goods to the owner's shelf. The toast and the single
		// shop_goods row for goods 4 show that it is not added twice.
		click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_del));
		waitForToast("添加商品成功");
		assertEquals(1, ShopState.all("shop_goods", "goods_id", "4").size());
		click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_share));
		assertEquals("坚果礼盒", shadowTitle(ShadowAlertDialog.getLatestAlertDialog()));

		grid.performItemClick(null, 0, 0);
		// A tap on a cell starts ActivityOther with one "8" and the tapped item's whole map as the
		// serializable extra list.
		Intent detail = Shadows.shadowOf(other).getNextStartedActivity();
		assertEquals("8", detail.getStringExtra("one"));
		assertEquals("1", ((Map<?, ?>) detail.getSerializableExtra("list")).get("goods_id"));
	}

	@Test
	public void anotherMembersShopFromAFriendLinkFollowsSharesAndOpensGoods() {
		signIn("shopowner", "123456");
		// the friend link passes the shop id plus 28992424
		ActiviyMyShopOther shop = Robolectric.buildActivity(ActiviyMyShopOther.class,
				new Intent().putExtra("result", String.valueOf(2 + 28992424))).setup().get();
		GridView grid = shop.findViewById(R.id.gv_myshop);
		waitFor(() -> grid.getAdapter().getCount() == 1);
		assertEquals("老陈茶友铺", text(shop, R.id.tv_t_title));
		assertEquals("以茶会友", text(shop, R.id.tv_t_message));
		assertEquals("大红袍 200g", names(grid));

		// shop 1's owner follows shop 2: the heart opens on, stops following, and follows again
		View heart = shop.findViewById(R.id.iv_love);
		assertTrue(heart.isSelected());
		click(heart);
		// After the unfollow click, the test waits for pb_view to go GONE and then checks both the
		// friends table and the heart.
		waitFor(() -> shop.findViewById(R.id.pb_view).getVisibility() == View.GONE);
		assertTrue(ShopState.all("friends", "member_id", "1").isEmpty() && !heart.isSelected());
		click(heart);
		waitFor(() -> heart.isSelected());
		// Following again writes a friends row whose shop_id is 2, the shop id carried in the
		// result extra.
		assertEquals("2", ShopState.all("friends", "member_id", "1").get(0).get("shop_id"));

		click(shop.findViewById(R.id.btn_share));
		assertEquals("老陈茶友铺", shadowTitle(ShadowAlertDialog.getLatestAlertDialog()));
		grid.performItemClick(null, 0, 0);
		Intent detail = Shadows.shadowOf(shop).getNextStartedActivity();
		assertEquals("2", ((Map<?, ?>) detail.getSerializableExtra("list")).get("goods_id"));
		click(shop.findViewById(R.id.ll_back));
		// ll_back finishes the activity, so isFinishing turns true.
		assertTrue(shop.isFinishing());
	}

	static String shadowTitle(AlertDialog dialog) {
		// Robolectric keeps the title as a CharSequence. String.valueOf makes it comparable with a
		// String and turns a missing title into "null".
		return String.valueOf(Shadows.shadowOf(dialog).getTitle());
	}
}
