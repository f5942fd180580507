package com.valdevik.stubserver;

import static com.valdevik.stubserver.ShopServer.json;
import static com.valdevik.stubserver.ShopServer.map;
import static com.valdevik.stubserver.ShopState.find;
import static com.valdevik.stubserver.ShopState.md5;

import com.valdevik.stubserver.ShopServer.Call;

import java.util.Map;

/**
 * Shop server stand-in, members' area: sign-in, sign-out, the session's member, third-party
 * sign-in, registration, password reset and SMS codes; plus the stand-in of the WeChat sign-in
 * service (api.weixin.qq.com /sns/...). SMS codes are not sent anywhere: they stay in table "sms"
 * (mobile or email, code, verify_type) until used.
 */
final class Members {
	static final String HOME = "http://www.shop.example/shop/index.php?act=member&op=home";

	private Members() {
	}

	public static void register(ShopServer s) {
		s.register("login/", Members::login);
		s.register("login/index", Members::login);
		s.register("login/logout", c -> {
			c.signIn("");
			return json(map("status", "1", "msg", "退出成功"));
		});
		s.register("apps/member", c -> c.member() == null ? json(map("error", "请登录")) : json(memberJson(c.member())));
		s.register("apps/auth", Members::auth);
		s.register("login/usersave", Members::userSave);
		s.register("login/set_login_pwd", Members::setLoginPwd);
		s.register("sms/sendVerifyCode", Members::sendCode);
		s.register("/sns/oauth2/access_token", Members::wxAccessToken);
		s.register("/sns/userinfo", Members::wxUserInfo);
	}

	/** The member by user name or mobile number, or null. */
	static Map<String, String> byName(String name) {
		Map<String, String> m = find("members", "member_name", name);
		return m != null || name.isEmpty() ? m : find("members", "member_mobile", name);
	}

	/** The flat member JSON that the app saves (AppUtils.saveMemberInfo). */
	static Map<String, String> memberJson(Map<String, String> m) {
		Map<String, String> shop = find("shops", "member_id", m.get("member_id"));
		Map<String, String> j = map("member_id", m.get("member_id"), "shop_id", shop == null ? "0" : shop.get("shop_id"));
		for (String f : new String[] {"member_name", "member_avatar", "member_truename", "member_email", "member_mobile",
				"member_nickname", "grade_id", "vip_status"}) {
			j.put(f, m.get(f));
		}
		j.put("member_pay_passwd", m.get("member_paypwd").isEmpty() ? "0" : "1");
		j.put("member_passwd", m.get("member_passwd").isEmpty() ? "0" : "1");
		if (shop != null) {
			j.put("shop_name", shop.get("shop_name"));
			j.put("description", shop.get("description"));
		}
		return j;
	}

	private static String login(Call c) {
		Map<String, String> m = byName(c.p("user_name"));
		if (m == null || m.get("member_passwd").isEmpty() || !m.get("member_passwd").equalsIgnoreCase(c.p("password"))) {
			return json(map("msg", "用户名或密码错误"));
		}
		c.signIn(m.get("member_id"));
		return json(map("status", "1", "message", "success", "msg", "登录成功", "resultcode", "200",
				"uid", m.get("member_id"), "url", HOME));
	}

	/** Third-party sign-in: the member bound to auth_type + openid (unionid for WeChat), made the first time. */
	private static String auth(Call c) {
		String type = c.p("auth_type");
		String id = c.p("unionid").isEmpty() ? c.p("openid") : c.p("unionid");
		Map<String, String> m = find("members", "auth_" + type, id);
		if (m == null && (type.isEmpty() || id.isEmpty() || c.p("nickname").isEmpty())) {
			return json(map("message", "fail", "msg", "授权登录失败", "url", ""));
		}
		if (m == null) {
			String memberId = ShopState.nextId("members", "member_id");
			// the app shows an avatar that is not an http: URL from a fixed address: keep it absolute
			String avatar = c.p("figureurl").startsWith("http:") ? c.p("figureurl") : ShopState.IMG + "avatar/" + type + ".png";
			m = ShopState.member(memberId, type + "_" + memberId, "", "", c.p("nickname"), avatar);
			m.put("auth_" + type, id);
		}
		c.signIn(m.get("member_id"));
		return json(map("url", HOME, "message", "success"));
	}

	private static String answer(String msg, boolean ok) {
		return json(map("msg", msg, "str", msg, "resultcode", ok ? "200" : "400"));
	}

