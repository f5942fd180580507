package com.valdevik.member;

import static com.valdevik.member.CentreTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.order.QrCodeDialogFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The profile (side menu row 3, MemberFragment): its rows, each edit through EditTextActivity, passwords, QR code. */
@Config(qualifiers = "w360dp-h780dp")
public class ProfileTest extends AppTest {
	/**
	 * Set by profile() and read by row(), tap() and save(), so every test must call profile()
	 * first.
	 */
	private ActivityOther profile;

	private ActivityOther profile(String user) {
		signIn(user, "123456");
		profile = open("1", 3).get();
		// The wait ends when either row 0 of lv_message or row 2 of lv_shop has text, whichever is
		// filled first.
		settle(profile, () -> row(R.id.lv_message, 0).length() > 0 || row(R.id.lv_shop, 2).length() > 0);
		return profile;
	}

	private String row(int list, int i) {
		ListView l = profile.findViewById(list);
		return l.getChildAt(i) == null ? "" : ((TextView) l.getChildAt(i).findViewById(R.id.tv_tv_price)).getText().toString();
	}

	/** Taps the row; returns the form it opens (null when it opens none). */
	private EditTextActivity tap(int list, int i) {
		ListView l = profile.findViewById(list);
		l.performItemClick(l.getChildAt(i), i, i);
		// Peeks without taking the intent, so it stays queued for save(), which takes it when it
		// hands back the result.
		Intent form = Shadows.shadowOf(profile).peekNextStartedActivity();
		return form == null ? null : Robolectric.buildActivity(EditTextActivity.class, form).setup().get();
	}

	private static void fill(EditTextActivity form, String... values) {
		for (int i = 0; i < values.length; i++) {
			item(form, i).getEditText().setText(values[i]);
		}
	}

	/** Saves the form and, once it closes, hands its result back to the profile as Android does. */
	private void save(EditTextActivity form) {
		click(form.findViewById(R.id.acitivty_edittext_save));
		waitFor(form::isFinishing);
		Intent started = Shadows.shadowOf(profile).getNextStartedActivity();
		// Only a form that set a result intent has it delivered to the profile, while the started
		// intent is always taken off the queue above.
		if (Shadows.shadowOf(form).getResultIntent() != null) {
			Shadows.shadowOf(profile).receiveResult(started, Shadows.shadowOf(form).getResultCode(),
					Shadows.shadowOf(form).getResultIntent());
		}
	}

	private static Map<String, String> member(String id) {
		return ShopState.find("members", "member_id", id);
	}

	@Test
	public void rowsShowTheMemberAndShopAndEditsAreSavedAndShown() {
		profile("shopowner");
		assertEquals("28992425", row(R.id.lv_shop, 0));
		assertEquals("shopowner", row(R.id.lv_shop, 1));
		assertEquals("店主小王", row(R.id.lv_shop, 2));
		assertEquals("shopowner@mail.example", row(R.id.lv_shop, 3));
		assertEquals("好货推荐", row(R.id.lv_shop, 4));
		assertEquals("王*明", row(R.id.lv_message, 0));
		assertEquals("1380****0001", row(R.id.lv_message, 1));

		EditTextActivity form = tap(R.id.lv_shop, 2);
		fill(form, "小王掌柜");
		save(form);
		assertEquals("小王掌柜", member("1").get("member_nickname"));
		assertEquals("小王掌柜", row(R.id.lv_shop, 2));

		form = tap(R.id.lv_shop, 4);
		fill(form, "只卖好茶");
		save(form);
		assertEquals("只卖好茶", ShopState.find("shops", "shop_id", "1").get("description"));
		assertEquals("只卖好茶", row(R.id.lv_shop, 4));
		// A second, longer description checks that the row updates again after the first edit.
		form = tap(R.id.lv_shop, 4);
		fill(form, "只卖好茶也卖紫砂茶具和茶点心");
		save(form);
		assertEquals("只卖好茶也卖紫砂茶具和茶点心", row(R.id.lv_shop, 4));

		// fields set once already show the code's toast and open nothing
		for (int[] r : new int[][] {{R.id.lv_shop, 1}, {R.id.lv_shop, 3}, {R.id.lv_message, 0}, {R.id.lv_message, 1}}) {
			// Cleared first so the checked toast is the one this tap shows, not one left from an
			// earlier step.
			ShadowToast.reset();
			assertEquals(null, tap(r[0], r[1]));
			assertTrue(ShadowToast.getTextOfLatestToast().contains("修改一次") || ShadowToast.getTextOfLatestToast().contains("已设定"));
		}
	}

