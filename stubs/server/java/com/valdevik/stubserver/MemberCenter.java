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
import static com.valdevik.stubserver.ShopState.md5;
import static com.valdevik.stubserver.ShopState.rows;

import com.valdevik.stubserver.ShopServer.Call;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shop server stand-in, member centre: profile and passwords, avatar upload, wallet (bank cards,
 * withdrawals, commission, points, statistics), the member and seller centre counts, applications,
 * fans / partners / friends, messages, chat, vouchers and red packets, help articles and the shop
 * page shown in a WebView. Its tables (besides "vouchers", "voucher_templates", "bonus_types" and
 * "bonuses" of ShopState):
 * "bank_cards" (id, member_id, bank_name, bank_no, bank_user, address, area_id, city_id),
 * "withdrawals" (pdc_id, member_id, pdc_sn, pdc_amount, bank_id, pdc_add_time, pdc_payment_state 0 waiting|1 paid),
 * "money_log" (log_id, member_id, type, money, add_time): every change of a balance,
 * "points_log" (pl_id, member_id, pl_points, pl_desc, pl_stage, pl_addtime),
 * "friends" (id, member_id, shop_id): the member follows the shop, so is one of its fans,
 * "partners" (id, shop_id, member_id): members whose shop was opened through that shop,
 * "messages" (message_id, member_id, message_title, message_body, from_member_name, message_update_time),
 * "wallet_gifts" (wallet_id, member_id, amount, claimed), "store_cs" (id, store_id, member_id, seller_nickname),
 * "chat" (id, f_id, t_id, t_msg, add_time), "uploads" (path, member_id, data: the file's bytes as ISO-8859-1),
 * "applications" (id, member_id, kind agent|vip, fields..., state), "articles" (article_id, article_title, article_content).
 */
final class MemberCenter {
	private static final String NOT_SIGNED_IN = both("请先登录");
	private static final long DAY = 86400;
	/** The server's own address (ShopState.IMG is under it). */
	private static final String HOST = IMG.substring(0, IMG.indexOf("/data/upload/"));

	private MemberCenter() {
	}

	private interface MemberRoute {
		String handle(Call c, Map<String, String> me) throws Exception;
	}

	/** The route for a signed-in member; others get the refusal. */
	private static ShopServer.Route signedIn(String refusal, MemberRoute r) {
		return c -> c.member() == null ? refusal : r.handle(c, c.member());
	}

	public static void register(ShopServer s) {
		// member profile, passwords, codes, avatar
		s.register("home/member", signedIn(NOT_SIGNED_IN, MemberCenter::homeMember));
		s.register("home/description", signedIn(NOT_SIGNED_IN, (c, me) -> saveShop(me, "description", c.p("description"))));
		s.register("home/shop_name", signedIn(NOT_SIGNED_IN, (c, me) -> saveShop(me, "shop_name", c.p("shop_name"))));
		s.register("home/passwd", signedIn(NOT_SIGNED_IN, MemberCenter::passwd));
		s.register("home/mobile", signedIn(NOT_SIGNED_IN, MemberCenter::mobile));
		s.register("home/get_mobile_code", MemberCenter::getMobileCode);
		s.register("personal_data/save_info", signedIn(NOT_SIGNED_IN, MemberCenter::saveInfo));
		s.register("image_upload/uploadPic", signedIn(NOT_SIGNED_IN, MemberCenter::uploadPic));
		s.register("user_setting/pay_passwd", signedIn(NOT_SIGNED_IN, MemberCenter::payPasswd));
		// wallet
		s.register("apps/withdraw2", signedIn("<p></p>", (c, me) -> "<p>" + xml("list", all("bank_cards", "member_id", id(me)),
				"id", "bank_name", "bank_user", "bank_no", "address") + "</p>"));
		s.register("wallet/save_bank", signedIn(NOT_SIGNED_IN, MemberCenter::saveBank));
		s.register("seller/del_bank", signedIn("请先登录", MemberCenter::delBank));
		s.register("wallet/withdraw", signedIn(NOT_SIGNED_IN, MemberCenter::withdraw));
		s.register("apps/withdraw", signedIn("<p></p>", (c, me) -> "<p>" + balances(me) + xml("list",
				newestFirst(all("withdrawals", "member_id", id(me))), "pdc_add_time", "pdc_amount", "pdc_sn", "pdc_payment_state") + "</p>"));
		s.register("apps/seller_money", signedIn("<p></p>", MemberCenter::sellerMoney));
		s.register("seller/stat", signedIn(NOT_SIGNED_IN, MemberCenter::stat));
		s.register("seller/point", signedIn(NOT_SIGNED_IN, (c, me) -> json(obj("member_points", me.get("member_points"),
				"list", newestFirst(all("points_log", "member_id", id(me))),
				"member_info", map("available_predeposit", me.get("available_predeposit"), "member_mobile", me.get("member_mobile"))))));
		s.register("seller/record", signedIn(NOT_SIGNED_IN, MemberCenter::record));
		// member and seller centre
		s.register("member_order/index", signedIn(NOT_SIGNED_IN, MemberCenter::memberIndex));
		s.register("seller_center/index", signedIn(NOT_SIGNED_IN, MemberCenter::sellerIndex));
		s.register("seller_center/agent_apply_save", signedIn("请先登录", (c, me) -> apply(c, me, "agent", "linkman", "mobile")));
		s.register("seller_center/save_vip_apply", signedIn("请先登录", (c, me) -> apply(c, me, "vip", "linkman", "contact")));
		// fans, friends, messages, chat
		s.register("apps/fans", c -> members(c, "friends"));
		s.register("apps/partner", c -> members(c, "partners"));
		s.register("seller/shop_friend", signedIn(NOT_SIGNED_IN, MemberCenter::shopFriends));
		s.register("search/add_to_friend", signedIn("请先登录", MemberCenter::addToFriend));
		s.register("message/index", signedIn(NOT_SIGNED_IN, (c, me) -> json(obj("message_array",
				newestFirst(all("messages", "member_id", id(me)))))));
		s.register("apps/get_type", signedIn(NOT_SIGNED_IN, MemberCenter::getType));
		s.register("apps/voucher_get", signedIn(NOT_SIGNED_IN, (c, me) -> json(map("msg",
				claimVoucher(me, c.p("voucher_t_id").isEmpty() ? c.p("vid") : c.p("voucher_t_id"), false) == null ? "true" : "false"))));
		s.register("shop_chat/index/getOnlineCsList", MemberCenter::csList);
		s.register("maimai_chat/index/getRecentMsgList", signedIn(NOT_SIGNED_IN, MemberCenter::recentChat));
		s.register("maimai_chat/index/getLogMsgList", signedIn(NOT_SIGNED_IN, (c, me) -> chat(me, c.p("member_id"),
				c.p("topid").isEmpty() ? "0" : c.p("topid"))));
		s.register("maimai_chat/index/addMsg", signedIn(NOT_SIGNED_IN, MemberCenter::addMsg));
		// vouchers and red packets
		s.register("apps/pointvoucher", c -> json(obj("voucher", claimable())));
		s.register("pointvoucher/voucherexchange_save", signedIn(NOT_SIGNED_IN, (c, me) -> {
			String error = claimVoucher(me, c.p("vid"), true);
			return json(map("msg", error == null ? "兑换成功" : error));
		}));
		s.register("apps/voucher_list", signedIn("<p></p>", MemberCenter::voucherList));
		s.register("apps/bonus", signedIn("<p></p>", MemberCenter::bonus));
		s.register("apps/bonus_list", signedIn("<p></p>", MemberCenter::bonusDetail));
		s.register("scene/bonus_share", MemberCenter::bonusShare);
		s.register("scene/bonus_form", signedIn(NOT_SIGNED_IN, MemberCenter::bonusForm));
		// help articles and the shop page
		s.register("article/show", c -> {
			Map<String, String> a = find("articles", "article_id", c.p("article_id"));
			return a == null ? json(map("msg", "文章不存在")) : json(obj("article", a));
		});
		s.register("article/help", c -> {
			StringBuilder sb = new StringBuilder("<h3>帮助中心</h3>");
			for (Map<String, String> a : rows("articles")) {
				sb.append("<p><b>").append(a.get("article_title")).append("</b></p>").append(a.get("article_content"));
			}
			return json(obj("article", map("article_id", "0", "article_title", "帮助中心", "article_content", sb.toString())));
		});
		s.register("/microshop/scene/duang/index.php", c -> shopPage(find("shops", "member_id", c.p("shop_id"))));
		s.register("search/myshop", c -> shopPage(shopByNumber(c.p("shop_id"))));
	}

	/** This area's seed rows; called at the end of ShopState.seed. */
	static void seed() {
		long now = System.currentTimeMillis() / 1000;
		// member "teashop" runs a second shop, followed by shop 1's owner, and answers both stores' customer service
		String tea = ShopState.nextId("members", "member_id");
		ShopState.member(tea, "teashop", md5("123456"), "13800000004", "茶友老陈", IMG + "avatar/teashop.png");
		String teaShop = ShopState.nextId("shops", "shop_id");
		insert("shops", map("shop_id", teaShop, "member_id", tea, "shop_name", "老陈茶友铺", "description", "以茶会友",
				"shop_tel", "13800000004", "shop_image1", IMG + "store/shop" + teaShop + "_banner.png", "shop_views", "5"));
		insert("shop_goods", map("id", "", "shop_id", teaShop, "goods_id", "2"));
		Map<String, String> owner = find("members", "member_id", "1");
		Map<String, String> buyer = find("members", "member_id", "2");
		buyer.put("member_truename", "李小华");
		for (String[] b : new String[][] {{"1", "中国工商银行", "6222020200112233445", "王小明", "广州天河支行"},
				{"1", "招商银行", "6225880212345678", "王小明", "广州体育西支行"},
				{"2", "中国建设银行", "6217000010012345678", "李小华", "深圳福田支行"}}) {
			insert("bank_cards", map("id", "", "member_id", b[0], "bank_name", b[1], "bank_no", b[2], "bank_user", b[3], "address", b[4],
					"area_id", "289", "city_id", "289"));
		}
		insert("withdrawals", map("pdc_id", "1", "member_id", "1", "pdc_sn", sn(now - 10 * DAY), "pdc_amount", "500.00",
				"bank_id", "1", "pdc_add_time", String.valueOf(now - 10 * DAY), "pdc_payment_state", "1"));
		insert("withdrawals", map("pdc_id", "2", "member_id", "1", "pdc_sn", sn(now - DAY), "pdc_amount", "100.00",
				"bank_id", "2", "pdc_add_time", String.valueOf(now - DAY), "pdc_payment_state", "0"));
		owner.put("freeze_predeposit", "100.00");
		String[][] money = {{"1", "佣金", "35.20", "20"}, {"1", "佣金", "18.80", "12"}, {"1", "提现", "-500.00", "10"},
				{"1", "佣金", "12.00", "3"}, {"1", "提现", "-100.00", "1"}, {"2", "充值", "150.50", "8"}};
		for (String[] m : money) {
			insert("money_log", map("log_id", "", "member_id", m[0], "type", m[1], "money", m[2],
					"add_time", String.valueOf(now - Long.parseLong(m[3]) * DAY)));
		}
		String[][] points = {{"1", "100", "注册送积分", "register", "30"}, {"1", "20", "每日登录", "login", "6"},
				{"1", "50", "订单完成", "order", "4"}, {"1", "-50", "兑换代金券10.00元", "兑换", "2"},
				{"2", "20", "每日登录", "login", "5"}, {"2", "10", "商品评论", "comments", "3"}};
		for (String[] p : points) {
			insert("points_log", map("pl_id", "", "member_id", p[0], "pl_points", p[1], "pl_desc", p[2], "pl_stage", p[3],
					"pl_addtime", String.valueOf(now - Long.parseLong(p[4]) * DAY)));
		}
		owner.put("member_points", "120");
		buyer.put("member_points", "30");
		// buyer and teashop follow shop 1 (its fans); shop 1's owner follows teashop's shop; teashop opened through shop 1
		insert("friends", map("id", "1", "member_id", "2", "shop_id", "1"));
		insert("friends", map("id", "2", "member_id", tea, "shop_id", "1"));
		insert("friends", map("id", "3", "member_id", "1", "shop_id", teaShop));
		insert("partners", map("id", "1", "shop_id", "1", "member_id", tea));
		// messages: a red packet (type 3), a voucher (template 2) and a wallet gift to claim, for each of the two
		for (String m : new String[] {"1", "2"}) {
			String link = "<a href=\"http://www.shop.example/mall/index.php?act=apps&op=";
			message(m, "新人红包", "送您一个新人红包，" + link + "get_type&type_id=3\">点击领取</a>", now - 3 * DAY);
			message(m, "优惠券到账", "居家好物送您一张优惠券，" + link + "voucher_get&voucher_t_id=2\">点击领取</a>", now - 2 * DAY);
			insert("wallet_gifts", map("wallet_id", m, "member_id", m, "amount", "10.00", "claimed", "0"));
			message(m, "系统钱包", "系统向您的钱包赠送10.00元，" + link + "get_type&wallet_id=" + m + "\">点击领取</a>", now - DAY);
		}
		insert("store_cs", map("id", "1", "store_id", "1", "member_id", tea, "seller_nickname", "茗香客服小陈"));
		insert("store_cs", map("id", "2", "store_id", "2", "member_id", tea, "seller_nickname", "居家客服小陈"));
		insert("chat", map("id", "1", "f_id", "2", "t_id", tea, "t_msg", "你好，铁观音还有货吗？", "add_time", String.valueOf(now - 7200)));
		insert("chat", map("id", "2", "f_id", tea, "t_id", "2", "t_msg", "有的，欢迎下单", "add_time", String.valueOf(now - 7000)));
		String[][] articles = {{"22", "关于我们", "<p>小店平台让每个人都能开一家自己的小店。</p>"},
				{"23", "小店介绍", "<p>挑选喜欢的商品放进小店，分享给朋友，朋友购买后您获得佣金。</p>"},
				{"24", "开店规则", "<p>每家小店最多上架6件商品；请如实描述商品。</p>"},
				{"25", "退货政策", "<p>收货后7天内可申请退货退款，商品需保持完好。</p>"}};
		for (String[] a : articles) {
			insert("articles", map("article_id", a[0], "article_title", a[1], "article_content", a[2]));
		}
	}

	/** A withdrawal number: the time and four random hex digits. */
	private static String sn(long time) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time * 1000)) + ShopState.randomHex(4);
	}

	private static void message(String memberId, String title, String body, long time) {
		insert("messages", map("message_id", "", "member_id", memberId, "message_title", title, "message_body", body,
				"from_member_name", "系统消息", "message_update_time", String.valueOf(time)));
	}

	// ----- small helpers -----

	private static String id(Map<String, String> m) {
		return m.get("member_id");
	}

	static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	static String money(double d) {
		return String.format("%.2f", d);
	}

	static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	private static Map<String, String> shopOf(Map<String, String> m) {
		return m == null ? null : find("shops", "member_id", id(m));
	}

	/**
	 * The shop by its id, or by the shop number the app shows and passes on to a shop's page
	 * (ActiviyMyShopOther's "result"): the id plus 28992424.
	 */
	static Map<String, String> shopByNumber(String id) {
		Map<String, String> shop = find("shops", "shop_id", id);
		if (shop == null && id.matches("\\d{8,}")) {
			shop = find("shops", "shop_id", String.valueOf(Long.parseLong(id) - 28992424));
		}
		return shop;
	}

	/** The rows newest first (the tables keep them in the order they were added). */
	private static List<Map<String, String>> newestFirst(List<Map<String, String>> list) {
		List<Map<String, String>> out = new ArrayList<>(list);
		Collections.reverse(out);
		return out;
	}

	private static String balances(Map<String, String> me) {
		return xmlTag("available_predeposit", me.get("available_predeposit")) + xmlTag("freeze_predeposit", me.get("freeze_predeposit"));
	}

	/** Changes a balance of the member and writes it to the money log. */
	static void addMoney(Map<String, String> me, String field, double amount, String type) {
		me.put(field, money(num(me.get(field)) + amount));
		insert("money_log", map("log_id", "", "member_id", id(me), "type", type, "money", money(amount), "add_time", now()));
	}

	static void addPoints(Map<String, String> me, int points, String desc, String stage) {
		me.put("member_points", String.valueOf((int) num(me.get("member_points")) + points));
		insert("points_log", map("pl_id", "", "member_id", id(me), "pl_points", String.valueOf(points), "pl_desc", desc,
				"pl_stage", stage, "pl_addtime", now()));
	}

	// ----- member profile -----

	/** Load (no form_submit) or save of the member's data. */
	private static String homeMember(Call c, Map<String, String> me) {
		if (c.p("form_submit").equals("ok")) {
			boolean saved = false;
			for (String f : new String[] {"truename", "nickname", "provinceid", "cityid", "areaid", "areainfo"}) {
				String v = c.params.containsKey(f) ? c.p(f) : c.params.get("member_" + f);
				if (v != null && !v.trim().isEmpty()) {
					me.put("member_" + f, v.trim());
					saved = true;
				}
			}
			return json(map("str", saved ? "保存成功" : "请填写要保存的资料"));
		}
		Map<String, String> info = map("member_email", me.get("member_email"), "member_name", me.get("member_name"),
				"member_nickname", me.get("member_nickname"), "member_truename", me.get("member_truename"),
				"member_mobile", me.get("member_mobile"));
		if (me.containsKey("member_areainfo")) {
			info.put("member_areainfo", me.get("member_areainfo"));
		}
		Map<String, String> shop = shopOf(me);
		return shop == null ? json(obj("member_info", info)) : json(obj("shop", map("description", shop.get("description"),
				"shop_name", shop.get("shop_name"), "shop_id", shop.get("shop_id"), "shop_tel", shop.get("shop_tel"),
				"shop_image1", shop.get("shop_image1")), "member_info", info));
	}

	private static String saveShop(Map<String, String> me, String field, String value) {
		Map<String, String> shop = shopOf(me);
		if (shop == null) {
			return json(map("str", "您还没有开店"));
		}
		if (value.trim().isEmpty()) {
			return json(map("str", "请填写内容"));
		}
		shop.put(field, value.trim());
		return json(map("str", "保存成功"));
	}

	private static String passwd(Call c, Map<String, String> me) {
		String error = c.p("new_password").isEmpty() ? "请输入新密码"
				: !c.p("new_password").equals(c.p("confirm_password")) ? "两次输入的密码不一致"
				: !me.get("member_passwd").isEmpty() && !me.get("member_passwd").equals(md5(c.p("orig_password"))) ? "原密码错误"
				: null;
		if (error == null) {
			me.put("member_passwd", md5(c.p("new_password")));
		}
		return json(map("str", error == null ? "保存成功" : error));
	}

	private static String mobile(Call c, Map<String, String> me) {
		Map<String, String> owner = find("members", "member_mobile", c.p("mobile"));
		if (owner != null && owner != me) {
			return json(map("str", "该手机号已被使用"));
		}
		if (!Members.useCode(c.p("mobile"), c.p("mobile_code"))) {
			return json(map("str", "验证码不正确"));
		}
		me.put("member_mobile", c.p("mobile"));
		return json(map("str", "修改成功"));
	}

	private static String getMobileCode(Call c) {
		String mobile = c.p("mobile_id");
		if (!mobile.matches("1\\d{10}")) {
			return json(map("msg", "手机号码格式不正确"));
		}
		Members.issueCode(mobile, c.p("randcode_type"));
		return json(map("msg", "验证码发送到您的移动电话,此次验证码1分钟内有效!"));
	}

	/** Member name, mobile or email (with the code sent to it), or the uploaded avatar. */
	private static String saveInfo(Call c, Map<String, String> me) {
		if (!c.p("imageType").isEmpty()) {
			Map<String, String> up = Orders.own("uploads", "path", "/data/upload/shop/avatar/" + c.p("imageType"), c);
			if (up == null) {
				return json(map("msg", "图片不存在"));
			}
			String avatar = me.get("member_avatar");
			if (avatar.startsWith(HOST + "/data/upload/")) {
				// the picture at the member's address is replaced, so the address the app keeps shows it
				rows("uploads").remove(find("uploads", "path", avatar.substring(HOST.length())));
				insert("uploads", map("path", avatar.substring(HOST.length()), "member_id", id(me), "data", up.get("data")));
			} else {
				me.put("member_avatar", HOST + up.get("path"));
			}
			return json(map("msg", "头像保存成功"));
		}
		String type = c.p("user_name_type");
		if (type.equals("mobile") || type.equals("email")) {
			String field = "member_" + type;
			Map<String, String> owner = find("members", field, c.p("user_name"));
			if (c.p("user_name").isEmpty() || owner != null && owner != me) {
				return json(map("msg", type.equals("mobile") ? "该手机号已被使用" : "该邮箱已被使用"));
			}
			if (!Members.useCode(c.p("user_name"), c.p("code"))) {
				return json(map("msg", "验证码错误"));
			}
			me.put(field, c.p("user_name"));
			return json(map("msg", "修改成功"));
		}
		String name = c.p("member_name").trim();
		Map<String, String> owner = Members.byName(name);
		if (name.isEmpty() || owner != null && owner != me) {
			return json(map("msg", name.isEmpty() ? "请填写用户名" : "该用户名已存在"));
		}
		me.put("member_name", name);
		return json(map("msg", "修改成功"));
	}

	/** Keeps the file under /data/upload/shop/avatar/; image_name is "./name/" (the app drops 2 + 1 characters). */
	private static String uploadPic(Call c, Map<String, String> me) {
		byte[] file = c.files.get("file");
		if (file == null || file.length == 0) {
			return json(map("image_name", ""));
		}
		String name = "upload_" + id(me) + "_" + ShopState.randomHex(8) + ".jpg";
		keep("/data/upload/shop/avatar/" + name, me, file);
		return json(map("image_name", "./" + name + "/"));
	}

	private static void keep(String path, Map<String, String> me, byte[] data) {
		insert("uploads", map("path", path, "member_id", id(me), "data", new String(data, StandardCharsets.ISO_8859_1)));
	}

	/** The bytes of a file uploaded to that path, or null. */
	static byte[] uploaded(String path) {
		Map<String, String> up = find("uploads", "path", path);
		return up == null ? null : up.get("data").getBytes(StandardCharsets.ISO_8859_1);
	}

	private static String payPasswd(Call c, Map<String, String> me) {
		String code = c.p("code").isEmpty() ? c.p("mobile_code") : c.p("code");
		String error = c.p("new_pay_password").isEmpty() ? "请输入支付密码"
				: !c.p("new_pay_password").equals(c.p("confirm_pay_password")) ? "两次输入的密码不一致"
				: !c.p("orig_pay_password").isEmpty() && !me.get("member_paypwd").equals(md5(c.p("orig_pay_password"))) ? "原支付密码错误"
				: me.get("member_mobile").isEmpty() ? "请先绑定手机号码"
				: !Members.useCode(me.get("member_mobile"), code) ? "验证码错误"
				: null;
		if (error == null) {
			me.put("member_paypwd", md5(c.p("new_pay_password")));
		}
		return both(error == null ? "修改成功" : error);
	}

	// ----- wallet -----

	private static String saveBank(Call c, Map<String, String> me) {
		String error = c.p("bank_name").isEmpty() || c.p("bank_user").isEmpty() || c.p("address").isEmpty() ? "请填写好资料"
				: !c.p("bank_no").matches("\\d{12,19}") ? "银行卡号不正确"
				: !c.p("bank_user").equals(me.get("member_truename")) ? "开户人要和真实姓名一致"
				: null;
		if (error != null) {
			return json(map("msg", error));
		}
		insert("bank_cards", map("id", "", "member_id", id(me), "bank_name", c.p("bank_name"), "bank_no", c.p("bank_no"),
				"bank_user", c.p("bank_user"), "address", c.p("address"), "area_id", c.p("area_id"), "city_id", c.p("city_id")));
		return json(map("msg", "添加银行卡成功"));
	}

	/** An empty body is the callers' success. */
	private static String delBank(Call c, Map<String, String> me) {
		Map<String, String> card = Orders.own("bank_cards", "id", c.p("id"), c);
		if (card == null) {
			return "银行卡不存在";
		}
		rows("bank_cards").remove(card);
		return "";
	}

	private static String withdraw(Call c, Map<String, String> me) {
		double amount = num(c.p("pdc_amount"));
		Map<String, String> card = Orders.own("bank_cards", "id", c.p("bank_id"), c);
		String error = !c.p("pdc_amount").matches("\\d+(\\.\\d{1,2})?") || amount <= 0 ? "请输入正确的提现金额"
				: amount > num(me.get("available_predeposit")) ? "可用余额不足"
				: card == null ? "请选择银行卡"
				: me.get("member_paypwd").isEmpty() ? "请先设置支付密码"
				: !Orders.payPassword(me, c.p("pay_passwd")) ? "支付密码错误"
				: !Members.useCode(me.get("member_mobile"), c.p("code")) ? "验证码错误"
				: null;
		if (error != null) {
			return json(map("msg", error));
		}
		addMoney(me, "available_predeposit", -amount, "提现");
		me.put("freeze_predeposit", money(num(me.get("freeze_predeposit")) + amount));
		insert("withdrawals", map("pdc_id", "", "member_id", id(me), "pdc_sn", sn(Long.parseLong(now())), "pdc_amount",
				money(amount), "bank_id", card.get("id"), "pdc_add_time", now(), "pdc_payment_state", "0"));
		return json(map("msg", "您的提现申请已提交，请等待处理"));
	}

	/** Balances, the number of money log rows, and 10 of them from the offset in sums. */
	private static String sellerMoney(Call c, Map<String, String> me) {
		List<Map<String, String>> log = newestFirst(all("money_log", "member_id", id(me)));
		return "<p>" + xmlTag("sums", String.valueOf(log.size())) + balances(me)
				+ xml("list", c.page(log, 10), "type", "money", "add_time") + "</p>";
	}

	/** Orders placed through the member's shop and its views, today and yesterday. */
	private static String stat(Call c, Map<String, String> me) {
		Map<String, String> shop = shopOf(me);
		long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
		int[] count = new int[2];
		double[] sum = new double[2];
		for (Map<String, String> o : shop == null ? new ArrayList<Map<String, String>>() : all("orders", "shop_id", shop.get("shop_id"))) {
			long t = (long) num(o.get("add_time"));
			int day = t >= today ? 0 : t >= today - DAY ? 1 : -1;
			if (day >= 0) {
				count[day]++;
				sum[day] += num(o.get("order_amount"));
			}
		}
		return json(obj("order_count2", map("today", String.valueOf(count[0]), "yesterday", String.valueOf(count[1])),
				"order_money", map("today", money(sum[0]), "yesterday", money(sum[1])),
				"shop_views", shop == null ? "0" : shop.get("shop_views")));
	}

	/** Goods the member bought, with the points each earns and the order's state. */
	private static String record(Call c, Map<String, String> me) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> o : newestFirst(all("orders", "buyer_id", id(me)))) {
			for (Map<String, String> g : all("order_goods", "order_id", o.get("order_id"))) {
				Map<String, String> goods = find("goods", "goods_id", g.get("goods_id"));
				int points = (int) num(goods == null ? "0" : goods.get("points")) * (int) num(g.get("goods_num"));
				list.add(map("order_id", o.get("order_id"), "goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"),
						"points", String.valueOf(points), "state_desc", Orders.stateDesc(o)));
			}
		}
		return json(obj("list", list));
	}

	// ----- orders (tables of the Orders area) -----

	/** 0 to pay, 1 to send, 2 to receive, 3 to evaluate, 4 refund; -1 otherwise (cancelled, done). */
	private static int stateIndex(Map<String, String> o) {
		String state = String.valueOf(o.get("order_state"));
		return !"0".equals(o.getOrDefault("refund_state", "0")) ? 4 : state.equals("10") ? 0 : state.equals("20") ? 1
				: state.equals("30") ? 2 : state.equals("40") && "0".equals(o.get("evaluation_state")) ? 3 : -1;
	}

	// ----- member and seller centre -----

	private static Map<String, String> shareInfo(Map<String, String> me) {
		Map<String, String> shop = shopOf(me);
		return map("title", shop == null ? me.get("member_nickname") : shop.get("shop_name"),
				"desc", shop == null ? "" : shop.get("description"));
	}

	private static String count(List<?> list) {
		return String.valueOf(list.size());
	}

	private static String memberIndex(Call c, Map<String, String> me) {
		List<Map<String, String>> orders = all("orders", "buyer_id", id(me));
		int[] states = new int[5];
		for (Map<String, String> o : orders) {
			int i = stateIndex(o);
			if (i >= 0) {
				states[i]++;
			}
		}
		Map<String, String> shop = shopOf(me);
		String shopId = shop == null ? "" : shop.get("shop_id");
		int vouchers = 0;
		for (Map<String, String> v : all("vouchers", "member_id", id(me))) {
			vouchers += voucherState(v).equals("1") ? 1 : 0;
		}
		int bonuses = 0;
		for (Map<String, String> b : all("bonuses", "member_id", id(me))) {
			bonuses += b.get("bonus_state").equals("0") && num(b.get("use_end_date")) > num(now()) ? 1 : 0;
		}
		return json(obj("share_info", shareInfo(me), "shop_info", map("member_avatar", me.get("member_avatar")),
				"member_info", map("member_avatar", me.get("member_avatar"), "available_predeposit", me.get("available_predeposit"),
						"freeze_predeposit", me.get("freeze_predeposit"), "member_points", me.get("member_points")),
				"order_count", count(orders), "partner_count", count(all("partners", "shop_id", shopId)),
				"fans_count", count(all("friends", "shop_id", shopId)), "voucher_count", String.valueOf(vouchers),
				"bonus_count", String.valueOf(bonuses), "cart_goods_num", String.valueOf(Catalog.cartCount(c)),
				"order_counts", map("order_nopay", String.valueOf(states[0]), "order_nodelever", String.valueOf(states[1]),
						"order_noreceiving", String.valueOf(states[2]), "order_noeval", String.valueOf(states[3]),
						"order_refund", String.valueOf(states[4]))));
	}

	private static String sellerIndex(Call c, Map<String, String> me) {
		Map<String, String> shop = shopOf(me);
		String shopId = shop == null ? "" : shop.get("shop_id");
		return json(obj("member_info", map("available_predeposit", me.get("available_predeposit"),
				"freeze_predeposit", me.get("freeze_predeposit"), "member_points", me.get("member_points"),
				"shop_views", shop == null ? "0" : shop.get("shop_views"), "shop_friend", count(all("friends", "member_id", id(me)))),
				"seller_center_count", map("colle_count", count(all("favorites", "member_id", id(me))),
						"offsale_count", count(Orders.offsale(shopId))),
				"order_count", count(all("orders", "shop_id", shopId)), "partner_count", count(all("partners", "shop_id", shopId)),
				"fans_count", count(all("friends", "shop_id", shopId))));
	}

	/** An agent or VIP application with its pictures; one waiting application per kind and member. */
	private static String apply(Call c, Map<String, String> me, String kind, String... required) {
		for (Map<String, String> a : all("applications", "member_id", id(me))) {
			if (a.get("kind").equals(kind) && a.get("state").equals("0")) {
				return json(map("msg", "您的申请正在审核中"));
			}
		}
		for (String f : required) {
			if (c.p(f).trim().isEmpty()) {
				return json(map("msg", "请填写完整的资料"));
			}
		}
		Map<String, String> row = map("id", "", "member_id", id(me), "kind", kind, "state", "0", "add_time", now());
		for (Map.Entry<String, String> p : c.params.entrySet()) {
			row.putIfAbsent(p.getKey(), p.getValue());
		}
		for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
			if (f.getValue().length > 0) {
				String path = "/data/upload/shop/apply/" + kind + "_" + id(me) + "_" + f.getKey() + "_" + ShopState.randomHex(6) + ".jpg";
				keep(path, me, f.getValue());
				row.put(f.getKey(), HOST + path);
			}
		}
		insert("applications", row);
		if (kind.equals("vip")) {
			me.put("vip_status", "0"); // vip_status: "" none, "0" waiting, "1" VIP (VipApplyFragment)
		}
		return json(map("msg", "申请提交成功"));
	}

	// ----- fans, friends, messages, chat -----

	/** Fans (members following the shop) or partners of the shop in the query, 10 from sums. */
	private static String members(Call c, String table) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> row : c.page(all(table, "shop_id", c.p("shop_id")), 10)) {
			Map<String, String> m = find("members", "member_id", row.get("member_id"));
			Map<String, String> shop = shopOf(m);
			double total = 0;
			for (Map<String, String> o : all("orders", "shop_id", c.p("shop_id"))) {
				total += id(m).equals(o.get("buyer_id")) && num(o.get("order_state")) >= 20 ? num(o.get("order_amount")) : 0;
			}
			list.add(map("member_id", id(m), "shop_id", shop == null ? "0" : shop.get("shop_id"), "member_name",
					m.get("member_nickname"), "member_avatar", m.get("member_avatar"), "total", money(total)));
		}
		return "<p>" + xml("list", list, "member_id", "shop_id", "member_name", "member_avatar", "total") + "</p>";
	}

	private static String shopFriends(Call c, Map<String, String> me) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> f : all("friends", "member_id", id(me))) {
			Map<String, String> shop = find("shops", "shop_id", f.get("shop_id"));
			Map<String, String> owner = find("members", "member_id", shop.get("member_id"));
			list.add(map("friend_id", shop.get("shop_id"), "shop_name", shop.get("shop_name"), "shop_desc", shop.get("description"),
					"member_avatar", owner.get("member_avatar")));
		}
		return json(obj("list", list));
	}

	/** Follows the shop, or stops following it; a refusal is plain text (the callers take any JSON as done). */
	private static String addToFriend(Call c, Map<String, String> me) {
		Map<String, String> shop = shopByNumber(c.p("shop_id"));
		if (shop == null) {
			return "店铺不存在";
		}
		if (id(me).equals(shop.get("member_id"))) {
			return "不能关注自己的小店";
		}
		for (Map<String, String> f : all("friends", "member_id", id(me))) {
			if (f.get("shop_id").equals(shop.get("shop_id"))) {
				rows("friends").remove(f);
				return json(map("msg", "已取消关注", "state", "0"));
			}
		}
		insert("friends", map("id", "", "member_id", id(me), "shop_id", shop.get("shop_id")));
		return json(map("msg", "关注成功", "state", "1"));
	}

	/** A red packet of the type in the query, or the wallet gift; msg "true" when claimed. */
	private static String getType(Call c, Map<String, String> me) {
		if (!c.p("wallet_id").isEmpty()) {
			Map<String, String> gift = Orders.own("wallet_gifts", "wallet_id", c.p("wallet_id"), c);
			boolean ok = gift != null && gift.get("claimed").equals("0");
			if (ok) {
				gift.put("claimed", "1");
				addMoney(me, "available_predeposit", num(gift.get("amount")), "系统钱包");
			}
			return json(map("msg", String.valueOf(ok)));
		}
		Map<String, String> type = find("bonus_types", "type_id", c.p("type_id"));
		return json(map("msg", String.valueOf(type != null && claimBonus(me, type) != null)));
	}

	/** The member's share of the red packet type, or null when it was claimed before, is used up or is over. */
	private static Map<String, String> claimBonus(Map<String, String> me, Map<String, String> type) {
		List<Map<String, String>> given = all("bonuses", "type_id", type.get("type_id"));
		double left = num(type.get("type_money"));
		for (Map<String, String> b : given) {
			if (id(me).equals(b.get("member_id"))) {
				return null;
			}
			left -= num(b.get("bonus_money"));
		}
		int shares = (int) num(type.get("send_amount")) - given.size();
		if (id(me).equals(type.get("member_id")) || shares <= 0 || left <= 0 || num(type.get("use_end_date")) < num(now())) {
			return null;
		}
		double share = shares == 1 ? left : Math.round(left / shares * 100) / 100.0;
		return insert("bonuses", map("bonus_id", "", "type_id", type.get("type_id"), "member_id", id(me), "bonus_money", money(share),
				"use_end_date", type.get("use_end_date"), "add_time", now(), "bonus_state", "0", "order_id", ""));
	}

	/** The store's customer service members. */
	private static String csList(Call c) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> cs : all("store_cs", "store_id", c.p("store_id"))) {
			Map<String, String> m = find("members", "member_id", cs.get("member_id"));
			list.add(map("member_id", id(m), "seller_nickname", cs.get("seller_nickname"), "avatar", m.get("member_avatar"),
					"online_state", "在线"));
		}
		return json(obj("csList", list));
	}

	/** The last 10 messages between the member and the other one, or the 10 before topid. */
	private static String chat(Map<String, String> me, String other, String topId) {
		List<Map<String, String>> talk = new ArrayList<>();
		for (Map<String, String> m : rows("chat")) {
			boolean between = id(me).equals(m.get("f_id")) && other.equals(m.get("t_id"))
					|| other.equals(m.get("f_id")) && id(me).equals(m.get("t_id"));
			if (between && (topId.isEmpty() || num(m.get("id")) < num(topId))) {
				talk.add(m);
			}
		}
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> m : talk.subList(Math.max(0, talk.size() - 10), talk.size())) {
			Map<String, String> from = find("members", "member_id", m.get("f_id"));
			list.add(map("id", m.get("id"), "f_id", m.get("f_id"), "f_name", from.get("member_nickname"), "t_id", m.get("t_id"),
					"t_msg", m.get("t_msg"), "add_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date(1000 * (long) num(m.get("add_time")))),
					"avatar", from.get("member_avatar")));
		}
		return json(obj("list", list));
	}

	/** The questions a store's customer service offers (the app sends the tapped one's title). */
	private static final String SERVICE_MENU = "亲，很高兴为您服务！<br/>以下是您关心的吗：<br/>"
			+ "<a href=\"#\" class=\"question\">如何设置发货?</a><br/><a href=\"#\" class=\"question\">如何申请品牌?</a><br/>"
			+ "<a href=\"#\" class=\"question\">如何发布商品?</a><br/>"
			+ "<a href=\"#\" class=\"question\">发布商品的时候选择品牌没有看到我的品牌怎么办?</a><br/>"
			+ "<a href=\"#\" class=\"question\">如何提现?</a><br/><a href=\"#\" class=\"question\">如何设置库存警报?</a><br/>"
			+ "如果不是以上问题，也可以直接输入问题，或<a class=\"question\" href=\"index.php?act=article&amp;op=article&amp;ac_id=2\">进入帮助中心</a>";

	/**
	 * The recent messages; a store's customer service member greets one who has not talked to it yet
	 * with its menu (a row without f_name, which the app shows as the service's).
	 */
	private static String recentChat(Call c, Map<String, String> me) {
		String recent = chat(me, c.p("member_id"), "");
		Map<String, String> cs = find("members", "member_id", c.p("member_id"));
		if (find("store_cs", "member_id", c.p("member_id")) == null || !recent.equals(json(obj("list", new ArrayList<>())))) {
			return recent;
		}
		return json(obj("list", Collections.singletonList(map("id", "0", "t_msg", SERVICE_MENU, "add_time", "0",
				"avatar", cs.get("member_avatar")))));
	}

	private static String addMsg(Call c, Map<String, String> me) {
		if (find("members", "member_id", c.p("member_id")) == null || c.p("t_msg").trim().isEmpty()) {
			return json(map("msg", "发送失败"));
		}
		insert("chat", map("id", "", "f_id", id(me), "t_id", c.p("member_id"), "t_msg", c.p("t_msg"), "add_time", now()));
		return chat(me, c.p("member_id"), "");
	}

	// ----- vouchers and red packets -----

	/** 1 unused, 2 used, 3 over. */
	static String voucherState(Map<String, String> v) {
		return v.get("voucher_state").equals("1") && num(v.get("voucher_end_date")) < num(now()) ? "3" : v.get("voucher_state");
	}

	private static List<Map<String, String>> claimable() {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> t : rows("voucher_templates")) {
			if (num(t.get("voucher_t_giveout")) < num(t.get("voucher_t_total")) && num(t.get("voucher_t_end_date")) > num(now())) {
				list.add(map("voucher_t_id", t.get("voucher_t_id"), "voucher_t_price", t.get("voucher_t_price"),
						"voucher_t_limit", t.get("voucher_t_limit"), "voucher_t_storename", t.get("voucher_t_storename"),
						"voucher_t_points", t.get("voucher_t_points"), "voucher_t_end_date", t.get("voucher_t_end_date")));
			}
		}
		return list;
	}

	/** Gives the member a voucher of the template (for its points when asked); null, or what refused it. */
	private static String claimVoucher(Map<String, String> me, String templateId, boolean forPoints) {
		Map<String, String> t = find("voucher_templates", "voucher_t_id", templateId);
		if (t == null || num(t.get("voucher_t_end_date")) < num(now())) {
			return "代金券已过期";
		}
		for (Map<String, String> v : all("vouchers", "member_id", id(me))) {
			if (templateId.equals(v.get("voucher_t_id"))) {
				return "您已经领取过该代金券";
			}
		}
		int points = forPoints ? (int) num(t.get("voucher_t_points")) : 0;
		if (num(t.get("voucher_t_giveout")) >= num(t.get("voucher_t_total"))) {
			return "代金券已领完";
		}
		if (points > num(me.get("member_points"))) {
			return "积分不足";
		}
		if (points > 0) {
			addPoints(me, -points, "兑换代金券" + t.get("voucher_t_price") + "元", "兑换");
		}
		t.put("voucher_t_giveout", String.valueOf((int) num(t.get("voucher_t_giveout")) + 1));
		ShopState.voucher("", templateId, id(me), "1", Long.parseLong(t.get("voucher_t_end_date")));
		return null;
	}

	private static String voucherList(Call c, Map<String, String> me) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> v : all("vouchers", "member_id", id(me))) {
			if (voucherState(v).equals(c.p("select_detail_state"))) {
				Map<String, String> row = new java.util.HashMap<>(v);
				row.put("voucher_state", voucherState(v));
				list.add(row);
			}
		}
		return "<p>" + xml("list", list, "voucher_state", "voucher_price", "voucher_end_date", "voucher_limit", "store_name",
				"store_id") + "</p>";
	}

	/** type 0 (or none): red packets the member received; type 1: the ones the member sent. */
	private static String bonus(Call c, Map<String, String> me) {
		String overTime = now();
		StringBuilder sb = new StringBuilder("<p>").append(xmlTag("available_predeposit", me.get("available_predeposit")));
		if (c.p("type").equals("1")) {
			for (Map<String, String> t : newestFirst(all("bonus_types", "member_id", id(me)))) {
				Map<String, String> row = new java.util.HashMap<>(t);
				row.put("overdue", num(t.get("use_end_date")) < num(overTime) ? "1" : "0");
				sb.append(xml("list", Collections.singletonList(row), "type_id", "type_name", "type_money", "send_amount",
						"use_end_date", "overdue"));
			}
		} else {
			for (Map<String, String> b : newestFirst(all("bonuses", "member_id", id(me)))) {
				Map<String, String> t = find("bonus_types", "type_id", b.get("type_id"));
				Map<String, String> from = find("members", "member_id", t.get("member_id"));
				sb.append(xml("list", Collections.singletonList(map("bonus_id", b.get("bonus_id"), "type_name", t.get("type_name"),
						"type_money", t.get("type_money"), "bonus_money", b.get("bonus_money"),
						"member_name", from == null ? "系统" : from.get("member_nickname"), "use_end_date", b.get("use_end_date"),
						"overdue", num(b.get("use_end_date")) < num(overTime) || !b.get("bonus_state").equals("0") ? "1" : "0")),
						"bonus_id", "type_name", "type_money", "bonus_money", "member_name", "use_end_date", "overdue"));
			}
		}
		return sb.append("</p>").toString();
	}

	/**
	 * The red packet (or the sent type, by its id) in BonusListFragment's row shape: first the packet
	 * itself (type money, the member's share or what was given out, its sender: the page's header
	 * reads these first tags), then each share given out, newest first (its money, who got it).
	 */
	private static String bonusDetail(Call c, Map<String, String> me) {
		Map<String, String> b = find("bonuses", "bonus_id", c.p("bonus_id"));
		Map<String, String> t = find("bonus_types", "type_id", b != null ? b.get("type_id") : c.p("bonus_id"));
		if (t == null) {
			return "<p></p>";
		}
		double given = 0;
		List<Map<String, String>> shares = new ArrayList<>();
		for (Map<String, String> x : newestFirst(all("bonuses", "type_id", t.get("type_id")))) {
			given += num(x.get("bonus_money"));
			shares.add(bonusRow(t, x.get("bonus_id"), x.get("bonus_money"), x.get("bonus_money"), x.get("member_id")));
		}
		shares.add(0, bonusRow(t, b != null ? b.get("bonus_id") : t.get("type_id"), t.get("type_money"),
				b != null ? b.get("bonus_money") : money(given), t.get("member_id")));
		return "<p>" + xml("list", shares, "bonus_id", "type_name", "type_money", "bonus_money", "member_name", "use_end_date",
				"overdue") + "</p>";
	}

	private static Map<String, String> bonusRow(Map<String, String> t, String id, String money, String share, String memberId) {
		Map<String, String> m = find("members", "member_id", memberId);
		return map("bonus_id", id, "type_name", t.get("type_name"), "type_money", money, "bonus_money", share,
				"member_name", m == null ? "系统" : m.get("member_nickname"), "use_end_date", t.get("use_end_date"),
				"overdue", num(t.get("use_end_date")) < num(now()) ? "1" : "0");
	}

	/** The red packet type's page: its sender, the visitor's share (taken on a form_submit) and who got one. */
	private static String bonusShare(Call c) {
		Map<String, String> t = find("bonus_types", "type_id", c.p("type_id"));
		if (t == null) {
			return json(map("msg", "红包不存在"));
		}
		Map<String, String> me = c.member();
		Map<String, String> mine = null;
		for (Map<String, String> b : me == null ? new ArrayList<Map<String, String>>() : all("bonuses", "type_id", t.get("type_id"))) {
			mine = id(me).equals(b.get("member_id")) ? b : mine;
		}
		if (mine == null && me != null && c.p("form_submit").equals("ok")) {
			mine = claimBonus(me, t);
		}
		Map<String, String> sender = find("members", "member_id", t.get("member_id"));
		Map<String, String> member = sender == null ? map("member_avatar", IMG + "common/system_bonus.png", "shop_id", "0",
				"member_id", "0") : map("member_avatar", sender.get("member_avatar"), "member_nickname", sender.get("member_nickname"),
				"shop_id", shopOf(sender) == null ? "0" : shopOf(sender).get("shop_id"), "member_id", id(sender));
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> b : newestFirst(all("bonuses", "type_id", t.get("type_id")))) {
			Map<String, String> m = find("members", "member_id", b.get("member_id"));
			list.add(map("addtime", b.get("add_time"), "bonus_name", t.get("type_name"), "member_avatar", m.get("member_avatar"),
					"member_name", m.get("member_nickname"), "type_money", b.get("bonus_money")));
		}
		// the sender's own share is the whole red packet to hand out
		String got = mine != null ? mine.get("bonus_money") : me != null && id(me).equals(t.get("member_id")) ? t.get("type_money")
				: "0.00";
		return json(obj("member", member, "mybonus", map("type_money", got), "list", list));
	}

	/**
	 * Checks the code sent to the phone, keeps the name, and hands on the goods to order: a JSON array
	 * whose third element has "cart_id[]" (goods_id|quantity, as buy_step2 takes it with ifcart=0).
	 */
	private static String bonusForm(Call c, Map<String, String> me) {
		if (c.p("member_truename").trim().isEmpty()) {
			return json(map("msg", "请填写姓名"));
		}
		if (!Members.useCode(c.p("user_name"), c.p("code"))) {
			return json(map("msg", "验证码错误"));
		}
		if (me.get("member_truename").isEmpty()) {
			me.put("member_truename", c.p("member_truename").trim());
		}
		if (me.get("member_mobile").isEmpty() && find("members", "member_mobile", c.p("user_name")) == null) {
			me.put("member_mobile", c.p("user_name"));
		}
		// the goods: the first on the shelf of whoever sent the member's last red packet, else the first goods
		String goodsId = rows("goods").get(0).get("goods_id");
		List<Map<String, String>> mine = all("bonuses", "member_id", id(me));
		if (!mine.isEmpty()) {
			Map<String, String> t = find("bonus_types", "type_id", mine.get(mine.size() - 1).get("type_id"));
			Map<String, String> shop = find("shops", "member_id", t.get("member_id"));
			Map<String, String> shelf = shop == null ? null : find("shop_goods", "shop_id", shop.get("shop_id"));
			goodsId = shelf == null ? goodsId : shelf.get("goods_id");
		}
		return json(java.util.Arrays.asList("200", "ok", map("cart_id[]", goodsId + "|1")));
	}

	// ----- the shop page -----

	private static String shopPage(Map<String, String> shop) {
		if (shop == null) {
			return "<html><body><p>店铺不存在</p></body></html>";
		}
		Map<String, String> owner = find("members", "member_id", shop.get("member_id"));
		StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(shop.get("shop_name")))
				.append("</title></head><body><img src=\"").append(owner.get("member_avatar")).append("\" width=\"64\"><h2>")
				.append(esc(shop.get("shop_name"))).append("</h2><p>").append(esc(shop.get("description"))).append("</p><p>粉丝 ")
				.append(all("friends", "shop_id", shop.get("shop_id")).size()).append("</p><ul>");
		for (Map<String, String> row : all("shop_goods", "shop_id", shop.get("shop_id"))) {
			Map<String, String> g = find("goods", "goods_id", row.get("goods_id"));
			sb.append("<li><a href=\"http://www.shop.example/shop/index.php?act=apps&amp;op=goods&amp;shop_good_id=").append(row.get("id"))
					.append("\"><img src=\"").append(g.get("goods_image")).append("\" width=\"64\">").append(esc(g.get("goods_name")))
					.append(" ￥").append(g.get("goods_price")).append("</a></li>");
		}
		return sb.append("</ul></body></html>").toString();
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
