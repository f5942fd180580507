package com.valdevik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valdevik.AppTest;
import com.valdevik.webapp.ActivityInit;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.ActivityLogin;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {
	@Test
	public void splashOpensSignInAndPasswordSignInOpensMain() {
		ActivityInit splash = Robolectric.buildActivity(ActivityInit.class).setup().get();
		ActivityLogin login = next(splash, ActivityLogin.class);
		assertTrue(splash.isFinishing());

		((EditText) login.findViewById(R.id.ed_user)).setText("shopowner");
		((EditText) login.findViewById(R.id.ed_pwd)).setText("123456");
		click(login.findViewById(R.id.btn_login));
		MainActivity main = next(login, MainActivity.class);
		assertEquals("1", PrefsUtil.getString2(login, "member_id"));
		assertEquals("小王的小店", text(main, R.id.tv_t_title));
	}

	@Test
	public void wrongPasswordStaysOnSignIn() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		((EditText) login.findViewById(R.id.ed_user)).setText("shopowner");
		((EditText) login.findViewById(R.id.ed_pwd)).setText("bad");
		click(login.findViewById(R.id.btn_login));
		// The wait is for the progress view rl_pb to stop showing, which marks the end of the
		// failed request. Asserting earlier could pass before any answer had arrived.
		waitFor(() -> login.findViewById(R.id.rl_pb).getVisibility() != View.VISIBLE);
		assertFalse(login.isFinishing());
		assertEquals("", PrefsUtil.getString2(login, "member_id"));
	}
}