	/** Registration; a user name that is a mobile number needs the code sent to it. */
	private static String userSave(Call c) {
		String name = c.p("user_name");
		String password = c.p("password");
		if (name.isEmpty() || password.isEmpty()) {
			return answer("请填写用户名和密码", false);
		}
		if (!password.equals(c.p("password_confirm"))) {
			return answer("两次输入的密码不一致", false);
		}
		if (byName(name) != null) {
			return answer("用户名已存在", false);
		}
		boolean mobile = name.matches("1\\d{10}");
		if (mobile && !useCode(name, c.p("code"))) {
			return answer("验证码错误", false);
		}
		ShopState.member("", name, md5(password), mobile ? name : "", name, "");
		return answer("注册成功", true);
	}

	/** Password reset with the code sent to the member's mobile. */
	private static String setLoginPwd(Call c) {
		Map<String, String> m = byName(c.p("user_name"));
		if (m == null) {
			return answer("该用户不存在", false);
		}
		if (c.p("password").isEmpty() || !c.p("password").equals(c.p("password_confirm"))) {
			return answer("两次输入的密码不一致", false);
		}
		if (m.get("member_mobile").isEmpty() || !useCode(m.get("member_mobile"), c.p("code"))) {
			return answer("验证码错误", false);
		}
		m.put("member_passwd", md5(c.p("password")));
		return answer("密码修改成功", true);
	}

	/** True when the code is the one last sent to that mobile or email; it is then used up. */
	static boolean useCode(String to, String code) {
		Map<String, String> sent = find("sms", "mobile", to);
		if (sent == null || code.isEmpty() || !code.equals(sent.get("code"))) {
			return false;
		}
		ShopState.rows("sms").remove(sent);
		return true;
	}

	/** Issues a code for the mobile (query "mobile", else "user_name") or email. */
	private static String sendCode(Call c) {
		String to = c.p("mobile").isEmpty() ? c.p("user_name") : c.p("mobile");
		String type = c.p("verify_type");
		Map<String, String> owner = to.isEmpty() ? null : find("members", to.contains("@") ? "member_email" : "member_mobile", to);
		String error = !to.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "手机号码格式不正确"
				: type.equals("register") && owner != null ? "该号码已被使用"
				: type.equals("getpwd") && owner == null ? "该手机号尚未注册"
				: type.equals("token") && (c.member() == null || !to.equals(c.member().get("member_mobile"))) ? "请先登录"
				: null;
		if (error != null) {
			return json(map("msg", error, "state", "false"));
		}
		issueCode(to, type);
		return json(map("msg", "验证码已发出,请注意查收", "state", "true"));
	}

	/** Keeps a new code for the mobile or email in table "sms", in place of the one sent before. */
	static void issueCode(String to, String type) {
		ShopState.rows("sms").remove(find("sms", "mobile", to));
		String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
		ShopState.insert("sms", map("mobile", to, "code", code, "verify_type", type));
	}

	// ----- WeChat sign-in service stand-in: the phone's WeChat account is the first "wechat_users" row -----

	private static String wxAccessToken(Call c) {
		if (c.p("code").isEmpty() || !c.p("grant_type").equals("authorization_code")) {
			return json(map("errcode", "40029", "errmsg", "invalid code"));
		}
		if (find("wx_tokens", "code", c.p("code")) != null) {
			return json(map("errcode", "40163", "errmsg", "code been used"));
		}
		Map<String, String> user = ShopState.rows("wechat_users").get(0);
		String token = ShopState.randomHex(32);
		ShopState.insert("wx_tokens", map("access_token", token, "code", c.p("code"), "openid", user.get("openid")));
		return json(map("access_token", token, "expires_in", "7200", "refresh_token", ShopState.randomHex(32),
				"openid", user.get("openid"), "scope", "snsapi_userinfo", "unionid", user.get("unionid")));
	}

	private static String wxUserInfo(Call c) {
		Map<String, String> token = find("wx_tokens", "access_token", c.p("access_token"));
		if (token == null || !token.get("openid").equals(c.p("openid"))) {
			return json(map("errcode", "40001", "errmsg", "invalid credential"));
		}
		Map<String, String> u = map("language", "zh_CN", "city", "Guangzhou", "province", "Guangdong", "country", "CN");
		u.putAll(find("wechat_users", "openid", token.get("openid")));
		return json(u);
	}
}
