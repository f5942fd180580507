package com.valdevik.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.ActivitySearch;
import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home, categories, goods lists, search, store page and discover, each from where a user starts it. */
public class BrowseTest extends AppTest {
	static <T extends Activity> T start(Class<T> type, String one, Object two) {
		Intent intent = new Intent().putExtra("one", one);
		if (two instanceof Integer) {
			intent.putExtra("two", (Integer) two);
		} else {
			intent.putExtra("two", (String) two);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The grid or list with the id in the page the activity shows (its goods area before its frame). */
	static AdapterView<?> grid(Activity activity, int gridId) {
		for (int root : new int[] {R.id.rl_view, R.id.grid_conten, android.R.id.content}) {
			View view = activity.findViewById(root);
			if (view != null && view.findViewById(gridId) != null) {
				return view.findViewById(gridId);
			}
		}
		return null;
	}

	/** The texts of the view with the given id in each item of a grid or list, once it has count items. */
	static List<String> items(Activity activity, int gridId, int textId, int count) {
		waitFor(() -> grid(activity, gridId) != null && grid(activity, gridId).getAdapter() != null
				&& grid(activity, gridId).getAdapter().getCount() == count);
		AdapterView<?> grid = grid(activity, gridId);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			out.add(((TextView) item.findViewById(textId)).getText().toString());
		}
		return out;
	}

	static void clickItem(Activity activity, int gridId, int position) {
		AdapterView<?> grid = grid(activity, gridId);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	/** The detail opened from a list shows the goods asked for. */
	static void assertDetail(Activity from, String name) {
		ActivityStoreDetailed detail = next(from, ActivityStoreDetailed.class);
		waitFor(() -> text(detail, R.id.tv_goods_name).equals(name));
	}

	/** Drawn with the real font sizes, as the grids' heights are set for them. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void homeListsStoresOfAreaCityTilePickerAndOpensDetail() {
		ShopState.find("goods", "goods_id", "2").put("area_id", "39");
		ShopState.find("goods", "goods_id", "6").put("area_id", "39");
		ActivityOther home = start(ActivityOther.class, "18", null);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(List.of("铁观音 250g", "牛肉干 100g"), items(home, R.id.lv_list4, R.id.tv_title, 2));
		// the 8 brand tiles and the 8 brand names, each whole inside its grid
		assertTrue(showsItsItems(home, home.findViewById(R.id.lv_list)) && showsItsItems(home, home.findViewById(R.id.lv_list5)));
		clickItem(home, R.id.lv_list3, 2);
		waitFor(() -> items(home, R.id.lv_list4, R.id.tv_title, 4).equals(List.of("大红袍 200g", "坚果礼盒", "不粘锅 28cm", "纯棉四件套")));
		assertTrue(showsItsItems(home, home.findViewById(R.id.lv_list4)));

		click(home.findViewById(R.id.btn_alls));
		SelectAddressActivity picker = next(home, SelectAddressActivity.class);
		List<String> cities = items(picker, R.id.lvShow, R.id.tv_nick, 16);
		assertEquals("巴音郭楞蒙古自治州", cities.get(0));
		int guangzhou = cities.indexOf("广州市");
		clickItem(picker, R.id.lvShow, guangzhou);
		Shadows.shadowOf(home).receiveResult(Shadows.shadowOf(home).peekNextStartedActivityForResult().intent, 2,
				Shadows.shadowOf(picker).getResultIntent());
		assertEquals("广州市", text(home, R.id.btn_alls));
		waitFor(() -> items(home, R.id.lv_list4, R.id.tv_title, 2).equals(List.of("铁观音 250g", "牛肉干 100g")));

		clickItem(home, R.id.lv_list4, 1);
		assertDetail(home, "牛肉干 100g");
	}

	@Test
	public void homeTilesOpenTheirGoodsLists() {
		ActivityOther home = start(ActivityOther.class, "18", null);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		waitFor(() -> ((AdapterView<?>) home.findViewById(R.id.lv_list2)).getAdapter() != null);
		// the promo panels and 更多店铺 open stores 76, 141 and 158, the category tiles stores 81 and 243
		click(home.findViewById(R.id.lv_yunone));
		assertEquals(List.of("武夷岩茶礼盒", "福鼎白茶饼"), opened(home, 2));
		click(home.findViewById(R.id.lv_yuntwo));
		assertEquals(List.of("玫瑰精华面霜", "补水面膜 10片"), opened(home, 2));
		click(home.findViewById(R.id.ll_old));
		assertEquals(List.of("竹编收纳篮", "手工麦芽糖"), opened(home, 2));
		clickItem(home, R.id.lv_list2, 0);
		assertEquals(List.of("阿胶糕 500g", "维E护手霜"), opened(home, 2));
		clickItem(home, R.id.lv_list2, 1);
		assertEquals(List.of("全棉毛巾 3条", "保温杯 500ml"), opened(home, 2));
		// the brand tiles open categories 625, 597 and 605
		clickItem(home, R.id.lv_list, 1);
		assertEquals(List.of("玫瑰精华面霜", "补水面膜 10片", "维E护手霜"), opened(home, 3));
		clickItem(home, R.id.lv_list, 2);
		assertEquals(List.of("竹编收纳篮", "全棉毛巾 3条", "保温杯 500ml"), opened(home, 3));
		clickItem(home, R.id.lv_list, 0);
		ActivityStoreDetailed brand = next(home, ActivityStoreDetailed.class);
		assertEquals(List.of("武夷岩茶礼盒", "福鼎白茶饼", "手工麦芽糖", "阿胶糕 500g"), items(brand, R.id.gv_myshop, R.id.tv_name, 4));
		clickItem(brand, R.id.gv_myshop, 0);
		assertDetail(brand, "武夷岩茶礼盒");
	}

	/** The goods names of the list that the activity opened last. */
	static List<String> opened(Activity from, int count) {
		return items(next(from, ActivityStoreDetailed.class), R.id.gv_myshop, R.id.tv_name, count);
	}

	@Test
	public void categoriesLeftListRightGridAndCategoryGoods() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.btn_all));
		ActivityStoreDetailed cats = next(main, ActivityStoreDetailed.class);
		assertEquals(List.of("食品", "家居"), items(cats, R.id.lv_list, R.id.tv_title, 2));
		assertEquals(List.of("茶叶", "零食", "食品饮料"), items(cats, R.id.gv_title, R.id.tv_title, 3));
		clickItem(cats, R.id.lv_list, 1);
		waitFor(() -> items(cats, R.id.gv_title, R.id.tv_title, 4).contains("床品"));
		clickItem(cats, R.id.gv_title, 0);
		ActivityStoreDetailed goods = next(cats, ActivityStoreDetailed.class);
		// 厨具 holds the pan and the off-sale tea set: only the pan shows
		assertEquals(List.of("不粘锅 28cm"), items(goods, R.id.gv_myshop, R.id.tv_name, 1));
	}

	@Test
	public void goodsListPagesAtTheEndOfTheScroll() {
		// 好货推荐 (good_goods): by sales, 7 a page, the off-sale goods and the spec variants left out
		ActivityStoreDetailed list = start(ActivityStoreDetailed.class, "6", 3);
		assertEquals("保温杯 500ml", items(list, R.id.gv_myshop, R.id.tv_name, 7).get(0));
		// scrolled to the end again before the next page came: that page comes, and no other page after it (for a second)
		synchronized (ShopServer.state()) {
			scrollToEnd(list.findViewById(R.id.gv_myshop));
			scrollToEnd(list.findViewById(R.id.gv_myshop));
		}
		items(list, R.id.gv_myshop, R.id.tv_name, 14);
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> grid(list, R.id.gv_myshop).getAdapter().getCount() != 14 || System.currentTimeMillis() > end);
		assertEquals(14, grid(list, R.id.gv_myshop).getAdapter().getCount());
		scrollToEnd(list.findViewById(R.id.gv_myshop));
		assertEquals("铁观音 250g", items(list, R.id.gv_myshop, R.id.tv_name, 16).get(15));
	}

	@Test
	public void searchListsGoodsWhoseNameHoldsTheWords() {
		ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
		items(search, R.id.gv_myshop, R.id.tv_name, 7);
		click(search.findViewById(R.id.btn_search));
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.ed_view)).setText("牛肉 干");
		click(search.findViewById(R.id.btn_search));
		assertEquals(List.of("牛肉干 100g"), items(search, R.id.gv_myshop, R.id.tv_name, 1));
		click(search.findViewById(R.id.ll_back));
		assertTrue(search.isFinishing());
	}

	@Test
	public void storePageListsTheStoresGoods() {
		ActivityOther store = start(ActivityOther.class, "9", "2");
		assertEquals(List.of("坚果礼盒", "不粘锅 28cm", "纯棉四件套"), items(store, R.id.gv_contents, R.id.tv_name, 3));
		clickItem(store, R.id.gv_contents, 2);
		assertDetail(store, "纯棉四件套");
	}

	@Test
	public void brandCentreListsSpecialities() {
		ActivityStoreDetailed brands = start(ActivityStoreDetailed.class, "5", null);
		// the speciality area is the last area_id of the link
		assertEquals(List.of("大红袍 200g"), items(brands, R.id.gv_myshop, R.id.tv_name, 1));
	}

	@Test
	public void discoverSharesGoodsWithCollectOnEachAndShowsTheSecondTab() {
		signIn("shopowner", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickItem(main, R.id.gv_main_foot, 1);
		List<String> shared = items(main, R.id.gv_myshop, R.id.tv_name, 10);
		// by commission: the off-sale tea set (the highest) is left out
		assertEquals("铁观音 250g", shared.get(0));
		AdapterView<?> grid = grid(main, R.id.gv_myshop);
		click(grid.getAdapter().getView(shared.indexOf("牛肉干 100g"), null, grid).findViewById(R.id.iv_love));
		waitFor(() -> ShopState.all("favorites", "goods_id", "3").size() == 1);

		clickItem(main, R.id.gv_title, 1);
		ViewGroup pager = main.findViewById(R.id.vp_view);
		AdapterView<?> demo = pager.getChildAt(1).findViewById(R.id.gv_myshop);
		assertEquals(10, demo.getAdapter().getCount());
		assertEquals("La Bastide Laurent", ((TextView) demo.getAdapter().getView(0, null, demo).findViewById(R.id.tv_e_name)).getText());
	}
}
