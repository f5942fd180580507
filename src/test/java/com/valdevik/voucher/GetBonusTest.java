/*
 * Drives the red-packet claim for a buyer: third main tab, GetBroundsFragment's button, the
 * GetBroundsDialogFragment's button, then the BonusFormDialogFragment form. form() walks that
 * chain and dialog() finds each showing dialog. claim() asks for a code, fills the name and the
 * code, and submits. One test checks that a good code adds an order and starts PayActivity with
 * its pay_sn; the other checks that a wrong code adds nothing and that close hides the form.
 */
package com.valdevik.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.GridView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.PayActivity;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.order.BonusFormDialogFragment;
import com.valdevik.yunmai.order.GetBroundsDialogFragment;
import com.valdevik.yunmai.order.GetBroundsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Getting a red packet from the main screen's third tab (a member whose grade is not "1"). */
public class GetBonusTest extends AppTest {
	/** The form dialog, reached from the tab through the first dialog's button. */
	static Dialog form(MainActivity main) {
		GridView tabs = main.findViewById(R.id.gv_main_foot);
		// Position 2 is the third tab of the main footer grid.
		tabs.performItemClick(tabs.getChildAt(2), 2, 2);
		FragmentManager fm = main.getSupportFragmentManager();
		waitFor(() -> fm.findFragmentById(R.id.grid_conten) instanceof GetBroundsFragment);
		click(fm.findFragmentById(R.id.grid_conten).getView().findViewById(R.id.btn_get));
		click(dialog(fm, GetBroundsDialogFragment.class).findViewById(R.id.btn_get));
		return dialog(fm, BonusFormDialogFragment.class);
	}

	/**
	 * The first fragment of the given type whose dialog is showing wins. Otherwise an
	 * AssertionError fails the test and names the type that was missing.
	 */
	static Dialog dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
		for (Fragment f : fm.getFragments()) {
			if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
				return ((DialogFragment) f).getDialog();
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Sends the code to the form's phone, fills the name and the given code, and claims. */
	static void claim(Dialog form, String code) {
		click(form.findViewById(R.id.btn_code));
		// Waiting for the sent toast orders the send request before the stored code for
		// 13800000002 is looked up from the sms table.
		waitForToast("验证码已发出,请注意查收");
		((EditText) form.findViewById(R.id.ed_name)).setText("李小华");
		((EditText) form.findViewById(R.id.ed_code)).setText(code != null ? code
				: ShopState.find("sms", "mobile", "13800000002").get("code"));
		click(form.findViewById(R.id.btn_get));
	}

	@Test
	public void claimingOrdersTheGoodsAndLeadsToThePayment() {
		signIn("buyer", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog form = form(main);
		assertEquals("13800000002", ((EditText) form.findViewById(R.id.ed_phone)).getText().toString());
		// Counting the orders first makes index `orders` the row the claim adds.
		int orders = ShopState.rows("orders").size();
		claim(form, null);
		Intent[] pay = new Intent[1];
		// The one-element array lets the lambda keep the started intent it polled, since each
		// getNextStartedActivity call consumes it.
		waitFor(() -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
		Map<String, String> order = ShopState.rows("orders").get(orders);
		assertEquals(order.get("pay_sn"), pay[0].getStringExtra("pay_sn"));
		assertEquals("2", order.get("buyer_id"));
		assertEquals("10", order.get("order_state"));
		assertNotSentInClear("buy/buy_step2", "apps/order_pay");
	}

	@Test
	public void aWrongCodeGetsTheServersMessageAndCloseShutsTheForm() {
		signIn("buyer", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog form = form(main);
		int orders = ShopState.rows("orders").size();
		// "000000" stands for a wrong code; the server's message must show and the order count
		// must stay unchanged.
		claim(form, "000000");
		waitForToast("验证码错误");
		assertEquals(orders, ShopState.rows("orders").size());
		click(form.findViewById(R.id.iv_close));
		assertEquals(false, form.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
