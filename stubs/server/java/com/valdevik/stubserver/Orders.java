/*
 * Serves the shop app's cart, checkout, payment and order calls from in-memory tables; WeChat Pay
 * and Alipay are imitated locally, so no payment service is ever contacted.
 */
package com.valdevik.stubserver;

import static com.valdevik.stubserver.ShopServer.both;
import static com.valdevik.stubserver.ShopServer.json;
import static com.valdevik.stubserver.ShopServer.map;
import static com.valdevik.stubserver.ShopServer.obj;
import static com.valdevik.stubserver.ShopServer.xml;
import static com.valdevik.stubserver.ShopServer.xmlTag;
import static com.valdevik.stubserver.ShopState.IMG;
import static com.valdevik.stubserver.ShopState.all;
import static com.valdevik.stubserver.ShopState.find;
import static com.valdevik.stubserver.ShopState.insert;
import static com.valdevik.stubserver.ShopState.rows;

import com.valdevik.stubserver.ShopServer.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server stand-in, orders area: the cart, buying (addresses, freight, pay password, one order
 * per store under one pay_sn, stock taken), paying with the balance, a red packet and vouchers,
 * the order lists and their actions (cancel, receive, logistics, evaluation, refunds) and the
 * orders of a member's shop; plus the rest of the catalogue (gift, old and speciality lists,
 * brands, the cloud library, cities) and of the shop shelf (favourites, add to / delete from the
 * shop, my shop, earn, off-sale and favourite lists). WeChat cannot pay here, and Alipay only when a
 * test sets its stand-in to answer paid: else what the balance, red packet and vouchers leave open
 * stays unpaid.
 * Tables: carts (cart_id, member_id, goods_id, shop_id, goods_num); addresses (address_id,
 * member_id, true_name, mob_phone, province_id, city_id, area_id, area_info, address); orders (see
 * newOrder); order_goods (rec_id, order_id, goods_id, goods_commonid, goods_name, goods_price,
 * goods_num, goods_image, goods_pay_price, store_id, shop_id, buyer_id); evaluations; refunds (see
 * refund); areas; brands; and ShopState's vouchers, bonuses and bonus_types. Amounts are "0.00"
 * strings, times unix seconds, order_state 0 cancelled, 10 unpaid, 20 paid, 30 sent, 40 received.
 * A payment of at least 100.00 earns the payer a red packet (a bonus_types row) to share.
 */
final class Orders {
	/** The shop's WeChat app id (as the app registers it) and its WeChat Pay merchant number. */
	static final String WX_APP_ID = "wx0valdevik0app";
	static final String WX_PARTNER_ID = "1900000109";

	private Orders() {
	}

	public static void register(ShopServer s) {
		s.register("apps/cart", Orders::cart);
		s.register("cart/add", Orders::cartAdd);
		s.register("cart/update", Orders::cartUpdate);
		s.register("cart/del", c -> {
			Map<String, String> row = own("carts", "cart_id", c.p("cart_id"), c);
			return rows("carts").remove(row) ? json(map("state", "true", "msg", "删除成功"))
					: json(map("state", "false", "msg", "删除失败"));
		});
		s.register("apps/buy_goods2", Orders::buyGoods);
		s.register("apps/address", c -> "<p>" + xml("list", c.member() == null ? List.of()
				: all("addresses", "member_id", mid(c)), "address_id", "area_info", "address", "mob_phone", "true_name",
				"area_id", "city_id") + "</p>");
		s.register("buy/change_addr", c -> json(map("content", freight(c.p("freight_hash")).isEmpty() ? "[]"
				: json(freight(c.p("freight_hash"))))));
		s.register("buy/add_addr", Orders::addAddress);
		s.register("buy/del_addr", c -> rows("addresses").remove(own("addresses", "address_id", c.p("id"), c)) ? ""
				: json(map("msg", "删除失败")));
		s.register("buy/check_pay_passwd", c -> json(map("msg", c.member() != null && payPassword(c.member(),
				c.p("password")) ? "支付密码正确" : "支付密码错误")));
		s.register("buy/buy_step2", Orders::buyStep2);
		s.register("apps/order_pay", Orders::orderPay);
		s.register("payment/return", c -> json(map("state", "true")));
		s.register("payment/check_pay", Orders::checkPay);
		s.register("apps/pay", Orders::pay);
		s.register("payment/index", Orders::paymentIndex);
		s.register("payment/alipay", c -> open(group(c, c.p("pay_sn"), "10")) > 0 ? "true" : "false");
		s.register("payment/notify", Orders::alipayNotify);
		s.register("payment/wxpay", Orders::wxpay);
		s.register("apps/order", Orders::orderList);
		s.register("apps/order_show", Orders::orderShow);
		s.register("apps/order_cancle", Orders::cancel);
		s.register("apps/receive", Orders::receive);
		s.register("apps/deliver", Orders::deliver);
		s.register("member_evaluate/add", Orders::evaluate);
		s.register("apps/member_refund", Orders::refundList);
		s.register("buyer_center/add_reback", Orders::refund);
		s.register("member_refund/add_refund", Orders::refund);
		s.register("apps/seller_order", Orders::sellerOrders);
		// the rest of the catalogue
		s.register("apps/gift", c -> Catalog.goodsList(c, c.page(all("goods", "is_gift", "1"), 7)));
		s.register("apps/old", c -> Catalog.goodsList(c, c.page(all("goods", "is_old", "1"), 7)));
		s.register("techan/search", Orders::techan);
		s.register("apps/brand_top", c -> {
			Map<String, Map<String, String>> classes = new LinkedHashMap<>();
			for (Map<String, String> b : rows("brands")) {
				classes.putIfAbsent(b.get("b_id"), map("brand_class", b.get("brand_class"), "b_id", b.get("b_id")));
			}
			return "<p>" + xml("list", new ArrayList<>(classes.values()), "brand_class", "b_id") + "</p>";
		});
		s.register("apps/brand_tj", c -> {
			List<Map<String, String>> ads = new ArrayList<>();
			for (Map<String, String> b : all("brands", "brand_recommend", "1")) {
				ads.add(map("adv_pic", IMG + "brand/adv_" + b.get("brand_id") + ".png"));
			}
			return "<p>" + xml("list", ads, "adv_pic") + "</p>";
		});
		s.register("apps/brand_img", c -> "<p>" + xml("list", c.p("b_id").isEmpty() ? rows("brands")
				: all("brands", "b_id", c.p("b_id")), "brand_pic", "brand_id") + "</p>");
		for (String[] f : new String[][] {{"brand_desc", "brand_desc"}, {"brand_certify", "certify"},
				{"brand_service", "brand_service"}}) {
			s.register("apps/" + f[0], c -> "<p>" + xml("list", brandRows(c.p("brand")), f[1]) + "</p>");
		}
		s.register("apps/yunku2", c -> {
			List<Map<String, String>> out = new ArrayList<>();
			for (Map<String, String> st : rows("stores")) {
				int n = 0;
				for (Map<String, String> g : all("goods", "store_id", st.get("store_id"))) {
					n += onSale(g) ? 1 : 0;
				}
				out.add(map("intro", "在售商品" + n + "件",
						"images_url", IMG + "store/store_" + st.get("store_id") + ".png", "name", st.get("store_name")));
			}
			return "<p>" + xml("list", out, "intro", "images_url", "name") + "</p>";
		});
		s.register("apps/city_sel", c -> "<p>" + xml("list", all("areas", "area_deep", "2"), "area_id", "area_name") + "</p>");
		// the shop shelf and favourites
		s.register("ajax/add_to_colle", Orders::collect);
		s.register("ajax/add_to_shop", Orders::addToShop);
		s.register("search/dele_shop_good", Orders::deleteShopGoods);
		s.register("apps/myshop", Orders::myShop);
		s.register("apps/share", c -> {
			List<Map<String, String>> goods = new ArrayList<>();
			for (Map<String, String> g : rows("goods")) {
				if (Catalog.listed(g) && cents(g.get("store_rate1")) > 0) {
					goods.add(g);
				}
			}
			goods.sort(Comparator.comparing((Map<String, String> g) -> cents(g.get("store_rate1"))).reversed());
			return Catalog.goodsList(c, c.page(goods, 10));
		});
		s.register("apps/offsale", c -> {
			List<Map<String, String>> list = new ArrayList<>();
			for (Map<String, String> row : c.page(offsale(Catalog.memberShopId(c)), 6)) {
				list.add(Catalog.goodsItem(c, find("goods", "goods_id", row.get("goods_id")), row.get("id")));
			}
			return json(obj("goods_list", list));
		});
		s.register("apps/colle", c -> {
			List<Map<String, String>> goods = new ArrayList<>();
			for (Map<String, String> f : c.member() == null ? List.<Map<String, String>>of() : all("favorites", "member_id", mid(c))) {
				goods.add(find("goods", "goods_id", f.get("goods_id")));
			}
			return Catalog.goodsList(c, c.page(goods, 6));
		});
	}

