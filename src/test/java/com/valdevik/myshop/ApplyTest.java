/*
 * Robolectric tests for the VIP and agent application forms. The tests sign in as a seeded member,
 * fill fields through type, attach pictures through pick, press btn_agent, and then check the
 * toast and the application row kept in ShopState. The agent tests also open the region dialog and
 * turn its wheels, so province, city and district ids reach the stored row. The last test checks
 * that a missing picture or blank fields bring a refusal toast and store nothing.
 */
package com.valdevik.myshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ApplyTest extends AppTest {
	/**
	 * Finds the field inside the given page, not the whole activity. An unknown id gives null, and
	 * the setText call then throws a NullPointerException.
	 */
	static void type(ViewGroup page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	/** Taps the picture link and picks a picture from the gallery. */
	static void pick(ActivityOther other, View link, String name) throws Exception {
		click(link);
		// Robolectric records each startActivityForResult, and this call takes the next recorded
		// request. If the click started nothing, it returns null and reading request.intent fails.
		ShadowActivity.IntentForResult request = Shadows.shadowOf(other).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		// Answers the request as if the gallery had replied: the same intent, RESULT_OK, and a
		// data URI from picture(other, name), so the activity's result handler gets a picture
		// without a real gallery.
		Shadows.shadowOf(other).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture(other, name)));
	}

	@Test
	public void vipApplicationWithTwoPicturesIsKept() throws Exception {
		signIn("buyer", "123456");
		// The form is read straight from the activity returned by get(), inside its grid_conten
		// container.
		ActivityOther other = open("4", 0).get();
		ViewGroup page = other.findViewById(R.id.grid_conten);
		type(page, R.id.ed_weibo, "wx_buyer");
		type(page, R.id.ed_fans, "5000");
		type(page, R.id.ed_manager, "李小华");
		type(page, R.id.ed_concat, "13800000002");
		type(page, R.id.ed_ide, "110101199001011234");
		// Two pictures are attached in order, one through tv_pic and one through tv_zheng_ming;
		// the stored row is later checked for both image fields.
		pick(other, page.findViewById(R.id.tv_pic), "identify");
		pick(other, page.findViewById(R.id.tv_zheng_ming), "fans");
		click(page.findViewById(R.id.btn_agent));
		waitForToast("申请大V成功");
		// Looks up the one application row whose kind is vip. Its shop_name is expected to equal
		// the signed-in member's name.
		Map<String, String> a = ShopState.find("applications", "kind", "vip");
		assertEquals("wx_buyer", a.get("weixin"));
		assertEquals("buyer", a.get("shop_name"));
		assertTrue(a.get("identify_img").startsWith("http://") && a.get("fans_img").startsWith("http://"));
		// Sending the application leaves the member's vip_status at "0".
		assertEquals("0", ShopState.find("members", "member_name", "buyer").get("vip_status"));
		// The argument is the request path of this form's save call.
		assertNotSentInClear("seller_center/save_vip_apply");
	}

	@Test
	public void agentApplicationWithRegionWheelsAndPicturesIsKept() throws Exception {
		signIn("shopowner", "123456");
		ActivityOther other = open("4", 8).get();
		ViewGroup page = other.findViewById(R.id.grid_conten);
		// Each agent test presses btn_agent once before typing into the fields.
		click(page.findViewById(R.id.btn_agent));
		type(page, R.id.ed_name, "王小明");
		type(page, R.id.ed_phone, "13800000001");
		type(page, R.id.ed_mailadd, "shopowner@mail.example");
		type(page, R.id.ed_agent, "熟悉本地市场");
		type(page, R.id.ed_ide, "440101199001011234");

		click(page.findViewById(R.id.tv_address));
		// getLatestDialog returns the newest dialog shown, so no other dialog may open between the
		// click and this line.
		android.app.Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(1);
		((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(2);
		// Province item 1 with district item 2 yields the ids asserted further down, 330000 and
		// 330106.
		assertEquals("西湖区", ((WheelView) wheels.findViewById(R.id.id_district)).getText().toString());
		((EditText) wheels.findViewById(R.id.ed_aren)).setText("文三路1号");
		click(wheels.findViewById(R.id.btn_login));
		// Confirming the region with btn_login must also close the wheel dialog.
		assertTrue(!wheels.isShowing());

		// no picture yet: the code's toast, nothing sent
		click(page.findViewById(R.id.btn_agent));
		// The toast is read right after the click, with no wait, so this refusal has to be shown
		// during the click itself.
		assertEquals("请填好资料在上传", ShadowToast.getTextOfLatestToast());
		pick(other, page.findViewById(R.id.tv_pic), "certify");
		pick(other, page.findViewById(R.id.tv_zheng_ming), "files");
		click(page.findViewById(R.id.btn_agent));
		waitForToast("申请代理成功");
		Map<String, String> a = ShopState.find("applications", "kind", "agent");
		assertEquals("330000", a.get("province_id"));
		// The city wheel is never turned, so 330100 comes from its first item under the chosen
		// province.
		assertEquals("330100", a.get("city_id"));
		assertEquals("330106", a.get("area_id"));
		assertEquals("文三路1号", a.get("street"));
		assertEquals("王小明", a.get("linkman"));
		assertTrue(a.get("certify_img").startsWith("http://") && a.get("files").startsWith("http://"));
		assertNotSentInClear("seller_center/agent_apply_save");
	}

	@Test
	public void agentRegionLeftOnTheFirstDistrictSendsThatDistrict() throws Exception {
		signIn("shopowner", "123456");
		ActivityOther other = open("4", 8).get();
		ViewGroup page = other.findViewById(R.id.grid_conten);
		click(page.findViewById(R.id.btn_agent));
		// Any non-empty text is enough for these fields in this test, so one value fills all four.
		for (int field : new int[] {R.id.ed_name, R.id.ed_phone, R.id.ed_mailadd, R.id.ed_ide}) {
			type(page, field, "13800000001");
		}
		click(page.findViewById(R.id.tv_address));
		android.app.Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(1);
		((EditText) wheels.findViewById(R.id.ed_aren)).setText("文三路1号");
		// Only the province wheel was moved; the district wheel keeps its first item.
		click(wheels.findViewById(R.id.btn_login));
		// One picture is enough here: the success toast follows without tv_zheng_ming being used.
		pick(other, page.findViewById(R.id.tv_pic), "certify");
		click(page.findViewById(R.id.btn_agent));
		waitForToast("申请代理成功");
		// Against 330106 for district item 2 in the previous test, this pins the untouched
		// district to its first entry.
		assertEquals("330102", ShopState.find("applications", "kind", "agent").get("area_id"));
	}

	@Test
	public void applicationsWithoutPictureOrFieldsAreNotSent() throws Exception {
		signIn("buyer", "123456");
		ActivityOther vip = open("4", 0).get();
		ViewGroup page = vip.findViewById(R.id.grid_conten);
		click(page.findViewById(R.id.btn_agent));
		// With no picture, the refusal shows at once. With a picture but empty fields, a different
		// toast is awaited below.
		assertEquals("请填好资料在上传", ShadowToast.getTextOfLatestToast());
		// a picture but empty fields
		pick(vip, page.findViewById(R.id.tv_pic), "identify");
		click(page.findViewById(R.id.btn_agent));
		waitForToast("请完善好信息在提交");

		// the agent form with a picture but no region picked
		ActivityOther agent = open("4", 8).get();
		ViewGroup form = agent.findViewById(R.id.grid_conten);
		click(form.findViewById(R.id.btn_agent));
		type(form, R.id.ed_name, "李小华");
		pick(agent, form.findViewById(R.id.tv_pic), "certify");
		// Clears the recorded toasts, so the wait below cannot be met by the same toast the VIP
		// form already showed.
		ShadowToast.reset();
		click(form.findViewById(R.id.btn_agent));
		waitForToast("请完善好信息在提交");
		// After both refused submissions, no application row with member_id "2" may exist.
		assertNull(ShopState.find("applications", "member_id", "2"));
	}
}
