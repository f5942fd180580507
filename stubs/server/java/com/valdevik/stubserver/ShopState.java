package com.valdevik.stubserver;

import static com.valdevik.stubserver.ShopServer.map;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the shop server stand-in, and its seed data. The state is plain JDK types kept in the
 * system properties under KEY, so the server and tests in any class loader read the same one:
 * tables by name ("members", "shops", "goods", "sessions", "sms", ...), each a list of rows of
 * string fields. Ids are numbers kept as strings; each table's next id is one above its largest.
 */
public final class ShopState {
	static final String KEY = "shopserver.state";
	/** Where the server's own pictures are, on one of its own host names. */
	public static final String IMG = "http://www.shop.example/data/upload/shop/";
	private static final SecureRandom RANDOM = new SecureRandom();

	private ShopState() {
	}

	/** The rows of a table (created empty when missing). */
	public static List<Map<String, String>> rows(String table) {
		return ShopServer.state().computeIfAbsent(table, t -> new ArrayList<>());
	}

	/** The first row whose field equals the value, or null. */
	public static Map<String, String> find(String table, String field, String value) {
		for (Map<String, String> row : rows(table)) {
			if (value != null && value.equals(row.get(field))) {
				return row;
			}
		}
		return null;
	}

	/** All rows whose field equals the value. */
	public static List<Map<String, String>> all(String table, String field, String value) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> row : rows(table)) {
			if (value.equals(row.get(field))) {
				out.add(row);
			}
		}
		return out;
	}

	/** Adds a row; when its first field (the id) is given as "", the next number is filled in. */
	public static Map<String, String> insert(String table, Map<String, String> row) {
		Map.Entry<String, String> first = row.entrySet().iterator().next();
		if (first.getValue().isEmpty()) {
			first.setValue(nextId(table, first.getKey()));
		}
		rows(table).add(row);
		return row;
	}

	static String nextId(String table, String field) {
		long max = 0;
		for (Map<String, String> row : rows(table)) {
			max = Math.max(max, Long.parseLong(row.get(field)));
		}
		return String.valueOf(max + 1);
	}

	public static String randomHex(int length) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < length) {
			sb.append(Integer.toHexString(RANDOM.nextInt(16)));
		}
		return sb.toString();
	}

	public static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Fills the state with the seed data when it is empty. */
	static void seed() {
		System.getProperties().putIfAbsent(KEY, new LinkedHashMap<String, List<Map<String, String>>>());
		if (!ShopServer.state().isEmpty()) {
			return;
		}
		// members: password "123456" for all; member 1 runs a shop and has the pay password "654321"
		member("1", "shopowner", md5("123456"), "13800000001", "店主小王", IMG + "avatar/shop1.png").putAll(map(
				"member_paypwd", md5("654321"), "member_truename", "王小明", "member_email", "shopowner@mail.example",
				"grade_id", "1", "vip_status", "1", "available_predeposit", "2000.00"));
		member("2", "buyer", md5("123456"), "13800000002", "买家小李", IMG + "avatar/buyer.png")
				.put("available_predeposit", "150.50");
		member("3", "newbie", md5("123456"), "", "新人", "");
		insert("shops", map("shop_id", "1", "member_id", "1", "shop_name", "小王的小店",
				"description", "好货推荐", "shop_tel", "13800000001", "shop_image1", IMG + "store/shop1_banner.png",
				"shop_views", "12"));
		// the WeChat account of the phone's owner, for the WeChat sign-in stand-in
		insert("wechat_users", map("openid", "o_wx_demo_1", "unionid", "u_wx_demo_1", "nickname", "微信用户",
				"sex", "1", "headimgurl", IMG + "avatar/wx_demo_1.png"));
		// catalogue: top categories, sub categories, stores, goods
		category("1", "0", "食品");
		category("2", "0", "家居");
		category("11", "1", "茶叶");
		category("12", "1", "零食");
		category("21", "2", "厨具");
		category("22", "2", "床品");
		insert("stores", map("store_id", "1", "store_name", "茗香茶庄", "store_qq", "10001"));
		insert("stores", map("store_id", "2", "store_name", "居家好物", "store_qq", "10002"));
		goods("1", "11", "1", "289", "铁观音 250g", "88.00", "120.00", "茶香浓郁");
		goods("2", "11", "1", "230", "大红袍 200g", "128.00", "160.00", "岩韵悠长");
		goods("3", "12", "1", "289", "牛肉干 100g", "25.00", "30.00", "");
		goods("4", "12", "2", "39", "坚果礼盒", "99.00", "139.00", "每日坚果");
		goods("5", "21", "2", "39", "不粘锅 28cm", "159.00", "199.00", "");
		goods("6", "22", "2", "230", "纯棉四件套", "299.00", "399.00", "亲肤柔软");
		// the categories and stores that the home tab's brand tiles, promo panels, 更多店铺 and category tiles open
		category("605", "1", "食品饮料");
		category("625", "2", "美容护肤");
		category("597", "2", "家居日用");
		for (String[] s : new String[][] {{"76", "武夷山茶品牌首店"}, {"141", "品牌专区旗舰店"}, {"158", "老街百货"},
				{"81", "滋保健康馆"}, {"243", "居家用品店"}}) {
			insert("stores", map("store_id", s[0], "store_name", s[1], "store_qq", "20" + s[0]));
		}
		goods("11", "605", "76", "0", "武夷岩茶礼盒", "198.00", "258.00", "岩骨花香");
		goods("12", "605", "76", "0", "福鼎白茶饼", "168.00", "218.00", "");
		goods("13", "625", "141", "0", "玫瑰精华面霜", "129.00", "169.00", "");
		goods("14", "625", "141", "0", "补水面膜 10片", "59.00", "79.00", "");
		goods("15", "597", "158", "0", "竹编收纳篮", "45.00", "60.00", "");
		goods("16", "605", "158", "0", "手工麦芽糖", "18.00", "25.00", "");
		goods("17", "605", "81", "0", "阿胶糕 500g", "138.00", "168.00", "");
		goods("18", "625", "81", "0", "维E护手霜", "29.00", "39.00", "");
		goods("19", "597", "243", "0", "全棉毛巾 3条", "39.00", "49.00", "");
		goods("20", "597", "243", "0", "保温杯 500ml", "89.00", "119.00", "");
		// member 1's shop shelf (shop-goods rows: id, shop_id, goods_id)
		insert("shop_goods", map("id", "1", "shop_id", "1", "goods_id", "1"));
		insert("shop_goods", map("id", "2", "shop_id", "1", "goods_id", "4"));
		// vouchers: templates (voucher_t_points = points to exchange one), the members' vouchers (voucher_state
		// 1 unused, 2 used, 3 over; dates in epoch seconds); red packets: types (member_id "0" = the system's,
		// send_amount shares of type_money) and the shares members got (bonus_state 0 unused, 1 used)
		long now = System.currentTimeMillis() / 1000, month = now + 30 * 86400, past = now - 5 * 86400;
		voucherTemplate("1", "1", "茗香茶庄", "10.00", "100.00", month, "50", "2");
		voucherTemplate("2", "2", "居家好物", "20.00", "200.00", month, "30", "0");
		voucherTemplate("3", "1", "茗香茶庄", "5.00", "50.00", past, "0", "1");
		voucher("1", "1", "1", "1", month);
		voucher("2", "1", "2", "2", month);
		voucher("3", "3", "2", "1", past);
		bonusType("1", "1", "小王的新年红包", "50.00", "5", month);
		bonusType("2", "2", "小李的感恩红包", "20.00", "4", month);
		bonusType("3", "0", "新人红包", "500.00", "100", month);
		bonusType("4", "1", "小王的中秋红包", "30.00", "3", past);
		bonus("1", "1", "2", "10.00", month);
		bonus("2", "2", "1", "5.00", month);
		bonus("3", "4", "2", "10.00", past);
		Catalog.seed();
		MemberCenter.seed();
		Orders.seed();
	}

	/** Adds a member (id "" for the next one); passwd is the md5 of the password, "" for none. */
	static Map<String, String> member(String id, String name, String passwd, String mobile, String nick, String avatar) {
		return insert("members", map("member_id", id, "member_name", name, "member_passwd", passwd,
				"member_paypwd", "", "member_truename", "", "member_nickname", nick, "member_email", "",
				"member_mobile", mobile, "member_avatar", avatar, "grade_id", "0", "vip_status", "",
				"available_predeposit", "0.00", "freeze_predeposit", "0.00", "member_points", "0"));
	}

	private static void voucherTemplate(String id, String store, String storeName, String price, String limit, long end,
			String points, String giveout) {
		insert("voucher_templates", map("voucher_t_id", id, "voucher_t_title", storeName + "满" + limit + "减" + price,
				"voucher_t_price", price, "voucher_t_limit", limit, "voucher_t_store_id", store, "voucher_t_storename", storeName,
				"voucher_t_end_date", String.valueOf(end), "voucher_t_points", points, "voucher_t_total", "100",
				"voucher_t_giveout", giveout));
	}

	/** Adds a member's voucher of the template (id "" for the next one). */
	static void voucher(String id, String template, String member, String state, long end) {
		Map<String, String> t = find("voucher_templates", "voucher_t_id", template);
		insert("vouchers", map("voucher_id", id, "voucher_t_id", template, "member_id", member, "voucher_price",
				t.get("voucher_t_price"), "voucher_limit", t.get("voucher_t_limit"), "voucher_state", state,
				"voucher_end_date", String.valueOf(end), "store_id", t.get("voucher_t_store_id"),
				"store_name", t.get("voucher_t_storename"), "voucher_order_id", ""));
	}

	private static void bonusType(String id, String member, String name, String money, String shares, long end) {
		insert("bonus_types", map("type_id", id, "member_id", member, "type_name", name, "type_money", money,
				"send_amount", shares, "use_end_date", String.valueOf(end), "add_time", String.valueOf(end - 35 * 86400)));
	}

	private static void bonus(String id, String type, String member, String money, long end) {
		insert("bonuses", map("bonus_id", id, "type_id", type, "member_id", member, "bonus_money", money,
				"use_end_date", String.valueOf(end), "add_time", String.valueOf(end - 30 * 86400), "bonus_state", "0",
				"order_id", ""));
	}

	private static void category(String id, String parent, String name) {
		insert("categories", map("gc_id", id, "gc_parent_id", parent, "gc_name", name,
				"gc_img", IMG + "category/gc_" + id + ".png"));
	}

	private static void goods(String id, String gc, String store, String area, String name, String price,
			String market, String jingle) {
		insert("goods", map("goods_id", id, "goods_commonid", id, "gc_id", gc, "store_id", store, "area_id", area,
				"goods_name", name, "goods_price", price, "goods_marketprice", market, "goods_jingle", jingle,
				"goods_image", IMG + "store/goods/" + store + "/goods_" + id + ".png", "goods_storage", "100",
				"goods_salenum", String.valueOf(10 * Integer.parseInt(id)), "goods_freight", "0.00",
				"store_rate1", "5.00", "points", "10", "goods_body", name + "，产地直供。"));
	}
}
