/*
 * Drives the sign-in screen, its register and reset forms, the third-party sign-in buttons and the
 * side menu's sign-out under Robolectric. Each outcome is checked both in the app's preferences
 * and in the rows of the stub server's ShopState. The form helpers fill the first three fields of
 * EditTextActivity, fetch a code into the fourth, and check which verify_type the server recorded
 * for that mobile. The last tests call ShopApi directly through member(), which waits for its
 * callback to fill a two-slot array. That way they check the session cookie, the thread the answer
 * comes on and the silent renewal of a forgotten session.
 */
package com.valdevik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxapi.WXEntryActivity;
import com.valdevik.yunmai.ActivityLogin;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register, reset, third-party sign-in, sign-out and the session rules of the HTTP layer. */
public class AccountTest extends AppTest {
	/**
	 * setup() runs ActivityLogin through create, start and resume, so its views can be found and
	 * clicked at once.
	 */
	private ActivityLogin login() {
		return Robolectric.buildActivity(ActivityLogin.class).setup().get();
	}

	/** Fills the form of EditTextActivity: a mobile number, a password twice and the code the server sent. */
	private static void fillForm(EditTextActivity form, String mobile, String password, String verifyType) {
		// Index i of values goes into form item i, so items 1 and 2 both get the password, as the
		// field and its confirmation.
		String[] values = {mobile, password, password};
		for (int i = 0; i < 3; i++) {
			item(form, i).getEditText().setText(values[i]);
		}
		// Item 3 is the code field and gets the code for this mobile. After that the stub must
		// hold an sms row for the mobile whose verify_type tells the flows apart: "register" or
		// "getpwd" in the tests below.
		code(form, 3, mobile);
		assertEquals(verifyType, ShopState.find("sms", "mobile", mobile).get("verify_type"));
	}

