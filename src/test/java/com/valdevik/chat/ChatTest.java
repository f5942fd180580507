/*
 * Opens the customer-service chat through ActivityOther and checks it against ShopState's "chat"
 * rows. Messages sent land as rows, and rows inserted by a test reach the screen through polling.
 * Each test keeps its controller in screen, so the After method can shut the screen down and end
 * polling before the next test. Messages are read from the adapter wrapped by the list's header
 * adapter. Each row view is built anew, so no layout is needed.
 */
package com.valdevik.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.AppTest;
import com.valdevik.stubserver.ShopServer;
import com.valdevik.stubserver.ShopState;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Chat with a store's customer service ("teashop"): the service list, messages, polling, older ones, emoji, the menu. */
public class ChatTest extends AppTest {
	/**
	 * Looked up once, when the class loads, from the seeded members.
	 */
	static final String TEA = ShopState.find("members", "member_name", "teashop").get("member_id");
	private ActivityController<ActivityOther> screen;

	/** The chat polls on a thread while its screen is open: each test closes it. */
	@After
	public void closeScreen() {
		// A test that fails before calling open leaves screen null.
		if (screen != null) {
			screen.pause().stop().destroy();
		}
	}

	ActivityOther open(String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOther.class);
		// Extras come as key/value pairs; an odd count throws on the missing value.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		screen = Robolectric.buildActivity(ActivityOther.class, intent).setup();
		return screen.get();
	}

	static ListAdapter messages(ActivityOther a) {
		// The list carries a header for pulling, so its adapter is a HeaderViewListAdapter.
		// Unwrapping it makes position 0 the first message.
		return ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.list)).getAdapter()).getWrappedAdapter();
	}

	static TextView message(ActivityOther a, int i, int side) {
		// getView with no view to recycle inflates a new row, so rows off screen can be read too.
		// side selects which bubble's text view, messageA or messageB.
		return messages(a).getView(i, null, null).findViewById(side);
	}

	static void send(ActivityOther a, String text) {
		((EditText) a.findViewById(R.id.ed_comments)).setText(text);
		click(a.findViewById(R.id.btn_comments));
	}

	static Map<String, String> last() {
		// The last inserted chat row, which is the message most recently sent.
		return ShopState.rows("chat").get(ShopState.rows("chat").size() - 1);
	}

	@Test
	public void opensAStoresServiceChatSendsAndGetsNewMessagesByPolling() {
		signIn("buyer", "123456");
		ActivityOther a = open("one", "10", "two", "1", "three", "茗香茶庄");
		assertEquals("欢迎来到茗香茶庄", text(a, R.id.tv_name));
		ListView services = a.findViewById(R.id.lv_list);
		// The store has one service entry. Choosing it opens the chat, and idling the main looper
		// runs the posted work.
		waitFor(() -> services.getAdapter().getCount() == 1);
		services.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> a.findViewById(R.id.list) != null && messages(a).getCount() == 2);
		assertEquals("你好，铁观音还有货吗？", message(a, 0, R.id.messageB).getText().toString());
		assertEquals("有的，欢迎下单", message(a, 1, R.id.messageA).getText().toString());
		send(a, "我要两斤");
		// The send is done once there are 3 messages and the input is cleared. The row goes from
		// member 2 to the store.
		waitFor(() -> messages(a).getCount() == 3 && text(a, R.id.ed_comments).isEmpty());
		assertEquals("2", last().get("f_id"));
		assertEquals(TEA, last().get("t_id"));
		assertEquals("我要两斤", last().get("t_msg"));
		// A reply inserted straight into the server state can reach the screen only through
		// polling.
		ShopState.insert("chat", ShopServer.map("id", "", "f_id", TEA, "t_id", "2", "t_msg", "好的，马上发货", "add_time", "1700000000"));
		waitFor(() -> messages(a).getCount() == 4);
		assertEquals("好的，马上发货", message(a, 3, R.id.messageA).getText().toString());
	}

	@Test
	public void pullShowsOlderMessagesAndTheEmojiPanelPutsItsCodeIntoTheMessage() {
		// Ten newer messages; the two seeded ones are older and arrive only by pulling.
		for (int i = 0; i < 10; i++) {
			ShopState.insert("chat", ShopServer.map("id", "", "f_id", TEA, "t_id", "2", "t_msg", "消息" + i, "add_time", "1700000000"));
		}
		signIn("buyer", "123456");
		ActivityOther a = open("one", "7", "two", TEA);
		waitFor(() -> messages(a).getCount() == 10);
		// a finger drags the list down: it scrolls to its top, then pulls the header out
		ListView list = a.findViewById(R.id.list);
		long t = SystemClock.uptimeMillis();
		// All events share one time, making one continuous drag. Moves in 100-pixel steps from y
		// 100 to 3000 make a long pull downward.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 100; y <= 3000; y += 100) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 3000, 0));
		// Pulling adds the two older messages in front: 10 + 2 = 12, with the oldest at position
		// 0.
		waitFor(() -> messages(a).getCount() == 12);
		assertEquals("你好，铁观音还有货吗？", message(a, 0, R.id.messageB).getText().toString());
		GridView emoji = a.findViewById(R.id.gv_view);
		click(a.findViewById(R.id.chatting_biaoqing_btn));
		assertEquals(View.VISIBLE, emoji.getVisibility());
		// Emoji position 4 puts the code "[se]" into the input, and the sent message shows it as
		// one ImageSpan.
		emoji.performItemClick(null, 4, 4);
		assertEquals("[se]", text(a, R.id.ed_comments));
		click(a.findViewById(R.id.btn_comments));
		waitFor(() -> messages(a).getCount() == 13);
		assertEquals("[se]", last().get("t_msg"));
		Spanned shown = (Spanned) message(a, 12, R.id.messageB).getText();
		assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
	}

	@Test
	public void theServiceMenuGreetsANewCustomerAndATappedQuestionIsSent() {
		signIn("shopowner", "123456");
		ActivityOther a = open("one", "7", "two", TEA);
		// For the shopowner, the only message is the service menu, with seven tappable questions.
		waitFor(() -> messages(a).getCount() == 1);
		Spanned menu = (Spanned) message(a, 0, R.id.messageA).getText();
		ClickableSpan[] questions = menu.getSpans(0, menu.length(), ClickableSpan.class);
		assertEquals(7, questions.length);
		// Tapping question 4 through its span sends its text as a new message from member 1.
		questions[4].onClick(null);
		waitFor(() -> messages(a).getCount() == 2);
		assertEquals("如何提现?", last().get("t_msg"));
		assertEquals("1", last().get("f_id"));
	}
}
