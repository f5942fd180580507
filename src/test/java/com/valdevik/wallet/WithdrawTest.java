/*
 * Tests withdrawal from the wallet's balance tab, plus bank-card listing, deletion and adding. The
 * helpers read member 1's row, fill an EditTextActivity's items in order and save, and tap a
 * button in a row that the adapter builds fresh. The withdrawal test goes wallet, card picker,
 * form, then back to the wallet, which resumes and shows the lowered balance. The other tests
 * clear the mobile or the cards to reach the refusal toasts, and they check an added card in the
 * bank_cards table.
 */
package com.valdevik.wallet;

import static com.valdevik.wallet.WalletTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.ShowBankActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Map;

/** Withdrawal info, bank cards and withdrawals, from the wallet's balance tab. */
public class WithdrawTest extends AppTest {
	static Map<String, String> owner() {
		// Member 1 is the row behind the "shopowner" sign-in these tests use.
		return ShopState.find("members", "member_id", "1");
	}

	/** Fills the items of the form in order and taps its save button. */
	static void submit(Activity form, String... values) {
		for (int i = 0; i < values.length; i++) {
			item(form, i).getEditText().setText(values[i]);
		}
		// Resetting toasts before saving means a later toast check sees only what this save
		// produced.
		ShadowToast.reset();
		click(form.findViewById(R.id.acitivty_edittext_save));
	}

	/** Taps a button of the row of the list (its view as the adapter gives it). */
	static void clickInRow(Activity activity, int list, int row, int button) {
		ListView view = activity.findViewById(list);
		// The row view is built anew from the adapter with no convert view and is never attached.
		// The tap works only through listeners that getView sets on that view.
		click(view.getAdapter().getView(row, null, view).findViewById(button));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void withdrawalLowersTheBalanceAndTheInfoShowsIt() {
		signIn("shopowner", "123456");
		ActivityController<ActivityOther> controller = open("1", 2);
		ActivityOther wallet = controller.get();
		// tv_id must show the 2000.00 balance before btn_get opens the balance tab's amounts and
		// log.
		waitFor(() -> text(wallet, R.id.tv_id).equals("2000.00"));
		click(wallet.findViewById(R.id.btn_get));
		waitFor(() -> text(wallet, R.id.tv_a_money).equals("￥2000.00") && rows(wallet, R.id.lv_list) == 3);
		assertEquals("￥100.00", text(wallet, R.id.tv_money));
		assertEquals("￥2100.00", text(wallet, R.id.tv_all_money));
		// each amount and its label, the card row and the button drawn whole, the log to its last row, no spinner
		for (int id : new int[] {R.id.tv_all_money, R.id.tv_money, R.id.tv_a_money}) {
			View amount = wallet.findViewById(id);
			assertTrue(wholeOnScreen(amount) && wholeOnScreen(((ViewGroup) amount.getParent()).getChildAt(0)));
		}
		assertTrue(wholeOnScreen(wallet.findViewById(R.id.lv_view)) && wholeOnScreen(wallet.findViewById(R.id.btn_get_money)));
		assertTrue(showsItsItems(wallet, wallet.findViewById(R.id.lv_list)));
		assertFalse(wallet.findViewById(R.id.pb_view).isShown());

		click(wallet.findViewById(R.id.btn_get_money));
		// the card picker (ActivityOther "15") lists the cards; a card's withdraw icon opens the form
		ActivityOther picker = next(wallet, ActivityOther.class);
		waitFor(() -> rows(picker, R.id.fragment_brand_edit_lv) == 2);
		clickInRow(picker, R.id.fragment_brand_edit_lv, 0, R.id.item_show_bankaddress_selector_iv_get);
		EditTextActivity form = next(picker, EditTextActivity.class);
		code(form, 2, "13800000001");
		// over the balance: the server's refusal shows and the form stays
		submit(form, "2000.01", "654321");
		waitForToast("可用余额不足");
		submit(form, "300", "654321");
		waitFor(form::isFinishing);
		assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
		// Withdrawing 300 moves it from available to frozen: 2000 − 300 = 1700 and 100 + 300 =
		// 400, so the total of 2100 is unchanged.
		assertEquals("1700.00", owner().get("available_predeposit"));
		assertEquals("400.00", owner().get("freeze_predeposit"));

		// Pausing and resuming the wallet makes it load again, and the log gains the 300.00 row at
		// row 1.
		controller.pause().resume();
		waitFor(() -> text(wallet, R.id.tv_a_money).equals("￥1700.00") && rows(wallet, R.id.lv_list) == 4);
		assertEquals("300.00", cell(wallet.findViewById(R.id.lv_list), 1, R.id.tv_commission));
	}

	@Test
	public void withdrawalNeedsAMobileAndACard() {
		// With the mobile emptied, the withdraw button only toasts. With member 1's cards removed,
		// the card picker "15" shows its toast and finishes itself.
		owner().put("member_mobile", "");
		ShopState.rows("bank_cards").removeIf(card -> card.get("member_id").equals("1"));
		signIn("shopowner", "123456");
		ActivityOther wallet = open("1", 2).get();
		waitFor(() -> text(wallet, R.id.tv_id).equals("2000.00"));
		click(wallet.findViewById(R.id.btn_get));
		click(wallet.findViewById(R.id.btn_get_money));
		assertEquals("请在个人中心填写手机号码后再做提现操作", ShadowToast.getTextOfLatestToast());

		ActivityOther picker = open("15", 0).get();
		waitFor(picker::isFinishing);
		assertEquals("请添加银行卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardsAreListedDeletedAndAdded() {
		signIn("shopowner", "123456");
		ActivityOther manage = open("14", 0).get();
		click(manage.findViewById(R.id.frament_wall_manage_layout_search));
		ShowBankActivity cards = next(manage, ShowBankActivity.class);
		ListView list = cards.findViewById(R.id.acitivty_show_bankaddress_lv);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Deleting card row 0 leaves one card, 招商银行, for member 1 in the table.
		clickInRow(cards, R.id.acitivty_show_bankaddress_lv, 0, R.id.item_show_bankaddress_selector_iv_del);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("招商银行", ShopState.all("bank_cards", "member_id", "1").get(0).get("bank_name"));

		click(manage.findViewById(R.id.frament_wall_manage_layout_add));
		EditTextActivity form = next(manage, EditTextActivity.class);
		// Tapping item 3 opens the area selector as a separate window. The newest window on the
		// form's window manager is that selector, and its query button confirms an area.
		click(item(form, 3).getEditText());
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(form.getWindowManager())).getViews();
		click(windows.get(windows.size() - 1).findViewById(R.id.view_layout_areaselector_btn_query));
		// Item 3's current text is passed back unchanged, so submit keeps the area the selector
		// filled. The new card then sits after the remaining one with a non-empty area_id.
		submit(form, "中国银行", "6216610200016587010", "王小明", item(form, 3).getEditText().getText().toString());
		waitFor(form::isFinishing);
		assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, String>> mine = ShopState.all("bank_cards", "member_id", "1");
		assertEquals("6216610200016587010", mine.get(1).get("bank_no"));
		assertTrue(!mine.get(1).get("area_id").isEmpty());
	}
}
