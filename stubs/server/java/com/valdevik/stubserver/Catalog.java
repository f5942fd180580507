package com.valdevik.stubserver;

import static com.valdevik.stubserver.ShopServer.json;
import static com.valdevik.stubserver.ShopServer.map;
import static com.valdevik.stubserver.ShopServer.xml;
import static com.valdevik.stubserver.ShopServer.xmlTag;
import static com.valdevik.stubserver.ShopState.all;
import static com.valdevik.stubserver.ShopState.find;
import static com.valdevik.stubserver.ShopState.rows;

import com.valdevik.stubserver.ShopServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server stand-in, catalogue area: categories, goods lists, search, the home page by area,
 * goods detail and pictures, the cart count. Favourites are table "favorites" (member_id,
 * goods_id), carts table "carts" (cart_id, member_id, goods_id, shop_id, goods_num).
 */
final class Catalog {
	private Catalog() {
	}

	public static void register(ShopServer s) {
		s.register("apps/all_cat", c -> "<p>" + xml("list", all("categories", "gc_parent_id", "0"), "gc_id", "gc_name") + "</p>");
		s.register("apps/right_cat", c -> {
			String parent = c.p("id").isEmpty() ? all("categories", "gc_parent_id", "0").get(0).get("gc_id") : c.p("id");
			return "<p>" + xml("list", all("categories", "gc_parent_id", parent), "gc_id", "gc_name", "gc_img") + "</p>";
		});
		s.register("apps/home", c -> "<p>" + xml("list", listed(all("goods", "area_id", c.p("area_id"))), "goods_marketprice",
				"goods_price", "goods_name", "store_id", "goods_id", "goods_commonid", "goods_image") + "</p>");
		s.register("apps/cats", Catalog::search);
		s.register("search/goods", Catalog::search);
		s.register("apps/goods", c -> c.p("shop_good_id").isEmpty() && c.p("id").isEmpty() && c.p("goods_id").isEmpty()
				? search(c) : detail(c));
		s.register("apps/good_goods", c -> {
			List<Map<String, String>> goods = listed(rows("goods"));
			goods.sort(Comparator.comparing((Map<String, String> g) -> Integer.parseInt(g.get("goods_salenum"))).reversed());
			return goodsList(c, c.page(goods, 7));
		});
		s.register("apps/store_index", c -> goodsList(c, c.page(listed(all("goods", "store_id", c.p("store_id"))), 7)));
		s.register("apps/goods_img", c -> {
			Map<String, String> g = goodsOf(c);
			return g == null ? "<p></p>" : "<p>" + xmlTag("images", g.get("goods_image"))
					+ xmlTag("images", g.get("goods_image").replace(".png", "_2.png")) + "</p>";
		});
		s.register("apps/cart_num", c -> json(map("cart_num", String.valueOf(cartCount(c)))));
	}

