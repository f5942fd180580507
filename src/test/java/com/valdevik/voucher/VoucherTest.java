/*
 * Covers vouchers and red packets on ActivityOther's paged screens. page() taps a title tab,
 * drains the main looper, and waits for the pager's child fragment at that position to have a
 * view. It then returns that fragment's lv_list. The tests read rows of the claim list, of mine by
 * state, and of received and sent red packets, and one opens a red packet's detail directly with a
 * String[] extra.
 */
package com.valdevik.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Vouchers (the ones to claim, claiming, mine by state) and red packets (the lists, a red packet's detail). */
public class VoucherTest extends AppTest {
	/** The list of the screen's page, picked by a tap on its tab (the pages are the screen's child fragments). */
	static ListView page(ActivityOther a, int position) {
		((GridView) a.findViewById(R.id.gv_title)).performItemClick(null, position, position);
		// Idling the main looper lets the tap's fragment transaction and pager switch run before
		// the fragments are searched.
		shadowOf(Looper.getMainLooper()).idle();
		// The screen is taken as the activity's first fragment, and its pages are looked up among
		// that fragment's child fragments.
		Fragment screen = a.getSupportFragmentManager().getFragments().get(0);
		Fragment[] page = new Fragment[1];
		// The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming.
		// The array carries the fragment out of the lambda, and its view must exist before the
		// list is read.
		waitFor(() -> (page[0] = screen.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":"
				+ position)) != null && page[0].getView() != null);
		return page[0].getView().findViewById(R.id.lv_list);
	}

	@Test
	public void redPacketsListsTheReceivedAndTheSentOnes() {
		signIn("buyer", "123456");
		ActivityOther a = open("2", 5).get();
		ListView got = page(a, 0);
		waitFor(() -> got.getAdapter().getCount() == 2);
		assertEquals("小王的新年红包", cell(got, 1, R.id.tv_content));
		assertEquals("来自店主小王", cell(got, 1, R.id.tv_time));
		ListView sent = page(a, 1);
		waitFor(() -> sent.getAdapter().getCount() == 1);
		assertEquals("小李的感恩红包", cell(sent, 0, R.id.tv_content));
		assertEquals("发给4位好友", cell(sent, 0, R.id.tv_time));
	}

	@Test
	public void redPacketDetailShowsItsAmountsAndWhoGotAShare() {
		signIn("buyer", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOther.class);
		// For the detail screen, "two" is a String array naming red packet "1", not a plain
		// string.
		intent.putExtra("one", "6").putExtra("two", new String[] {"1"});
		ActivityOther a = Robolectric.buildActivity(ActivityOther.class, intent).setup().get();
		ListView list = a.findViewById(R.id.lv_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("50.00", text(a, R.id.tv_all_price));
		assertEquals("10.00", text(a, R.id.tv_price));
		assertEquals("10.00", cell(list, 1, R.id.tv_type));
		assertEquals("来自买家小李", cell(list, 1, R.id.tv_time));
	}

	@Test
	public void claimsAVoucherForPointsOnceOnly() {
		signIn("buyer", "123456");
		ActivityOther a = open("2", 4).get();
		ListView list = page(a, 0);
		// The title check waits for the member's name to load too, so both requests have answered
		// before any tap.
		waitFor(() -> list.getAdapter().getCount() == 2 && text(a, R.id.tv_t_title).equals("买家小李"));
		assertEquals("居家好物", cell(list, 1, R.id.tv_store));
		// The same row is claimed twice: the first claim succeeds and spends the points, and the
		// second gets the refusal toast.
		for (String toast : new String[] {"领取优惠券成功", "已经领取优惠券或优惠券已经过期"}) {
			list.performItemClick(null, 1, 1);
			click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
			waitForToast(toast);
		}
		assertEquals("0", ShopState.find("members", "member_id", "2").get("member_points"));
		// After two claims only one voucher of template 2 exists, and the member's points stay at
		// "0".
		assertEquals(1, ShopState.all("vouchers", "voucher_t_id", "2").size());
		ListView over = page(a, 3);
		waitFor(() -> over.getAdapter().getCount() == 1);
		assertEquals("已过期", cell(over, 0, R.id.tv_prices));
	}

	@Test
	public void listsMyVouchersByStateAndOpensTheStoreOfAUsableOne() {
		signIn("shopowner", "123456");
		ActivityOther a = open("2", 4).get();
		ListView unused = page(a, 1);
		waitFor(() -> unused.getAdapter().getCount() == 1);
		assertEquals("未使用", cell(unused, 0, R.id.tv_prices));
		// A tap on an unused voucher switches the screen to that voucher's store, titled 直营店,
		// whose goods grid then fills.
		unused.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("直营店", text(a, R.id.tv_main_title));
		GridView goods = a.findViewById(R.id.gv_contents);
		waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
	}
}