	// ----- helpers -----

	static String mid(Call c) {
		return c.member().get("member_id");
	}

	/** The row of the table whose field has the value and that belongs to the signed-in member, or null. */
	static Map<String, String> own(String table, String field, String value, Call c) {
		for (Map<String, String> row : all(table, field, value)) {
			if (c.member() != null && mid(c).equals(row.get(row.containsKey("buyer_id") ? "buyer_id" : "member_id"))) {
				return row;
			}
		}
		return null;
	}

	static long cents(String s) {
		try {
			return Math.round(Double.parseDouble(s) * 100);
		} catch (Exception e) {
			return 0;
		}
	}

	static String money(long cents) {
		return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
	}

	static int count(String s) {
		return s.trim().matches("\\d{1,9}") ? Integer.parseInt(s.trim()) : 0;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String time(String unix) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(unix) * 1000));
	}

	/** The goods by goods_id, else by goods_commonid (the app sends either under goods_id). */
	static Map<String, String> goods(String id) {
		Map<String, String> g = find("goods", "goods_id", id);
		return g != null ? g : find("goods", "goods_commonid", id);
	}

	static boolean onSale(Map<String, String> g) {
		return g != null && !"0".equals(g.get("goods_state"));
	}

	/** The pay password check: the app sends it in plain text; the member's is kept as its md5. */
	static boolean payPassword(Map<String, String> m, String password) {
		return !password.isEmpty() && m.get("member_paypwd").equals(ShopState.md5(password));
	}

	/** The shelf rows of a shop whose goods are off sale. */
	static List<Map<String, String>> offsale(String shopId) {
		List<Map<String, String>> shelf = new ArrayList<>();
		for (Map<String, String> row : all("shop_goods", "shop_id", shopId)) {
			if (!onSale(find("goods", "goods_id", row.get("goods_id")))) {
				shelf.add(row);
			}
		}
		return shelf;
	}

	// ----- cart -----

	private static String cart(Call c) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> row : c.member() == null ? List.<Map<String, String>>of() : all("carts", "member_id", mid(c))) {
			Map<String, String> g = find("goods", "goods_id", row.get("goods_id"));
			Map<String, String> store = find("stores", "store_id", g.get("store_id"));
			out.add(map("goods_price", g.get("goods_price"), "goods_num", row.get("goods_num"),
					"store_name", store == null ? "" : store.get("store_name"),
					"goods_total", money(cents(g.get("goods_price")) * Long.parseLong(row.get("goods_num"))),
					"goods_image", g.get("goods_image"), "store_id", g.get("store_id"), "goods_name", g.get("goods_name"),
					"shop_id", row.get("shop_id"), "cart_id", row.get("cart_id"), "goods_id", g.get("goods_id")));
		}
		return "<p>" + xml("list", out, "goods_price", "goods_num", "store_name", "goods_total", "goods_image", "store_id",
				"goods_name", "shop_id", "cart_id", "goods_id") + "</p>";
	}

	private static String cartAdd(Call c) {
		if (c.member() == null) {
			return json(map("status", "7", "msg", "请先登录"));
		}
		Map<String, String> g = goods(c.p("goods_id"));
		int qty = count(c.p("quantity"));
		if (!onSale(g)) {
			return json(map("msg", "该商品已下架"));
		}
		if (qty < 1) {
			return json(map("msg", "购买数量不正确"));
		}
		String shop = c.p("shop_id").isEmpty() ? "0" : c.p("shop_id");
		Map<String, String> row = null;
		for (Map<String, String> r : all("carts", "member_id", mid(c))) {
			if (r.get("goods_id").equals(g.get("goods_id")) && r.get("shop_id").equals(shop)) {
				row = r;
			}
		}
		int total = qty + (row == null ? 0 : Integer.parseInt(row.get("goods_num")));
		if (total > Integer.parseInt(g.get("goods_storage"))) {
			return json(map("state", "shortage", "msg", "库存不足，该商品仅剩" + g.get("goods_storage") + "件"));
		}
		if (row == null) {
			insert("carts", map("cart_id", "", "member_id", mid(c), "goods_id", g.get("goods_id"), "shop_id", shop,
					"goods_num", String.valueOf(total)));
		} else {
			row.put("goods_num", String.valueOf(total));
		}
		return json(map("state", "true", "msg", "加入购物车成功", "cart_num", String.valueOf(Catalog.cartCount(c))));
	}

	/** Answers both callers: CartAdapter reads state (true / shortage), ShopCartAdapter msg (成功). */
	private static String cartUpdate(Call c) {
		Map<String, String> row = own("carts", "cart_id", c.p("cart_id"), c);
		int qty = count(c.p("quantity"));
		if (row == null || qty < 1) {
			return json(map("state", "false", "msg", row == null ? "购物车中没有该商品" : "购买数量不能小于1"));
		}
		Map<String, String> g = find("goods", "goods_id", row.get("goods_id"));
		if (!onSale(g) || qty > Integer.parseInt(g.get("goods_storage"))) {
			return json(map("state", "shortage", "msg", "库存不足，最多可购买" + g.get("goods_storage") + "件"));
		}
		row.put("goods_num", String.valueOf(qty));
		return json(map("state", "true", "msg", "修改成功", "goods_num", row.get("goods_num")));
	}

	// ----- buying -----

	/** One line of a purchase. */
	private static final class Line {
		Map<String, String> goods, cart;
		int qty;
		String shopId;
	}

	/**
	 * The lines of cart_id[] ("id|qty": a cart row when ifcart is 1, else a goods id) with shop_id[]
	 * beside them; null when a line is not valid.
	 */
	private static List<Line> lines(Call c) {
		List<String> ids = split(c, "cart_id");
		List<String> shops = split(c, "shop_id");
		List<Line> out = new ArrayList<>();
		for (int i = 0; i < ids.size(); i++) {
			String[] p = ids.get(i).split("\\|");
			Line l = new Line();
			l.qty = p.length > 1 ? count(p[1]) : 1;
			if (c.p("ifcart").equals("1")) {
				l.cart = own("carts", "cart_id", p[0], c);
				l.goods = l.cart == null ? null : find("goods", "goods_id", l.cart.get("goods_id"));
				l.shopId = l.cart == null ? "0" : l.cart.get("shop_id");
			} else {
				l.goods = goods(p[0]);
				l.shopId = i < shops.size() && !shops.get(i).isEmpty() ? shops.get(i) : "0";
			}
			if (l.goods == null || l.qty < 1) {
				return null;
			}
			out.add(l);
		}
		return out.isEmpty() || c.member() == null ? null : out;
	}

	/** The values of a name[] list (or of one value), each split at commas. */
	private static List<String> split(Call c, String name) {
		List<String> out = new ArrayList<>();
		for (String v : c.lists.getOrDefault(name, List.of(c.p(name)))) {
			for (String part : v.split(",")) {
				if (!part.trim().isEmpty()) {
					out.add(part.trim());
				}
			}
		}
		return out;
	}

	/** True when a goods is off sale or asked for more than its stock. */
	private static boolean shortage(List<Line> lines) {
		Map<Map<String, String>, Integer> wanted = new java.util.IdentityHashMap<>();
		for (Line l : lines) {
			wanted.merge(l.goods, l.qty, Integer::sum);
		}
		for (Map.Entry<Map<String, String>, Integer> e : wanted.entrySet()) {
			if (!onSale(e.getKey()) || e.getValue() > Integer.parseInt(e.getKey().get("goods_storage"))) {
				return true;
			}
		}
		return false;
	}

	/** The lines by store, in order. */
	private static Map<String, List<Line>> byStore(List<Line> lines) {
		Map<String, List<Line>> out = new LinkedHashMap<>();
		for (Line l : lines) {
			out.computeIfAbsent(l.goods.get("store_id"), k -> new ArrayList<>()).add(l);
		}
		return out;
	}

	/** A store's freight: the highest freight of its goods. */
	private static long freight(List<Line> lines) {
		long max = 0;
		for (Line l : lines) {
			max = Math.max(max, cents(l.goods.get("goods_freight")));
		}
		return max;
	}

	/** Freight by store for a freight_hash ("goods_id*qty,..."), as {store_id: "0.00"}. */
	private static Map<String, String> freight(String hash) {
		List<Line> lines = new ArrayList<>();
		for (String part : hash.split(",")) {
			Line l = new Line();
			l.goods = find("goods", "goods_id", part.replaceFirst("\\*.*", ""));
			if (l.goods != null) {
				lines.add(l);
			}
		}
		Map<String, String> out = new LinkedHashMap<>();
		for (Map.Entry<String, List<Line>> e : byStore(lines).entrySet()) {
			out.put(e.getKey(), money(freight(e.getValue())));
		}
		return out;
	}

	/** The member's red packets that can still be used, with their type's name and money. */
	static List<Map<String, String>> usableBonuses(Map<String, String> m) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> b : all("bonuses", "member_id", m.get("member_id"))) {
			Map<String, String> t = find("bonus_types", "type_id", b.get("type_id"));
			if ("0".equals(b.get("bonus_state")) && Long.parseLong(b.get("use_end_date")) > now()) {
				out.add(map("bonus_id", b.get("bonus_id"), "bonus_money", b.get("bonus_money"), "type_money", t.get("type_money"),
						"bonus_name", t.get("type_name"), "use_end_date", b.get("use_end_date")));
			}
		}
		return out;
	}

	/** The member's red packet of that id when it can still be used, else null. */
	static Map<String, String> usableBonus(Call c, String id) {
		Map<String, String> b = own("bonuses", "bonus_id", id, c);
		for (Map<String, String> u : b == null ? List.<Map<String, String>>of() : usableBonuses(c.member())) {
			if (u.get("bonus_id").equals(id)) {
				return b;
			}
		}
		return null;
	}

	private static String buyGoods(Call c) {
		List<Line> lines = lines(c);
		if (lines == null || shortage(lines)) {
			return "<p>" + xmlTag("msg", "商品库存不足") + "</p>";
		}
		StringBuilder hash = new StringBuilder();
		for (Line l : lines) {
			hash.append(hash.length() == 0 ? "" : ",").append(l.goods.get("goods_id")).append('*').append(l.qty);
		}
		StringBuilder sb = new StringBuilder("<p>").append(xmlTag("freight_hash", hash.toString())).append(xmlTag("desc", ""))
				.append(xmlTag("available_pd_amount", c.member().get("available_predeposit")))
				.append("<list3>").append(xml("list2", usableBonuses(c.member()), "bonus_money", "bonus_id")).append("</list3>");
		for (List<Line> store : byStore(lines).values()) {
			List<Map<String, String>> goods = new ArrayList<>();
			for (Line l : store) {
				Map<String, String> g = l.goods;
				goods.add(map("goods_total", money(cents(g.get("goods_price")) * l.qty), "goods_freight", g.get("goods_freight"),
						"goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"), "goods_num", String.valueOf(l.qty),
						"goods_image", g.get("goods_image"),
						"store_names", find("stores", "store_id", g.get("store_id")).get("store_name"), "store_id", g.get("store_id")));
			}
			sb.append("<list>").append(xml("lists", goods, "goods_total", "goods_freight", "goods_name", "goods_price", "goods_num",
					"goods_image", "store_names", "store_id")).append("</list>");
		}
		return sb.append("</p>").toString();
	}

	private static String addAddress(Call c) {
		if (c.member() == null) {
			return json(map("msg", "请先登录"));
		}
		for (String f : new String[] {"true_name", "mob_phone", "city_id", "area_id", "address"}) {
			if (c.p(f).trim().isEmpty()) {
				return json(map("msg", "请填写完整的收货信息"));
			}
		}
		Map<String, String> a = insert("addresses", map("address_id", "", "member_id", mid(c), "true_name", c.p("true_name"),
				"mob_phone", c.p("mob_phone"), "province_id", c.p("province_id"), "city_id", c.p("city_id"),
				"area_id", c.p("area_id"), "area_info", c.p("area_info"), "address", c.p("address")));
		return json(obj("msg", "添加成功", "state", "true", "param", map("addr_id", a.get("address_id"))));
	}

	/** A new unpaid order (and pay_sn group) of a store's lines; takes the stock and empties the cart rows. */
	private static Map<String, String> newOrder(Map<String, String> m, String paySn, String storeId, List<Line> lines,
			Map<String, String> addr, String message) {
		long goodsAmount = 0;
		for (Line l : lines) {
			goodsAmount += cents(l.goods.get("goods_price")) * l.qty;
		}
		long fee = freight(lines);
		Map<String, String> o = insert("orders", map("order_id", "", "order_sn", "", "pay_sn", paySn,
				"buyer_id", m.get("member_id"), "buyer_name", m.get("member_name"), "store_id", storeId, "shop_id", lines.get(0).shopId,
				"store_name", find("stores", "store_id", storeId).get("store_name"), "goods_amount", money(goodsAmount),
				"shipping_fee", money(fee), "order_amount", money(goodsAmount + fee), "pd_amount", "0.00", "bonus_amount", "0.00",
				"bonus_id", "0", "voucher_id", "0", "voucher_price", "0.00", "order_state", "10", "evaluation_state", "0", "refund_state", "0",
				"add_time", String.valueOf(now()), "payment_time", "0", "shipping_time", "0", "finnshed_time", "0",
				"shipping_code", "", "reciver_name", addr.get("true_name"), "reciver_phone", addr.get("mob_phone"),
				"reciver_address", addr.get("area_info") + " " + addr.get("address"), "city_id", addr.get("city_id"),
				"order_message", message, "state_info", ""));
		o.put("order_sn", String.valueOf(8000000000000000L + Long.parseLong(o.get("order_id"))));
		for (Line l : lines) {
			Map<String, String> g = l.goods;
			insert("order_goods", map("rec_id", "", "order_id", o.get("order_id"), "goods_id", g.get("goods_id"),
					"goods_commonid", g.get("goods_commonid"), "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"),
					"goods_num", String.valueOf(l.qty), "goods_image", g.get("goods_image"),
					"goods_pay_price", money(cents(g.get("goods_price")) * l.qty), "store_id", storeId, "shop_id", l.shopId,
					"buyer_id", m.get("member_id")));
			g.put("goods_storage", String.valueOf(Integer.parseInt(g.get("goods_storage")) - l.qty));
			g.put("goods_salenum", String.valueOf(Integer.parseInt(g.get("goods_salenum")) + l.qty));
			rows("carts").remove(l.cart);
		}
		return o;
	}

	private static String nextPaySn() {
		long max = 710000000000000000L;
		for (Map<String, String> o : rows("orders")) {
			max = Math.max(max, Long.parseLong(o.get("pay_sn")));
		}
		return String.valueOf(max + 1);
	}

	private static String buyStep2(Call c) {
		List<Line> lines = lines(c);
		if (lines == null || shortage(lines)) {
			return json(map("msg", c.member() == null ? "请先登录" : "商品库存不足"));
		}
		Map<String, String> m = c.member();
		Map<String, String> addr = own("addresses", "address_id", c.p("address_id"), c);
		List<Map<String, String>> addrs = all("addresses", "member_id", mid(c));
		if (addr == null && addrs.isEmpty()) {
			return json(map("msg", "请添加收货地址"));
		}
		boolean pd = c.p("pd_pay").equals("1");
		if (pd && !payPassword(m, c.p("password"))) {
			return json(map("msg", "支付密码错误"));
		}
		Map<String, String> bonus = null;
		if (!c.p("bonus_id").matches("|0|-1")) {
			bonus = usableBonus(c, c.p("bonus_id"));
			if (bonus == null) {
				return json(map("msg", "该红包不能使用"));
			}
		}
		String paySn = nextPaySn();
		List<Map<String, String>> orders = new ArrayList<>();
		for (Map.Entry<String, List<Line>> e : byStore(lines).entrySet()) {
			orders.add(newOrder(m, paySn, e.getKey(), e.getValue(), addr != null ? addr : addrs.get(0),
					c.p("pay_message[" + e.getKey() + "]")));
		}
		if (bonus != null) {
			applyBonus(orders, bonus);
		}
		if (pd) {
			applyBalance(m, orders);
		}
		return json(List.of("1", "success", map("pay_sn", paySn)));
	}

	// ----- paying -----

	/** What is left to pay of an order (online_amount: what Alipay has notified as paid). */
	static long due(Map<String, String> o) {
		return cents(o.get("order_amount")) - cents(o.get("voucher_price")) - cents(o.get("pd_amount"))
				- cents(o.get("bonus_amount")) - cents(o.get("online_amount"));
	}

	/** What is left to pay of the orders. */
	private static long open(List<Map<String, String>> orders) {
		long open = 0;
		for (Map<String, String> o : orders) {
			open += Math.max(0, due(o));
		}
		return open;
	}

	/**
	 * Alipay's notice of a paid trade, as the pay screen hands it on: notify_data (out_trade_no =
	 * pay_sn, total_fee, trade_status) signed with its md5. When it matches the open amount of the
	 * member's unpaid orders of that pay_sn, that amount is booked on them and check_pay completes
	 * the payment. Only reached when the Alipay stand-in is set to answer paid.
	 */
	private static String alipayNotify(Call c) {
		String data = c.p("notify_data");
		String paySn = data.replaceFirst("(?s).*<out_trade_no>(.*?)</out_trade_no>.*", "$1");
		List<Map<String, String>> orders = group(c, data.equals(paySn) ? "" : paySn, "10");
		// The sign is checked as the md5 of notify_data alone, with no merchant key. Alipay's MD5
		// signatures also include the merchant's secret key, so a notice signed by real Alipay
		// would fail this check.
		if (!c.p("sign").equals(ShopState.md5(data)) || !data.matches("(?s).*<trade_status>TRADE_(FINISHED|SUCCESS)</trade_status>.*")
				|| open(orders) == 0 || open(orders) != cents(data.replaceFirst("(?s).*<total_fee>(.*?)</total_fee>.*", "$1"))) {
			return "fail";
		}
		for (Map<String, String> o : orders) {
			o.put("online_amount", money(Math.max(0, due(o))));
		}
		return "success";
	}

	/**
	 * The WeChat Pay parameters for the unpaid orders of pay_sn (the pay screen asks without its
	 * session): a prepay id for the open amount, signed with the md5 of the sorted parameters.
	 */
	private static String wxpay(Call c) {
		List<Map<String, String>> orders = new ArrayList<>();
		for (Map<String, String> o : c.p("pay_sn").isEmpty() ? List.<Map<String, String>>of() : all("orders", "pay_sn", c.p("pay_sn"))) {
			if (o.get("order_state").equals("10")) {
				orders.add(o);
			}
		}
		if (open(orders) == 0) {
			return json(map("msg", "订单不存在或已支付"));
		}
		// The prepayid is made up here from "wx", the pay_sn and the open amount in cents. WeChat
		// Pay issues its prepay id from its unified order call, so this id means nothing to a real
		// WeChat client.
		Map<String, String> pay = new java.util.TreeMap<>(map("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID,
				"prepayid", "wx" + c.p("pay_sn") + open(orders), "noncestr", ShopState.randomHex(32),
				"timestamp", String.valueOf(now()), "package", "Sign=WXPay"));
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> e : pay.entrySet()) {
			signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		// WX_PARTNER_ID, the merchant number, is appended as the signing key. WeChat Pay signs
		// with the merchant's separate API key, so this sign would not verify against the real
		// service.
		pay.put("sign", ShopState.md5(signed.append("key=").append(WX_PARTNER_ID).toString()).toUpperCase());
		return json(pay);
	}

	/** Puts the red packet on the orders' open amounts; it is then used up. */
	private static void applyBonus(List<Map<String, String>> orders, Map<String, String> bonus) {
		long left = cents(bonus.get("bonus_money"));
		for (Map<String, String> o : orders) {
			long take = Math.min(left, Math.max(0, due(o)));
			if (take > 0) {
				o.put("bonus_amount", money(cents(o.get("bonus_amount")) + take));
				o.put("bonus_id", bonus.get("bonus_id"));
				left -= take;
			}
		}
		bonus.put("bonus_state", "1");
		bonus.put("order_id", orders.get(0).get("order_id"));
	}

	/** Puts the available balance on the orders' open amounts; what it takes is frozen until paid. */
	private static void applyBalance(Map<String, String> m, List<Map<String, String>> orders) {
		long avail = cents(m.get("available_predeposit"));
		for (Map<String, String> o : orders) {
			long take = Math.min(avail, Math.max(0, due(o)));
			o.put("pd_amount", money(cents(o.get("pd_amount")) + take));
			avail -= take;
			m.put("freeze_predeposit", money(cents(m.get("freeze_predeposit")) + take));
		}
		m.put("available_predeposit", money(avail));
	}

	/** The signed-in member's orders of a pay_sn in the given state ("" for any but cancelled). */
	private static List<Map<String, String>> group(Call c, String paySn, String state) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> o : paySn.isEmpty() ? List.<Map<String, String>>of() : all("orders", "pay_sn", paySn)) {
			if (c.member() != null && mid(c).equals(o.get("buyer_id"))
					&& (state.isEmpty() ? !o.get("order_state").equals("0") : o.get("order_state").equals(state))) {
				out.add(o);
			}
		}
		return out;
	}

	/** pd_amount, bonus_amount, order_nums (to pay after vouchers) and order_state, read by text search. */
	private static String orderPay(Call c) {
		List<Map<String, String>> orders = group(c, c.p("pay_sn"), "");
		long pd = 0;
		long bonus = 0;
		long nums = 0;
		String state = orders.isEmpty() ? "0" : orders.get(0).get("order_state");
		for (Map<String, String> o : orders) {
			pd += cents(o.get("pd_amount"));
			bonus += cents(o.get("bonus_amount"));
			nums += cents(o.get("order_amount")) - cents(o.get("voucher_price"));
			state = o.get("order_state").equals("10") ? "10" : state;
		}
		String pdText = money(pd);
		if (pd + bonus == nums) {
			// the app compares pd + bonus == order_nums as doubles: send a pd that adds up exactly
			double b = Double.parseDouble(money(bonus));
			double n = Double.parseDouble(money(nums));
			double p = n - b;
			for (int i = 0; i < 4 && p + b != n; i++) {
				p = p + b < n ? Math.nextUp(p) : Math.nextDown(p);
			}
			pdText = Double.parseDouble(pdText) + b == n ? pdText : String.valueOf(p);
		}
		return "<p>" + xmlTag("order_state", state) + xmlTag("pd_amount", pdText) + xmlTag("bonus_amount", money(bonus))
				+ xmlTag("order_nums", money(nums)) + xmlTag("order_amount", money(nums)) + "</p>";
	}

	/** Marks the unpaid orders of the pay_sn that balance, red packet and vouchers cover as paid. */
	private static String checkPay(Call c) {
		String paySn = c.p("pay_sn");
		long paid = 0;
		for (Map<String, String> o : group(c, paySn, "10")) {
			if (due(o) <= 0) {
				o.put("order_state", "20");
				o.put("payment_time", String.valueOf(now()));
				o.put("payment_code", cents(o.get("online_amount")) > 0 ? "alipay" : "predeposit");
				if (cents(o.get("pd_amount")) > 0) {
					MemberCenter.addMoney(c.member(), "freeze_predeposit", -cents(o.get("pd_amount")) / 100.0, "购物");
				}
				paid += cents(o.get("order_amount"));
			}
		}
		if (group(c, paySn, "").isEmpty() || !group(c, paySn, "10").isEmpty()) {
			return json(List.of("0", "unpaid", map("pay_sn", paySn)));
		}
		if (paid < 10000) {
			return json(List.of("1", "success", map("pay_sn", paySn)));
		}
		// a payment of 100.00 or more earns the payer a red packet of 5% of it, in 5 shares for friends
		Map<String, String> type = insert("bonus_types", map("type_id", "", "member_id", mid(c), "type_name",
				c.member().get("member_nickname") + "的购物红包", "type_money", money(paid / 20), "send_amount", "5",
				"use_end_date", String.valueOf(now() + 30 * 86400), "add_time", String.valueOf(now())));
		return json(List.of("1", "success", map("type_id", type.get("type_id"), "pay_sn", paySn)));
	}

	/** The member's vouchers usable on an order (own, unused, its store, reached limit, not expired). */
	private static List<Map<String, String>> vouchers(Map<String, String> m, Map<String, String> o) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> v : all("vouchers", "member_id", m.get("member_id"))) {
			if (v.get("voucher_state").equals("1") && v.get("store_id").equals(o.get("store_id"))
					&& cents(v.get("voucher_limit")) <= cents(o.get("order_amount"))
					&& Long.parseLong(v.get("voucher_end_date")) > now()) {
				out.add(v);
			}
		}
		return out;
	}

	/**
	 * With order_sn: the pay_sn to pay that one order with (a new one when it shares its pay_sn with
	 * other unpaid orders). Else the unpaid orders of pay_sn with their vouchers, the red packets and
	 * the balance; app_name=android (OrderPayFragment) gets the sale_list form.
	 */
	private static String pay(Call c) {
		if (!c.p("order_sn").isEmpty()) {
			Map<String, String> o = own("orders", "order_sn", c.p("order_sn"), c);
			if (o == null || !o.get("order_state").equals("10")) {
				return json(List.of("0", "fail", map()));
			}
			if (group(c, o.get("pay_sn"), "10").size() > 1) {
				o.put("pay_sn", nextPaySn());
			}
			return json(List.of("1", "success", map("pay_sn", o.get("pay_sn"))));
		}
		List<Map<String, String>> orders = group(c, c.p("pay_sn"), "10");
		StringBuilder sb = new StringBuilder("<p>");
		if (c.p("app_name").equals("android")) {
			for (Map<String, String> o : orders) {
				Map<String, String> b = find("bonuses", "bonus_id", o.get("bonus_id"));
				Map<String, String> t = b == null ? null : find("bonus_types", "type_id", b.get("type_id"));
				sb.append(xml("sale_list", List.of(map("voucher_price", o.get("voucher_price"), "order_amount", o.get("order_amount"),
						"bonus_money", o.get("bonus_amount"), "bonus_name", t == null ? "无" : t.get("type_name"),
						"order_sn", o.get("order_sn"))), "voucher_price", "order_amount", "bonus_money", "bonus_name", "order_sn"));
			}
			return sb.append("</p>").toString();
		}
		Map<String, String> m = c.member();
		sb.append(xmlTag("available_pd_amount", m == null ? "0.00" : m.get("available_predeposit"))).append("<bonus_list>")
				.append(m == null ? "" : xml("list2", usableBonuses(m), "type_money", "bonus_name", "bonus_money", "bonus_id",
						"use_end_date")).append("</bonus_list>");
		for (Map<String, String> o : orders) {
			List<Map<String, String>> vs = new ArrayList<>();
			for (Map<String, String> v : vouchers(m, o)) {
				// vouchers are whole yuan: the pay page sums only prices made of digits
				vs.add(map("voucher_id", v.get("voucher_id"), "voucher_price", String.valueOf(cents(v.get("voucher_price")) / 100), "voucher_state",
						v.get("voucher_state"), "voucher_end_date", v.get("voucher_end_date"), "voucher_limit", v.get("voucher_limit"),
						"store_name", o.get("store_name")));
			}
			sb.append("<list>").append(xml("list1", vs, "voucher_id", "voucher_price", "voucher_state", "voucher_end_date",
					"voucher_limit", "store_name")).append(xmlTag("orders_id", o.get("order_id")))
					.append(xmlTag("order_amount", money(Math.max(0, due(o))))).append(xmlTag("order_sn", o.get("order_sn")))
					.append("</list>");
		}
		return sb.append("</p>").toString();
	}

	/**
	 * Puts the chosen vouchers ("order_id|voucher_id|price"), red packet and balance on the unpaid
	 * orders of pay_sn. When nothing is left to pay the answer is [.., .., {pay_sn2|pay_sn3}] and the
	 * app completes the payment; else an object, which leads the app to order_pay and its PayActivity.
	 */
	private static String paymentIndex(Call c) {
		List<Map<String, String>> orders = group(c, c.p("pay_sn"), "10");
		if (orders.isEmpty()) {
			return json(map("msg", "订单不存在或已支付"));
		}
		Map<String, String> m = c.member();
		boolean pd = c.p("pd_pay").equals("1");
		if (pd && !payPassword(m, c.p("pay_passwd"))) {
			return json(map("msg", "支付密码错误"));
		}
		for (String entry : split(c, "voucher_id")) {
			String[] p = entry.split("\\|");
			Map<String, String> o = find("orders", "order_id", p[0]);
			Map<String, String> v = p.length < 2 ? null : find("vouchers", "voucher_id", p[1]);
			if (orders.contains(o) && v != null && o.get("voucher_id").equals("0") && vouchers(m, o).contains(v)) {
				o.put("voucher_id", v.get("voucher_id"));
				o.put("voucher_price", money(Math.min(cents(v.get("voucher_price")), Math.max(0, due(o)))));
				v.put("voucher_state", "2");
				v.put("voucher_order_id", o.get("order_id"));
			}
		}
		Map<String, String> bonus = usableBonus(c, c.p("bonus_id"));
		if (bonus != null) {
			applyBonus(orders, bonus);
		}
		if (pd) {
			applyBalance(m, orders);
		}
		long open = 0;
		long bonusAmount = 0;
		for (Map<String, String> o : orders) {
			open += Math.max(0, due(o));
			bonusAmount += cents(o.get("bonus_amount"));
		}
		if (open > 0) {
			return json(map("msg", "还需支付" + money(open) + "元", "pay_sn", c.p("pay_sn"), "payment_code", c.p("payment_code")));
		}
		return json(List.of("1", "success", map(bonusAmount > 0 ? "pay_sn3" : "pay_sn2", c.p("pay_sn"))));
	}

	// ----- orders -----

	static String stateDesc(Map<String, String> o) {
		switch (o.get("order_state")) {
		case "0":
			return "已取消";
		case "10":
			return "待付款";
		case "20":
			return "待发货";
		case "30":
			return "待收货";
		default:
			return o.get("evaluation_state").equals("1") ? "已评价" : "交易完成";
		}
	}

	/** state_type: state_new 10, state_pay 20, state_send 30, state_noeval 40 not evaluated; none: all. */
	private static String orderList(Call c) {
		String type = c.p("state_type");
		String state = type.equals("state_new") ? "10" : type.equals("state_pay") ? "20" : type.equals("state_send") ? "30"
				: type.equals("state_noeval") ? "40" : "";
		List<Map<String, String>> orders = new ArrayList<>();
		for (Map<String, String> o : c.member() == null ? List.<Map<String, String>>of() : all("orders", "buyer_id", mid(c))) {
			if ((state.isEmpty() || state.equals(o.get("order_state")))
					&& !(type.equals("state_noeval") && o.get("evaluation_state").equals("1"))) {
				orders.add(0, o);
			}
		}
		StringBuilder sb = new StringBuilder("<p>");
		for (Map<String, String> o : c.page(orders, 5)) {
			List<Map<String, String>> goods = new ArrayList<>();
			for (Map<String, String> og : all("order_goods", "order_id", o.get("order_id"))) {
				Map<String, String> row = new LinkedHashMap<>(og);
				row.putAll(map("shipping_fee", o.get("shipping_fee"), "order_state", o.get("order_state"), "evaluation_state",
						o.get("evaluation_state"), "promotion_info", "", "store_name", o.get("store_name"), "state_desc", stateDesc(o),
						"order_sn", o.get("order_sn"), "pay_sn", o.get("pay_sn")));
				goods.add(row);
			}
			sb.append("<list>").append(xml("lists", goods, "goods_price", "goods_num", "shipping_fee", "order_state",
					"evaluation_state", "rec_id", "promotion_info", "goods_name", "goods_image", "goods_pay_price", "store_name",
					"order_id", "state_desc", "order_sn", "pay_sn", "store_id")).append("</list>");
		}
		return sb.append("</p>").toString();
	}

	/** The order, when the signed-in member bought it or sold goods of it from their shop. */
	private static Map<String, String> visibleOrder(Call c, String orderId) {
		Map<String, String> o = own("orders", "order_id", orderId, c);
		if (o == null && c.member() != null) {
			for (Map<String, String> og : all("order_goods", "order_id", orderId)) {
				if (og.get("shop_id").equals(Catalog.memberShopId(c)) && !og.get("shop_id").equals("0")) {
					o = find("orders", "order_id", orderId);
				}
			}
		}
		return o;
	}

	private static String orderShow(Call c) {
		Map<String, String> o = visibleOrder(c, c.p("order_id"));
		if (o == null) {
			return "<p></p>";
		}
		Map<String, String> store = find("stores", "store_id", o.get("store_id"));
		return "<p>" + xmlTag("store_qq", store.get("store_qq")) + xmlTag("store_id", o.get("store_id"))
				+ xmlTag("phone", o.get("reciver_phone")) + xmlTag("address", o.get("reciver_address"))
				+ xmlTag("state_desc", stateDesc(o)) + xmlTag("add_time", time(o.get("add_time")))
				+ xmlTag("order_sn", o.get("order_sn")) + xmlTag("store_name", o.get("store_name")) + "<list2>"
				+ xml("lists", all("order_goods", "order_id", o.get("order_id")), "goods_name", "goods_image", "store_id",
						"goods_pay_price", "goods_num", "goods_commonid", "goods_id")
				+ "</list2></p>";
	}

	/** Cancels an unpaid order: stock, frozen balance, red packet and voucher go back. */
	private static String cancel(Call c) {
		Map<String, String> o = own("orders", "order_id", c.p("order_id"), c);
		if (o == null || !o.get("order_state").equals("10")) {
			return json(map("msg", "该订单不能取消"));
		}
		for (Map<String, String> og : all("order_goods", "order_id", o.get("order_id"))) {
			Map<String, String> g = find("goods", "goods_id", og.get("goods_id"));
			int n = Integer.parseInt(og.get("goods_num"));
			g.put("goods_storage", String.valueOf(Integer.parseInt(g.get("goods_storage")) + n));
			g.put("goods_salenum", String.valueOf(Math.max(0, Integer.parseInt(g.get("goods_salenum")) - n)));
		}
		Map<String, String> m = c.member();
		m.put("available_predeposit", money(cents(m.get("available_predeposit")) + cents(o.get("pd_amount"))));
		m.put("freeze_predeposit", money(cents(m.get("freeze_predeposit")) - cents(o.get("pd_amount"))));
		o.put("order_state", "0");
		o.put("state_info", (c.p("state_info") + " " + c.p("state_info1")).trim());
		Map<String, String> bonus = find("bonuses", "bonus_id", o.get("bonus_id"));
		boolean held = false;
		for (Map<String, String> other : all("orders", "bonus_id", o.get("bonus_id"))) {
			held |= !other.get("order_state").equals("0");
		}
		if (bonus != null && !held) {
			bonus.put("bonus_state", "0");
			bonus.put("order_id", "");
		}
		Map<String, String> v = find("vouchers", "voucher_id", o.get("voucher_id"));
		if (v != null) {
			v.put("voucher_state", "1");
			v.put("voucher_order_id", "");
		}
		return json(map("msg", "取消订单成功"));
	}

	private static String receive(Call c) {
		Map<String, String> o = own("orders", "order_id", c.p("order_id"), c);
		if (c.member() == null || !payPassword(c.member(), c.p("password"))) {
			return json(map("msg", "支付密码错误"));
		}
		if (o == null || !o.get("order_state").equals("30")) {
			return json(map("msg", "该订单不能确认收货"));
		}
		o.put("order_state", "40");
		o.put("finnshed_time", String.valueOf(now()));
		// the shops the goods were bought through earn their commission (store_rate1 a piece)
		for (Map<String, String> og : all("order_goods", "order_id", o.get("order_id"))) {
			Map<String, String> shop = find("shops", "shop_id", og.get("shop_id"));
			Map<String, String> g = find("goods", "goods_id", og.get("goods_id"));
			if (shop != null) {
				MemberCenter.addMoney(find("members", "member_id", shop.get("member_id")), "available_predeposit",
						cents(g.get("store_rate1")) * Long.parseLong(og.get("goods_num")) / 100.0, "佣金");
			}
		}
		return json(map("msg", "确认收货成功"));
	}

	/** The logistics trace of a sent order, newest first, from its shipping time to now (or receipt). */
	private static String deliver(Call c) {
		Map<String, String> o = visibleOrder(c, c.p("order_id"));
		List<Map<String, String>> trace = new ArrayList<>();
		if (o == null || !o.get("order_state").matches("30|40")) {
			return json(trace);
		}
		long sent = Long.parseLong(o.get("shipping_time"));
		long end = o.get("order_state").equals("40") ? Long.parseLong(o.get("finnshed_time")) : now();
		Map<String, String> city = find("areas", "area_id", o.get("city_id"));
		String cityName = city == null ? "目的地" : city.get("area_name");
		String[][] steps = {{"0", o.get("store_name"), "卖家已发货，运单号" + o.get("shipping_code")},
				{"21600", "始发分拣中心", "快件已到达始发分拣中心"}, {"86400", "转运中心", "快件已发往" + cityName},
				{"172800", cityName, "快件已到达" + cityName + "派送点，正在派送"}};
		for (String[] s : steps) {
			long t = sent + Long.parseLong(s[0]);
			if (t <= end) {
				trace.add(0, map("context", s[2], "location", s[1], "time", time(String.valueOf(t))));
			}
		}
		if (o.get("order_state").equals("40")) {
			trace.add(0, map("context", "已签收，签收人：" + o.get("reciver_name"), "location", cityName, "time", time(String.valueOf(end))));
		}
		return json(trace);
	}

	private static String evaluate(Call c) {
		Map<String, String> o = own("orders", "order_id", c.p("order_id"), c);
		if (o == null || !o.get("order_state").equals("40") || o.get("evaluation_state").equals("1")) {
			return json(map("msg", "该订单不能评价"));
		}
		Map<String, String> e = map("order_id", o.get("order_id"), "member_id", mid(c), "store_id", o.get("store_id"));
		for (String f : new String[] {"store_desccredit", "store_servicecredit", "store_deliverycredit"}) {
			double v;
			try {
				v = Double.parseDouble(c.p(f));
			} catch (NumberFormatException ex) {
				v = 0;
			}
			if (v < 1 || v > 5) {
				return json(map("msg", "请为每一项打分"));
			}
			e.put(f, String.valueOf(v));
		}
		e.put("add_time", String.valueOf(now()));
		insert("evaluations", e);
		o.put("evaluation_state", "1");
		return json(map("msg", "评价成功"));
	}

	/** The member's refunds as root-less XML (RefundListCallback wraps it), 5 from sums. */
	private static String refundList(Call c) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> r : c.member() == null ? List.<Map<String, String>>of() : all("refunds", "buyer_id", mid(c))) {
			list.add(0, r);
		}
		return xml("list", c.page(list, 5), "order_sn", "store_name",
				"refund_sn", "add_time", "refund_amount", "buyer_message", "seller_message", "refund_state", "seller_state");
	}

	/**
	 * A refund of a paid order (refund_type 1) or of one goods of it (2, goods_id in the query);
	 * an amount above the order total is refused, an uploaded refund_img is kept.
	 */
	private static String refund(Call c) {
		Map<String, String> o = own("orders", "order_id", c.p("order_id"), c);
		if (o == null || !o.get("order_state").matches("20|30|40")) {
			return json(map("msg", "该订单不能退款"));
		}
		Map<String, String> og = null;
		if (c.p("refund_type").equals("2")) {
			for (Map<String, String> row : all("order_goods", "order_id", o.get("order_id"))) {
				og = row.get("goods_id").equals(c.p("goods_id")) || row.get("rec_id").equals(c.p("goods_id")) ? row : og;
			}
			if (og == null || count(c.p("goods_num")) < 1 || count(c.p("goods_num")) > count(og.get("goods_num"))) {
				return json(map("msg", "退货商品或数量不正确"));
			}
		}
		long amount = cents(c.p("refund_amount"));
		if (amount <= 0 || amount > cents(o.get("order_amount"))) {
			return json(map("msg", "退款金额不能超过订单金额" + o.get("order_amount") + "元"));
		}
		for (Map<String, String> r : all("refunds", "order_id", o.get("order_id"))) {
			if (r.get("seller_state").equals("1")) {
				return json(map("msg", "该订单已有退款申请在处理中"));
			}
		}
		Map<String, String> r = insert("refunds", map("refund_id", "", "refund_sn", "", "order_id", o.get("order_id"),
				"order_sn", o.get("order_sn"), "goods_id", og == null ? "0" : og.get("goods_id"),
				"goods_num", og == null ? "0" : c.p("goods_num"), "buyer_id", mid(c), "store_id", o.get("store_id"),
				"store_name", o.get("store_name"), "refund_type", og == null ? "1" : "2", "refund_amount", money(amount),
				"buyer_message", c.p("buyer_message"), "seller_message", "", "refund_state", "1", "seller_state", "1",
				"add_time", String.valueOf(now()), "refund_img", "", "refund_img_data", ""));
		r.put("refund_sn", String.valueOf(3000000000000000L + Long.parseLong(r.get("refund_id"))));
		o.put("refund_state", "1");
		byte[] img = c.files.get("refund_img");
		if (img != null && img.length > 0) {
			r.put("refund_img", "refund_" + r.get("refund_sn") + ".jpg");
			r.put("refund_img_data", Base64.getEncoder().encodeToString(img));
		}
		return json(map("msg", "退款申请提交成功，请等待商家处理"));
	}

	/** The sales of goods sold through the signed-in member's shop, newest first, 10 from sums. */
	private static String sellerOrders(Call c) {
		List<Map<String, String>> list = new ArrayList<>();
		String shop = Catalog.memberShopId(c);
		for (Map<String, String> og : shop.equals("0") ? List.<Map<String, String>>of() : all("order_goods", "shop_id", shop)) {
			Map<String, String> o = find("orders", "order_id", og.get("order_id"));
			Map<String, String> g = find("goods", "goods_id", og.get("goods_id"));
			if (!o.get("order_state").equals("0")) {
				list.add(0, map("goods_name", og.get("goods_name"), "store_rate1",
						money(cents(g.get("store_rate1")) * Long.parseLong(og.get("goods_num"))), "state_desc", stateDesc(o),
						"member_name", o.get("buyer_name"), "order_id", o.get("order_id")));
			}
		}
		return "<p>" + xml("list", c.page(list, 10), "goods_name",
				"store_rate1", "state_desc", "member_name", "order_id") + "</p>";
	}

	// ----- catalogue -----

	/** Regional specialities: goods of techan_area_id (the last area_id), cat_id and brand_id (0 = any). */
	private static String techan(Call c) {
		List<Map<String, String>> goods = new ArrayList<>();
		for (Map<String, String> g : rows("goods")) {
			boolean inCat = count(c.p("cat_id")) == 0 || Catalog.inCategory(g, c.p("cat_id"));
			if (onSale(g) && inCat && c.p("area_id").equals(g.get("techan_area_id"))
					&& (count(c.p("brand_id")) == 0 || c.p("brand_id").equals(g.get("brand_id")))) {
				goods.add(g);
			}
		}
		if (c.p("sort").equals("1")) {
			goods.sort(Comparator.comparing((Map<String, String> g) -> Integer.parseInt(g.get("goods_salenum"))).reversed());
		}
		// goods_count is where the page of 6 ends; none sent: the whole list
		int end = count(c.p("goods_count"));
		return Catalog.goodsList(c, end <= 0 ? goods : ShopServer.page(goods, end - 6, 6));
	}

	private static List<Map<String, String>> brandRows(String brand) {
		Map<String, String> b = find("brands", "brand_id", brand);
		return b == null ? List.of() : List.of(b);
	}

	// ----- favourites and the shop shelf -----

	/** Adds a favourite, or removes it (type=del, or already a favourite); at most 6. */
	private static String collect(Call c) {
		Map<String, String> g = goods(c.p("goods_id"));
		if (c.member() == null || g == null) {
			return both(c.member() == null ? "请先登录" : "该商品不存在");
		}
		Map<String, String> fav = null;
		for (Map<String, String> f : all("favorites", "member_id", mid(c))) {
			fav = f.get("goods_id").equals(g.get("goods_id")) ? f : fav;
		}
		if (fav != null || c.p("type").equals("del")) {
			rows("favorites").remove(fav);
			return both("成功删除收藏");
		}
		if (all("favorites", "member_id", mid(c)).size() >= 6) {
			return both("您收藏的商品已达到6个");
		}
		insert("favorites", map("member_id", mid(c), "goods_id", g.get("goods_id"), "fav_time", String.valueOf(now())));
		return both("收藏成功");
	}

	/** Puts a goods on the signed-in member's shop shelf; at most 6. */
	private static String addToShop(Call c) {
		Map<String, String> g = goods(c.p("goods_id"));
		String shop = Catalog.memberShopId(c);
		if (shop.equals("0") || !onSale(g)) {
			return both(c.member() == null ? "请先登录" : shop.equals("0") ? "请先开通小店" : "该商品已下架");
		}
		List<Map<String, String>> shelf = all("shop_goods", "shop_id", shop);
		for (Map<String, String> row : shelf) {
			if (row.get("goods_id").equals(g.get("goods_id"))) {
				return both("该商品已在您的小店中");
			}
		}
		if (shelf.size() >= 6) {
			return both("您的小店已经有6个商品");
		}
		insert("shop_goods", map("id", "", "shop_id", shop, "goods_id", g.get("goods_id")));
		return both("加入小店成功");
	}

	/** Takes a shelf row (id, or goods_id) off the signed-in member's shop; an empty answer is a failure. */
	private static String deleteShopGoods(Call c) {
		String shop = Catalog.memberShopId(c);
		for (Map<String, String> row : all("shop_goods", "shop_id", shop)) {
			if (!shop.equals("0") && (row.get("id").equals(c.p("id")) || c.p("id").isEmpty() && goods(c.p("goods_id")) != null
					&& row.get("goods_id").equals(goods(c.p("goods_id")).get("goods_id")))) {
				rows("shop_goods").remove(row);
				return both("删除成功");
			}
		}
		return "";
	}

	/** A shop's shelf (shop_id as the app sends it: the id or the shop number); istop=1 adds the shop's info. */
	private static String myShop(Call c) {
		Map<String, String> shop = MemberCenter.shopByNumber(c.p("shop_id"));
		List<Map<String, String>> list = new ArrayList<>();
		if (shop == null) {
			return json(obj("goods_list", list));
		}
		for (Map<String, String> row : all("shop_goods", "shop_id", shop.get("shop_id"))) {
			Map<String, String> g = find("goods", "goods_id", row.get("goods_id"));
			if (onSale(g)) {
				list.add(Catalog.goodsItem(c, g, row.get("id")));
			}
		}
		Map<String, Object> out = obj("goods_list", list);
		if (c.p("istop").equals("1")) {
			Map<String, String> owner = find("members", "member_id", shop.get("member_id"));
			String follows = "0";
			for (Map<String, String> f : all("friends", "shop_id", shop.get("shop_id"))) {
				follows = c.member() != null && mid(c).equals(f.get("member_id")) ? "1" : follows;
			}
			out.put("share_info", map("title", shop.get("shop_name"), "desc", shop.get("description")));
			out.put("shop_info", map("shop_id", shop.get("shop_id"), "member_id", owner.get("member_id"),
					"member_nickname", owner.get("member_nickname"), "member_avatar", owner.get("member_avatar"),
					"is_friend", follows));
			if (c.member() == null || !mid(c).equals(shop.get("member_id"))) {
				shop.put("shop_views", String.valueOf(count(String.valueOf(shop.get("shop_views"))) + 1));
			}
		}
		return json(out);
	}

	// ----- seed -----

	/** Seed rows of this area (called from ShopState.seed). */
	static void seed() {
		long now = now();
		long day = 86400;
		// cities (the home page's area ids) and the two speciality areas of techan/search
		for (String[] a : new String[][] {{"39", "上海", "2"}, {"230", "福州", "2"}, {"289", "泉州", "2"},
				{"4901", "安溪", "3"}, {"4902", "武夷山", "3"}}) {
			insert("areas", map("area_id", a[0], "area_name", a[1], "area_parent_id", "0", "area_deep", a[2]));
		}
		find("goods", "goods_id", "1").put("techan_area_id", "4901");
		find("goods", "goods_id", "2").put("techan_area_id", "4902");
		find("goods", "goods_id", "1").put("is_old", "1");
		find("goods", "goods_id", "2").put("is_old", "1");
		find("goods", "goods_id", "4").put("is_gift", "1");
		find("goods", "goods_id", "6").put("is_gift", "1");
		find("goods", "goods_id", "5").put("goods_freight", "10.00");
		// a goods taken off sale, still on member 1's shop shelf
		insert("goods", map("goods_id", "7", "goods_commonid", "7", "gc_id", "21", "store_id", "2", "area_id", "0",
				"goods_name", "紫砂茶具套装", "goods_price", "199.00", "goods_marketprice", "259.00", "goods_jingle", "",
				"goods_image", IMG + "store/goods/2/goods_7.png", "goods_storage", "0", "goods_salenum", "3",
				"goods_freight", "0.00", "store_rate1", "8.00", "points", "20", "goods_body", "紫砂茶具套装。", "goods_state", "0"));
		insert("shop_goods", map("id", "", "shop_id", "1", "goods_id", "7"));
		insert("favorites", map("member_id", "1", "goods_id", "2", "fav_time", String.valueOf(now - day)));
		insert("carts", map("cart_id", "1", "member_id", "2", "goods_id", "2", "shop_id", "1", "goods_num", "1"));
		insert("addresses", map("address_id", "1", "member_id", "1", "true_name", "王小明", "mob_phone", "13800000001",
				"province_id", "16", "city_id", "230", "area_id", "2301", "area_info", "福建省福州市鼓楼区", "address", "五一北路1号"));
		insert("addresses", map("address_id", "2", "member_id", "2", "true_name", "李买家", "mob_phone", "13800000002",
				"province_id", "16", "city_id", "289", "area_id", "2891", "area_info", "福建省泉州市丰泽区", "address", "田安路8号"));
		// orders: buyer (2) unpaid, paid (bought through shop 1) and received; shopowner (1) sent and evaluated
		seedOrder("2", "1", new String[] {"1", "1", "0"}, "10", "0", now - 3600);
		seedOrder("2", "2", new String[] {"4", "1", "1"}, "20", "0", now - 2 * day);
		seedOrder("2", "1", new String[] {"3", "2", "0"}, "40", "0", now - 10 * day);
		seedOrder("1", "2", new String[] {"6", "1", "0"}, "30", "0", now - 3 * day);
		seedOrder("1", "1", new String[] {"2", "1", "1"}, "40", "1", now - 20 * day);
		insert("refunds", map("refund_id", "1", "refund_sn", "3000000000000001", "order_id", "2", "order_sn", "8000000000000002",
				"goods_id", "0", "goods_num", "0", "buyer_id", "2", "store_id", "2", "store_name", "居家好物", "refund_type", "1",
				"refund_amount", "99.00", "buyer_message", "不想要了", "seller_message", "", "refund_state", "1", "seller_state", "1",
				"add_time", String.valueOf(now - day), "refund_img", "", "refund_img_data", ""));
		find("orders", "order_id", "2").put("refund_state", "1");
		// brands
		String[][] brands = {{"1", "茗香", "1", "茶饮", "1"}, {"2", "山野", "1", "茶饮", "0"}, {"3", "暖居", "2", "家纺", "1"}};
		for (String[] b : brands) {
			insert("brands", map("brand_id", b[0], "brand_name", b[1], "b_id", b[2], "brand_class", b[3],
					"brand_pic", "brand_" + b[0] + ".png", "brand_recommend", b[4],
					"brand_desc", b[0].equals("1") ? "<img src=\"/data/upload/shop/brand/desc_1.jpg\"/>" : b[1] + "品牌，源自产地。",
					"certify", "certify_" + b[0] + ".jpg", "brand_service", b[1] + "：七天无理由退换，全国联保。"));
		}
	}

	/** A seeded order of one goods line {goods_id, qty, shop_id}, in the given state. */
	private static void seedOrder(String buyer, String store, String[] line, String state, String evaluated, long time) {
		Map<String, String> g = find("goods", "goods_id", line[0]);
		Map<String, String> m = find("members", "member_id", buyer);
		Map<String, String> addr = all("addresses", "member_id", buyer).get(0);
		long amount = cents(g.get("goods_price")) * Long.parseLong(line[1]) + cents(g.get("goods_freight"));
		String id = ShopState.nextId("orders", "order_id");
		insert("orders", map("order_id", id, "order_sn", String.valueOf(8000000000000000L + Long.parseLong(id)),
				"pay_sn", String.valueOf(710000000000000000L + Long.parseLong(id)), "buyer_id", buyer,
				"buyer_name", m.get("member_name"), "store_id", store, "shop_id", line[2],
				"store_name", find("stores", "store_id", store).get("store_name"),
				"goods_amount", money(amount - cents(g.get("goods_freight"))), "shipping_fee", g.get("goods_freight"),
				"order_amount", money(amount), "pd_amount", state.equals("10") ? "0.00" : money(amount), "bonus_amount", "0.00",
				"bonus_id", "0", "voucher_id", "0", "voucher_price", "0.00", "order_state", state, "evaluation_state", evaluated,
				"refund_state", "0",
				"add_time", String.valueOf(time), "payment_time", state.equals("10") ? "0" : String.valueOf(time + 600),
				"shipping_time", state.matches("30|40") ? String.valueOf(time + 86400) : "0",
				"finnshed_time", state.equals("40") ? String.valueOf(time + 4 * 86400) : "0",
				"shipping_code", state.matches("30|40") ? "SF10" + id + "8866" : "", "reciver_name", addr.get("true_name"),
				"reciver_phone", addr.get("mob_phone"), "reciver_address", addr.get("area_info") + " " + addr.get("address"),
				"city_id", addr.get("city_id"), "order_message", "", "state_info", ""));
		insert("order_goods", map("rec_id", "", "order_id", id, "goods_id", g.get("goods_id"), "goods_commonid",
				g.get("goods_commonid"), "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"), "goods_num", line[1],
				"goods_image", g.get("goods_image"), "goods_pay_price", money(amount - cents(g.get("goods_freight"))),
				"store_id", store, "shop_id", line[2], "buyer_id", buyer));
	}
}