	@Test
	public void newMemberSetsRealNameMobileAndEmailOnce() {
		profile("newbie");
		// no mobile yet: the pay password asks for one first
		assertEquals(null, tap(R.id.lv_pwd, 2));
		assertEquals("请设置手机号码后在更改支付密码", ShadowToast.getTextOfLatestToast());
		EditTextActivity form = tap(R.id.lv_message, 0);
		fill(form, "赵新");
		save(form);
		assertEquals("赵新", member("3").get("member_truename"));
		assertEquals("赵新", row(R.id.lv_message, 0));

		form = tap(R.id.lv_message, 1);
		fill(form, "13900000003");
		// Fetches the code sent to the new mobile into the code field of item 1.
		code(form, 1, "13900000003");
		save(form);
		assertEquals("13900000003", member("3").get("member_mobile"));
		assertEquals("13900000003", row(R.id.lv_message, 1));

		form = tap(R.id.lv_shop, 3);
		fill(form, "newbie@mail.example");
		code(form, 1, "newbie@mail.example");
		save(form);
		assertEquals("newbie@mail.example", member("3").get("member_email"));
		assertEquals("newbie@mail.example", row(R.id.lv_shop, 3));
		// The member_mobile saved in prefs by the mobile change is still there after the email
		// edit.
		assertEquals("13900000003", PrefsUtil.getString2(profile, "member_mobile"));
		assertEquals(null, tap(R.id.lv_shop, 3));
		assertEquals("邮箱只能修改一次", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newAddressIsSaved() {
		profile("buyer");
		EditTextActivity form = tap(R.id.lv_message, 2);
		fill(form, "李小华", "13800000002");
		item(form, 3).getEditText().setText("东街5号");
		// Clicking the area field opens a popup area selector. Its query button confirms the area,
		// which must store area_id 440104 along with non-empty city and area text.
		click(item(form, 2).getEditText());
		click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_layout_areaselector_btn_query));
		save(form);
		// Index 1 is read as the new address, after the buyer's first addresses row.
		Map<String, String> a = ShopState.all("addresses", "member_id", "2").get(1);
		assertEquals("李小华", a.get("true_name"));
		assertEquals("东街5号", a.get("address"));
		assertTrue(!a.get("city_id").isEmpty() && !a.get("area_info").isEmpty());
		assertEquals("440104", a.get("area_id"));
	}

	@Test
	public void loginPasswordNeedsTheOldOne() {
		profile("buyer");
		EditTextActivity form = tap(R.id.lv_pwd, 1);
		fill(form, "bad", "abc123", "abc123");
		click(form.findViewById(R.id.acitivty_edittext_save));
		// After the refused old password the form stays open, so the same form is refilled and
		// then saved.
		waitForToast("原密码错误");
		fill(form, "123456", "abc123", "abc123");
		save(form);
		assertEquals(ShopState.md5("abc123"), member("2").get("member_passwd"));
		// Prefs keep the md5 of the new password, the same value as the server row.
		assertEquals(ShopState.md5("abc123"), PrefsUtil.getString2(profile, "password"));
	}

	@Test
	public void payPasswordIsSetWithTheCodeSentToTheMobile() {
		profile("buyer");
		EditTextActivity form = tap(R.id.lv_pwd, 2);
		fill(form, "112233", "112233");
		code(form, 2, "13800000002");
		// a wrong code stores nothing, and the member is still without a pay password
		String sent = item(form, 2).getCodeEditText().getText().toString();
		item(form, 2).getCodeEditText().setText(sent + "9");
		click(form.findViewById(R.id.acitivty_edittext_save));
		waitForToast("修改失败");
		// In prefs, member_pay_passwd is "0" until a pay password is set and "1" after.
		assertEquals("0", PrefsUtil.getString2(profile, "member_pay_passwd"));
		item(form, 2).getCodeEditText().setText(sent);
		save(form);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(ShopState.md5("112233"), member("2").get("member_paypwd"));
		assertEquals("1", PrefsUtil.getString2(profile, "member_pay_passwd"));
	}

	@Test
	public void qrCodeHoldsTheShopLink() throws Exception {
		profile("shopowner");
		ListView l = profile.findViewById(R.id.lv_pwd);
		l.performItemClick(l.getChildAt(0), 0, 0);
		// The dialog fragment is added under an empty tag, which is how it is looked up here.
		settle(profile, () -> profile.getSupportFragmentManager().findFragmentByTag("") instanceof QrCodeDialogFragment);
		QrCodeDialogFragment qr = (QrCodeDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("");
		Bitmap b = ((BitmapDrawable) ((ImageView) qr.getDialog().findViewById(R.id.iv_zing)).getDrawable()).getBitmap();
		// Copies the bitmap's pixels into an int array for ZXing's RGBLuminanceSource, which the
		// QRCodeReader then decodes to the link text.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
		assertEquals("http://www.shop.example/maishop/index.php?act=search&op=myshop&shop_id=1&istop=1", text);
	}
}
