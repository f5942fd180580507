/*
 * Builds a themed dialog holding a supplier form. The cancel text is wired to SupplyCancelListener
 * and the submit button to SupplyRegisterListener. userEdit, companyEdit, phoneEdit and
 * addressEdit are package-private, so those listeners can read them; brandEdit and typeEdit are
 * private to this class.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class SupplyEditDialog extends DialogFragment {
	EditText addressEdit;
	EditText phoneEdit;
	private String stateText = null;
	private Button loginButton;
	EditText companyEdit;
	EditText userEdit;
	private EditText brandEdit;
	private EditText typeEdit;

	private final String userUrl = "http://account.example/ecshop/user.php";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and attachToRoot false; the view joins the dialog only through
		// setContentView below.
		View layout = inflater.inflate(R.layout.fragment_supply_edit, null,
				false);

		this.loginButton = (Button) layout.findViewById(R.id.btn_login);
		this.companyEdit = (EditText) layout.findViewById(R.id.ed_company);
		this.brandEdit = (EditText) layout.findViewById(R.id.ed_brand);
		this.userEdit = (EditText) layout.findViewById(R.id.ed_user);
		this.typeEdit = (EditText) layout.findViewById(R.id.ed_type);
		this.addressEdit = (EditText) layout.findViewById(R.id.ed_address);
		this.phoneEdit = (EditText) layout.findViewById(R.id.ed_phone);

		TextView cancel = (TextView) layout.findViewById(R.id.tv_cancle);

		// Both listeners receive this fragment, so they can dismiss it or read its fields.
		cancel.setOnClickListener(new SupplyCancelListener(this));
		loginButton.setOnClickListener(new SupplyRegisterListener(this));

		dialog.setContentView(layout);

		return dialog;

	}

}