	/** Leaves the signed-in form by its back button: the sign-in screen goes on to the main screen. */
	private static void backToMain(ActivityLogin login, EditTextActivity form) {
		// The test hands the form's result code to ActivityLogin by hand with receiveResult. Only
		// after that does the sign-in screen start MainActivity, which the last assertion checks.
		click(form.findViewById(R.id.acitivty_edittext_back));
		Shadows.shadowOf(login).receiveResult(form.getIntent(), Shadows.shadowOf(form).getResultCode(), null);
		assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerWithSmsCodeSignsTheNewMemberIn() {
		ActivityLogin login = login();
		click(login.findViewById(R.id.tv_insert));
		EditTextActivity form = next(login, EditTextActivity.class);
		assertEquals("注册帐号", text(form, R.id.acitivty_edittext_title));
		fillForm(form, "13900000009", "secret9", "register");
		click(form.findViewById(R.id.acitivty_edittext_save));
		// The new member is signed in asynchronously, so the test waits for a non-empty member_id
		// in prefs before it reads the server's members row.
		waitFor(() -> !PrefsUtil.getString2(form, "member_id").isEmpty());
		Map<String, String> member = ShopState.find("members", "member_name", "13900000009");
		// ShopState keeps passwords as md5 hashes, so the expected value is hashed the same way.
		assertEquals(ShopState.md5("secret9"), member.get("member_passwd"));
		assertEquals(member.get("member_id"), PrefsUtil.getString2(form, "member_id"));
		assertNotSentInClear("login/usersave");
		backToMain(login, form);
	}

	@Test
	public void registerWithAWrongCodeStaysOnTheForm() {
		ActivityLogin login = login();
		click(login.findViewById(R.id.tv_insert));
		EditTextActivity form = next(login, EditTextActivity.class);
		fillForm(form, "13900000009", "secret9", "register");
		// Overwrites the fetched code with a single digit, so the server rejects it. The form must
		// then show the toast, stay open and leave no members row for the mobile.
		item(form, 3).getCodeEditText().setText("1");
		click(form.findViewById(R.id.acitivty_edittext_save));
		waitForToast("验证码错误");
		assertFalse(form.isFinishing());
		assertNull(ShopState.find("members", "member_name", "13900000009"));
	}

	@Test
	public void resetPasswordWithSmsCodeThenSignsIn() {
		ActivityLogin login = login();
		click(login.findViewById(R.id.tv_forget));
		EditTextActivity form = next(login, EditTextActivity.class);
		assertEquals("设置新密码", text(form, R.id.acitivty_edittext_title));
		// Mobile 13800000002 belongs to member 2. After the reset the saved member_id must
		// therefore become "2", and that row's hash must match the new password.
		fillForm(form, "13800000002", "newpass", "getpwd");
		click(form.findViewById(R.id.acitivty_edittext_save));
		waitFor(() -> PrefsUtil.getString2(form, "member_id").equals("2"));
		assertEquals(ShopState.md5("newpass"), ShopState.find("members", "member_id", "2").get("member_passwd"));
		assertNotSentInClear("login/set_login_pwd");
		backToMain(login, form);
	}

	@Test
	public void sinaSignInMakesTheMemberAndOpensMain() {
		ActivityLogin login = login();
		// The Sina button signs in without a form. The stub finds or makes the member whose
		// auth_sina is 1850000001, and prefs record that member with type "1".
		click(login.findViewById(R.id.iv_xinlang));
		MainActivity main = next(login, MainActivity.class);
		Map<String, String> member = ShopState.find("members", "auth_sina", "1850000001");
		assertEquals(member.get("member_id"), PrefsUtil.getString2(main, "member_id"));
		assertEquals("1", PrefsUtil.getString2(main, "type"));
	}

	@Test
	public void weChatSignInThroughWXEntryActivity() {
		ActivityController<ActivityLogin> controller = Robolectric.buildActivity(ActivityLogin.class).setup();
		ActivityLogin login = controller.get();
		// Gives the stub's WeChat user a nickname with a plus sign, so the test sees whether it
		// reaches member_nickname intact through the auth request.
		ShopState.find("wechat_users", "openid", "o_wx_demo_1").put("nickname", "微信+用户");
		click(login.findViewById(R.id.iv_weixin));
		WXEntryActivity entry = next(login, WXEntryActivity.class);
		// The member row is read only after WXEntryActivity has finished, once it has handled the
		// WeChat answer.
		waitFor(entry::isFinishing);
		Map<String, String> member = ShopState.find("members", "auth_weixin", "u_wx_demo_1");
		assertEquals(member.get("member_id"), PrefsUtil.getString2(login, "member_id"));
		assertEquals("微信+用户", member.get("member_nickname"));
		assertNotSentInClear("apps/auth");
		// ActivityLogin moves on to MainActivity when it resumes, so the test pauses and resumes
		// it as returning from WXEntryActivity would.
		controller.pause().resume();
		next(login, MainActivity.class);
	}

	@Test
	public void qqShowsItsToast() {
		click(login().findViewById(R.id.iv_qq));
		// The QQ button starts nothing and only shows this toast.
		assertEquals("抱歉APP，QQ登陆未能和网页版关联。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signOutFromTheSideMenuClearsPrefsAndTheServerSession() {
		signIn("shopowner", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = main.findViewById(R.id.lv);
		// Row 6 of the side menu asks for confirmation in an AlertDialog, and sign-out happens
		// only on its positive button.
		menu.performItemClick(null, 6, 6);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Prefs are cleared at once. The server's sessions row goes only when the logout request
		// has been handled, hence the wait.
		assertEquals("", PrefsUtil.getString2(main, "shop_id"));
		assertEquals("", PrefsUtil.getString2(main, "user_name"));
		waitFor(() -> ShopState.find("sessions", "member_id", "1") == null);
	}

	/** Sends apps/member through ShopApi and returns {answer, "main" when it came on the main thread}. */
	private static String[] member() {
		// Slot 0 takes the body and slot 1 the name of the thread it came on. The array lets the
		// anonymous callback write values that this method reads afterwards.
		String[] answer = new String[2];
		ShopApi.requestGet(RuntimeEnvironment.getApplication(), "http://www.shop.example/shop/index.php?act=apps&op=member",
				new RequestParams(), new HttpCallback() {
					@Override
					public void onSuccess(String content) {
						// Set before slot 0 because waitFor below watches only slot 0, so slot 1
						// is already filled when the wait ends.
						answer[1] = Looper.myLooper() == Looper.getMainLooper() ? "main" : "worker";
						answer[0] = content;
					}
				});
		waitFor(() -> answer[0] != null);
		return answer;
	}

	@Test
	public void requestCarriesTheSessionCookieAndAnswersOnTheMainThread() throws Exception {
		signIn("shopowner", "123456");
		String[] answer = member();
		assertEquals("main", answer[1]);
		assertEquals("1", new JSONObject(answer[0]).getString("member_id"));
		// Exactly one sessions row for member 1 shows that the request reused the signed-in
		// session and opened no second one.
		assertEquals(1, ShopState.all("sessions", "member_id", "1").size());
	}

	@Test
	public void forgottenSessionIsRenewedSilently() throws Exception {
		signIn("shopowner", "123456");
		// Deleting every server session makes the stored cookie unknown. ShopApi must then sign in
		// again with the saved account, still answer for member 1, and save the new session id in
		// prefs.
		ShopState.rows("sessions").clear();
		assertEquals("1", new JSONObject(member()[0]).getString("member_id"));
		assertEquals(ShopState.find("sessions", "member_id", "1").get("id"), PrefsUtil.getString2(RuntimeEnvironment.getApplication(), "session_id"));
		// a password changed elsewhere: the renewal fails, the saved account is dropped and the request still runs
		ShopState.find("members", "member_id", "1").put("member_passwd", ShopState.md5("other"));
		ShopState.rows("sessions").clear();
		assertFalse(new JSONObject(member()[0]).has("member_id"));
		assertEquals("", PrefsUtil.getString2(RuntimeEnvironment.getApplication(), "user_name"));
	}
}
