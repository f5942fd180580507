/*
 * Robolectric tests for the seller pages shown in ActivityOther: favourites, goods off sale,
 * friend links, fans and partners, the attract-fans page, the cloud library, and the limits on
 * shelf, favourites and following. Most tests sign in as the shop owner, sometimes seed extra rows
 * straight into ShopState, and wait on a grid adapter's count. They then tap a cell's icon through
 * tap and check the toast, the grid and the stored rows. names and shadowTitle are shared with
 * MyShopTest.
 */
package com.valdevik.myshop;

import static com.valdevik.myshop.MyShopTest.names;
import static com.valdevik.myshop.MyShopTest.shadowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActiviyMyShopOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class SellerPagesTest extends AppTest {
	static GridView grid(ActivityOther other, int id) {
		// Lookups are scoped to the grid_conten container that holds the page.
		return ((ViewGroup) other.findViewById(R.id.grid_conten)).findViewById(id);
	}

	static void tap(GridView grid, int position, int button) {
		// Builds a fresh cell for the position with no convertView and clicks one of its buttons,
		// which acts on the item the adapter holds there now.
		click(grid.getAdapter().getView(position, null, grid).findViewById(button));
	}

	@Test
	public void favouritesListAgainOnResumeAndRemoveShelveShare() {
		signIn("shopowner", "123456");
		ActivityController<ActivityOther> controller = open("4", 3);
		GridView grid = grid(controller.get(), R.id.gv_myshop);
		// pb_view is a sibling of the grid; it turning GONE is what the waits take as the end of a
		// load.
		View loading = ((ViewGroup) grid.getParent()).findViewById(R.id.pb_view);
		waitFor(() -> loading.getVisibility() == View.GONE);
		// opening it again asks for the first page again
		controller.pause().resume();
		waitFor(() -> loading.getVisibility() == View.GONE);
		assertEquals("大红袍 200g", names(grid));

		tap(grid, 0, R.id.iv_del);
		waitForToast("添加商品成功");
		// Goods 2 may sit on other shops' shelves too, so only rows with shop_id "1" are counted,
		// and exactly one is expected.
		assertEquals(1, ShopState.all("shop_goods", "goods_id", "2").stream().filter(r -> r.get("shop_id").equals("1")).count());
		tap(grid, 0, R.id.iv_share);
		assertEquals("大红袍 200g", shadowTitle(ShadowAlertDialog.getLatestAlertDialog()));
		tap(grid, 0, R.id.iv_love);
		// iv_love on a favourites cell removes the favourite; the grid drops to zero because this
		// member had only that one.
		waitFor(() -> grid.getAdapter().getCount() == 0);
		assertTrue(ShopState.all("favorites", "member_id", "1").isEmpty());
	}

	@Test
	public void offSaleGoodsPageDeleteFavouriteAndOpen() {
		signIn("shopowner", "123456");
		// seven more goods taken off sale on shop 1's shelf: two pages
		for (int i = 0; i < 7; i++) {
			// An empty id lets insert assign a new one, so the seven rows do not clash.
			ShopState.insert("shop_goods", ShopServer.map("id", "", "shop_id", "1", "goods_id", "7"));
		}
		ActivityOther other = open("4", 4).get();
		GridView grid = grid(other, R.id.gv_myshop);
		// The first page shows six cells. Scrolling to the end loads the next page, reaching
		// eight: the seven seeded rows plus the one already off sale.
		waitFor(() -> grid.getAdapter().getCount() == 6);
		scrollToEnd(grid);
		waitFor(() -> grid.getAdapter().getCount() == 8);
		assertEquals("紫砂茶具套装", ((Map<?, ?>) grid.getAdapter().getItem(7)).get("goods_name"));

		tap(grid, 0, R.id.iv_love);
		waitFor(() -> ShopState.all("favorites", "goods_id", "7").size() == 1);
		// The row id is captured before the delete, because afterwards cell 0 holds another row.
		String first = (String) ((Map<?, ?>) grid.getAdapter().getItem(0)).get("id");
		tap(grid, 0, R.id.iv_del);
		waitFor(() -> ShopState.find("shop_goods", "id", first) == null);
		// After the delete the grid still has eight cells, and the last one is now empty.
		waitFor(() -> ((Map<?, ?>) grid.getAdapter().getItem(7)).get("goods_name") == null);

		grid.performItemClick(null, 0, 0);
		// A filled cell opens ActivityOther with one "8".
		assertEquals("8", Shadows.shadowOf(other).getNextStartedActivity().getStringExtra("one"));
		// an empty cell opens my shop on the main screen
		grid.performItemClick(null, 7, 7);
		assertEquals(MainActivity.class.getName(), Shadows.shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		// Before MainActivity starts, the page stores open_store "1" in prefs.
		assertEquals("1", PrefsUtil.getString2(other, "open_store"));
	}

	@Test
	public void friendLinksOpenTheFriendsShopAndRemoveTheFriend() {
		signIn("shopowner", "123456");
		ActivityOther other = open("4", 6).get();
		// On this page, the list is a GridView with the id lv_list.
		GridView grid = grid(other, R.id.lv_list);
		waitFor(() -> grid.getAdapter().getCount() == 1);
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("老陈茶友铺", ((TextView) row.findViewById(R.id.tv_t_title)).getText().toString());

		click(row.findViewById(R.id.btn_cancles));
		ActiviyMyShopOther shop = next(other, ActiviyMyShopOther.class);
		waitFor(() -> "老陈茶友铺".equals(text(shop, R.id.tv_t_title)));
		// The row built earlier is still bound to the first friend, so btn_cancle on it removes
		// that friend after the shop screen has opened.
		click(row.findViewById(R.id.btn_cancle));
		waitFor(() -> grid.getAdapter().getCount() == 0);
		assertTrue(ShopState.all("friends", "member_id", "1").isEmpty());
	}

	static String tabTitle(ActivityOther centre) {
		// Reads tv_title inside rl_view, because the cells' titles use the same id.
		return ((TextView) ((ViewGroup) centre.findViewById(R.id.rl_view)).findViewById(R.id.tv_title)).getText().toString();
	}

	@Test
	public void fansAndPartnersGridsReloadAndOpenTheMembersShop() {
		signIn("shopowner", "123456");
		ActivityOther centre = open("1", 1).get();
		GridView tabs = centre.findViewById(R.id.gv_title);
		// Tab 3 brings up the fans grid; it is checked by both its count and the tab title.
		tabs.performItemClick(null, 3, 3);
		waitFor(() -> centre.findViewById(R.id.lv_list) != null && ((GridView) centre.findViewById(R.id.lv_list)).getAdapter().getCount() == 2);
		GridView fans = centre.findViewById(R.id.lv_list);
		assertEquals("我的粉丝", tabTitle(centre));
		assertEquals("买家小李", cell(fans, 0, R.id.tv_title));

		// new fans (six of them partners too), then pull down: the grid is read again; pull up: the next page (none)
		ShopState.insert("friends", ShopServer.map("id", "", "member_id", "3", "shop_id", "1"));
		for (int i = 0; i < 6; i++) {
			// insert returns the stored row, from which the newly assigned member_id is read.
			String id = ShopState.insert("members", ShopServer.map("member_id", "", "member_nickname", "粉丝" + i, "member_avatar", "")).get("member_id");
			ShopState.insert("friends", ShopServer.map("id", "", "member_id", id, "shop_id", "1"));
			ShopState.insert("partners", ShopServer.map("id", "", "shop_id", "1", "member_id", id));
		}
		PullToRefreshScrollView refresh = centre.findViewById(R.id.pull_refresh_scrollview);
		pull(refresh, 300);
		waitFor(() -> fans.getAdapter().getCount() == 9);
		pull(refresh, -300);
		// isRefreshing is asserted right after the pull, so the following wait covers a load that
		// did start and then ended.
		assertTrue(refresh.isRefreshing());
		waitFor(() -> !refresh.isRefreshing());
		assertEquals(9, fans.getAdapter().getCount());
		// while a second reload runs, the emptied grid still scrolls
		synchronized (ShopServer.state()) {
			pull(refresh, 300);
			assertTrue(showsItsItems(centre, fans));
		}
		waitFor(() -> fans.getAdapter().getCount() == 9);

		fans.performItemClick(null, 1, 1);
		ActiviyMyShopOther shop = next(centre, ActiviyMyShopOther.class);
		// The fan at position 1 opens the shop behind that member.
		waitFor(() -> "老陈茶友铺".equals(text(shop, R.id.tv_t_title)));

		tabs.performItemClick(null, 2, 2);
		waitFor(() -> "我的伙伴".equals(tabTitle(centre))
				&& ((GridView) centre.findViewById(R.id.lv_list)).getAdapter().getCount() == 7);
		GridView partners = centre.findViewById(R.id.lv_list);
		assertEquals("茶友老陈", cell(partners, 0, R.id.tv_title));
		// while a reload runs, the emptied grid still scrolls
		synchronized (ShopServer.state()) {
			pull(centre.findViewById(R.id.pull_refresh_scrollview), 300);
			assertTrue(showsItsItems(centre, partners));
		}
		waitFor(() -> partners.getAdapter().getCount() == 7);
		partners.performItemClick(null, 0, 0);
		// The partner's shop id is passed with 28992424 added, as in the friend link: 2 becomes
		// "28992426".
		assertEquals(String.valueOf(2 + 28992424), Shadows.shadowOf(centre).getNextStartedActivity().getStringExtra("result"));
	}

	@Test
	public void attractFansShowsTheShopPageAndShares() {
		signIn("shopowner", "123456");
		ActivityController<ActivityOther> controller = open("4", 7);
		// This button shows the shop page in a dialog holding a WebView.
		click(((ViewGroup) controller.get().findViewById(R.id.grid_conten)).findViewById(R.id.item_attactfans_btn_check));
		// the shown page comes back when the screen is rebuilt (a rotation)
		controller.recreate();
		WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_webview_webview);
		// The address carries shop_id 1, the signed-in owner's shop, and app_name android.
		assertEquals("http://www.shop.example/microshop/scene/duang/index.php?shop_id=1&app_name=android",
				Shadows.shadowOf(web).getLastLoadedUrl());
		click(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_webview_btn_share));
		assertEquals("小王的小店", shadowTitle(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void cloudLibraryAndShopWebPagesOfActivityOther() {
		signIn("shopowner", "123456");
		// Extra one "17" shows a list of seven shops; the first cell gives its name and on-sale
		// count.
		ActivityOther other = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "17")).setup().get();
		GridView grid = grid(other, R.id.lv_list);
		waitFor(() -> grid.getAdapter().getCount() == 7);
		assertEquals("茗香茶庄", cell(grid, 0, R.id.tv_name));
		assertEquals("在售商品3件", cell(grid, 0, R.id.tv_title));

		// Extra one "20" shows a WebView that loads the shop page from a different host than the
		// attract-fans dialog.
		ActivityOther qq = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "20")).setup().get();
		WebView web = qq.findViewById(R.id.fragment_webview_webview);
		assertEquals("http://www.mall.example/microshop/scene/duang/index.php?shop_id=1&app_name=android",
				Shadows.shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void fullShelfFullFavouritesAndOwnShopAreRefused() {
		signIn("shopowner", "123456");
		// After these inserts, shop 1 has six shop_goods rows, which is the count asserted later;
		// the preview grid shows five of them.
		for (String g : new String[] {"2", "3", "5"}) {
			ShopState.insert("shop_goods", ShopServer.map("id", "", "shop_id", "1", "goods_id", g));
		}
		// Five favourites are added for member 1; with the one already there, the favourites list
		// holds six.
		for (String g : new String[] {"1", "3", "5", "6", "7"}) {
			ShopState.insert("favorites", ShopServer.map("member_id", "1", "goods_id", g, "fav_time", "0"));
		}
		GridView favourites = grid(open("4", 3).get(), R.id.gv_myshop);
		waitFor(() -> favourites.getAdapter().getCount() == 6);
		assertEquals("纯棉四件套", ((Map<?, ?>) favourites.getAdapter().getItem(4)).get("goods_name"));
		tap(favourites, 4, R.id.iv_del);
		waitForToast("您的小店已经有6个商品");
		// The refused add leaves shop 1 with six shelf rows.
		assertEquals(6, ShopState.all("shop_goods", "shop_id", "1").size());

		ActivityOther preview = Robolectric.buildActivity(ActivityOther.class, new Intent().putExtra("one", "13")).setup().get();
		GridView shelf = grid(preview, R.id.gv_myshop);
		waitFor(() -> shelf.getAdapter().getCount() == 5);
		assertEquals("坚果礼盒", ((Map<?, ?>) shelf.getAdapter().getItem(1)).get("goods_name"));
		tap(shelf, 1, R.id.iv_love);
		waitForToast("您收藏的商品已达到6个");
		// Member 1 already has six favourites, so favouriting goods 4 is refused and no favourites
		// row for it appears.
		assertTrue(ShopState.all("favorites", "goods_id", "4").isEmpty());

		// my own shop cannot be followed: the heart stays as it is
		ActiviyMyShopOther own = Robolectric.buildActivity(ActiviyMyShopOther.class,
				new Intent().putExtra("result", String.valueOf(1 + 28992424))).setup().get();
		waitFor(() -> "小王的小店".equals(text(own, R.id.tv_t_title)));
		click(own.findViewById(R.id.iv_love));
		waitFor(() -> own.findViewById(R.id.pb_view).getVisibility() == View.GONE);
		assertTrue(!own.findViewById(R.id.iv_love).isSelected());
		// Only friends rows for shop 1 with member_id "1" matter here; fans from other members do
		// not affect the check.
		assertTrue(ShopState.all("friends", "shop_id", "1").stream().noneMatch(f -> f.get("member_id").equals("1")));
	}
}
