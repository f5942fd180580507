/*
 * Inflates the login form and hands its two clicks to listener classes, each built with this
 * fragment. The text link goes to LoginInsertClickListener and the button to LoginSubmitListener.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class LoginFragment extends NavigationFragment {
	/**
	 * Package-private so listener classes in this package can reach these fields.
	 */
	EditText passEdit;
	EditText userEdit;
	TextView insertLink;
	private Button loginButton;
	private String errorText = null;

	private final String userUrl = "http://account.example/ecshop/user.php";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout_ attributes are not applied until a
		// container adds the view.
		View view = inflater.inflate(R.layout.activity_login, null);

		this.loginButton = (Button) view.findViewById(R.id.btn_login);
		this.userEdit = (EditText) view.findViewById(R.id.ed_user);
		this.passEdit = (EditText) view.findViewById(R.id.ed_pwd);
		this.insertLink = (TextView) view.findViewById(R.id.tv_insert);

		insertLink.setOnClickListener(new LoginInsertClickListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));

		return view;

	}
}