	/** Goods by category (or its sub categories), else by store, and by keyword (keyword or Mica). */
	private static String search(Call c) {
		String catid = c.p("catid");
		String keyword = c.p("keyword").isEmpty() ? c.p("Mica") : c.p("keyword");
		boolean isCat = find("categories", "gc_id", catid) != null;
		boolean isStore = !isCat && find("stores", "store_id", catid) != null;
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> g : listed(rows("goods"))) {
			boolean inCat = !isCat || inCategory(g, catid);
			boolean inStore = !isStore || catid.equals(g.get("store_id"));
			if (inCat && inStore && g.get("goods_name").contains(keyword)) {
				out.add(g);
			}
		}
		return goodsList(c, c.page(out, 7));
	}

	/** True when the goods is of the category or of one of its sub categories. */
	static boolean inCategory(Map<String, String> g, String catid) {
		Map<String, String> cat = find("categories", "gc_id", g.get("gc_id"));
		return catid.equals(g.get("gc_id")) || cat != null && catid.equals(cat.get("gc_parent_id"));
	}

	/** Goods that lists show: on sale, one row per goods_commonid (a spec variant is only reached from its detail). */
	static boolean listed(Map<String, String> g) {
		return Orders.onSale(g) && g.get("goods_id").equals(g.get("goods_commonid"));
	}

	static List<Map<String, String>> listed(List<Map<String, String>> goods) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> g : goods) {
			if (listed(g)) {
				out.add(g);
			}
		}
		return out;
	}

	/** {"goods_list":[…]} of the goods. */
	static String goodsList(Call c, List<Map<String, String>> goods) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> g : goods) {
			list.add(goodsItem(c, g, "0"));
		}
		return json(ShopServer.obj("goods_list", list));
	}

	/** One goods_list entry; id is the shop shelf row when listed from a shop, else the goods id. */
	static Map<String, String> goodsItem(Call c, Map<String, String> g, String shelfId) {
		Map<String, String> shelf = find("shop_goods", "id", shelfId);
		Map<String, String> item = map("goods_id", g.get("goods_id"), "id", shelf == null ? g.get("goods_id") : shelfId,
				"shop_id", shelf == null ? memberShopId(c) : shelf.get("shop_id"));
		for (String f : new String[] {"goods_commonid", "goods_name", "goods_price", "goods_image", "store_id"}) {
			item.put(f, g.get(f));
		}
		item.put("colle", isFavourite(c, g) ? "1" : "0");
		item.put("point", g.get("points"));
		item.put("store_rate1", g.get("store_rate1"));
		item.put("goods_jingle", g.get("goods_jingle"));
		return item;
	}

	static String memberShopId(Call c) {
		Map<String, String> shop = c.member() == null ? null : find("shops", "member_id", c.member().get("member_id"));
		return shop == null ? "0" : shop.get("shop_id");
	}

	static boolean isFavourite(Call c, Map<String, String> g) {
		for (Map<String, String> f : all("favorites", "goods_id", g.get("goods_id"))) {
			if (c.member() != null && c.member().get("member_id").equals(f.get("member_id"))) {
				return true;
			}
		}
		return false;
	}

	static int cartCount(Call c) {
		int n = 0;
		if (c.member() != null) {
			for (Map<String, String> row : all("carts", "member_id", c.member().get("member_id"))) {
				n += Integer.parseInt(row.get("goods_num"));
			}
		}
		return n;
	}

	/** The goods asked for by shop_good_id (a shop shelf row), id or goods_id. */
	static Map<String, String> goodsOf(Call c) {
		Map<String, String> shelf = find("shop_goods", "id", c.p("shop_good_id"));
		String id = shelf != null ? shelf.get("goods_id") : c.p("goods_id").isEmpty() ? c.p("id") : c.p("goods_id");
		return find("goods", "goods_id", id);
	}

	/**
	 * The spec pickers of a goods whose variants (rows sharing its goods_commonid) carry spec_color
	 * and spec_size: list1 the colours, list2 the sizes, listx the variant ids by colour then size,
	 * listxx this variant's "colour,size,"; nothing for goods without specs.
	 */
	private static String specs(Map<String, String> g) {
		if (g.get("spec_color") == null) {
			return "";
		}
		List<String> colors = new ArrayList<>();
		List<String> sizes = new ArrayList<>();
		List<Map<String, String>> variants = all("goods", "goods_commonid", g.get("goods_commonid"));
		for (Map<String, String> v : variants) {
			if (!colors.contains(v.get("spec_color"))) {
				colors.add(v.get("spec_color"));
			}
			if (!sizes.contains(v.get("spec_size"))) {
				sizes.add(v.get("spec_size"));
			}
		}
		StringBuilder ids = new StringBuilder();
		for (String color : colors) {
			for (String size : sizes) {
				String id = g.get("goods_id");
				for (Map<String, String> v : variants) {
					id = color.equals(v.get("spec_color")) && size.equals(v.get("spec_size")) ? v.get("goods_id") : id;
				}
				ids.append(ids.length() == 0 ? "" : ",").append(id);
			}
		}
		return xmlTag("listx", ids.toString()) + xmlTag("listxx", g.get("spec_color") + "," + g.get("spec_size") + ",")
				+ "<list1>" + values(colors) + "</list1><list2>" + values(sizes) + "</list2>";
	}

	private static String values(List<String> values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			sb.append("<lists>").append(xmlTag("value", v)).append("</lists>");
		}
		return sb.toString();
	}

	/** Seed: the bedding set (goods 6) comes in two colours and two sizes, variants 8 to 10. */
	static void seed() {
		String[][] specs = {{"6", "白色", "1.5m", "299.00"}, {"8", "白色", "1.8m", "329.00"}, {"9", "灰色", "1.5m", "299.00"},
				{"10", "灰色", "1.8m", "329.00"}};
		Map<String, String> main = find("goods", "goods_id", "6");
		for (String[] s : specs) {
			Map<String, String> v = s[0].equals("6") ? main : ShopState.insert("goods", new LinkedHashMap<>(main));
			v.putAll(map("goods_id", s[0], "spec_color", s[1], "spec_size", s[2], "goods_price", s[3]));
		}
	}

	/** Goods detail as XML (read by text search and DOM: every field once, compact, one root). */
	private static String detail(Call c) {
		Map<String, String> g = goodsOf(c);
		if (g == null) {
			return "<p></p>";
		}
		Map<String, String> shelf = find("shop_goods", "id", c.p("shop_good_id"));
		Map<String, String> shop = shelf == null ? null : find("shops", "shop_id", shelf.get("shop_id"));
		Map<String, String> store = find("stores", "store_id", g.get("store_id"));
		Map<String, String> row = map("shop_id", shop == null ? memberShopId(c) : shop.get("shop_id"),
				"brand_pic", "", "store_name", store.get("store_name"), "shop_name", shop == null ? "" : shop.get("shop_name"),
				"cart_goods_num", String.valueOf(cartCount(c)), "colle", isFavourite(c, g) ? "1" : "0");
		for (String f : new String[] {"goods_name", "goods_id", "goods_price", "goods_marketprice", "store_id",
				"goods_storage", "goods_freight", "goods_salenum", "store_rate1", "points"}) {
			row.put(f, g.get(f));
		}
		return "<p>" + specs(g) + xmlTag("goods_body", g.get("goods_body")) + xmlTag("goods_jingle", g.get("goods_jingle"))
				+ xmlTag("store_qq", store.get("store_qq")) + xml("list", List.of(row), "goods_name", "goods_id", "shop_id",
						"goods_price", "goods_marketprice", "brand_pic", "store_id", "store_name", "goods_storage", "shop_name",
						"goods_freight", "cart_goods_num", "goods_salenum", "store_rate1", "points", "colle")
				+ "</p>";
	}
}
