/*
 * Shows a one-field edit dialog. label becomes the title text and the start of the hint, and an
 * inputType of "password" masks the field. The constructors differ in which extra state they
 * store, such as a ListView and index, or a TextView, description, extra value and ShareTarget.
 * onCreateDialog reads only label and inputType. Both cancel buttons dismiss the dialog, and the
 * confirm button goes to FormSubmitListener, which gets this fragment.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;

public class UserEditDialog2 extends DialogFragment {
	/**
	 * Set only by the six-argument constructor; null otherwise.
	 */
	ShareTarget callback;
	private Button cancelButton;
	private Button confirmButton;
	private TextView nameView;
	EditText inputEdit;
	TextView valueView;
	String extraValue;
	String hint;
	String description;
	ListView listView;
	String label;
	String inputType;
	/**
	 * Stays 0 unless the four-argument constructor sets it.
	 */
	int index;

	public UserEditDialog2(String label, String inputType) {
		this.label = label;
		this.inputType = inputType;
	}

	public UserEditDialog2(String label, String inputType, int index,
			ListView listView) {
		this.label = label;
		this.inputType = inputType;
		this.listView = listView;
		this.index = index;
	}

	public UserEditDialog2(TextView valueView, String description,
			String label, String inputType, String extraValue,
			ShareTarget shareTarget) {
		this.label = label;
		this.inputType = inputType;
		// The description argument is kept in the hint field; onCreateDialog does not read it.
		this.hint = description;
		this.valueView = valueView;
		this.extraValue = extraValue;
		this.callback = shareTarget;
	}

	public UserEditDialog2(TextView valueView, String description,
			String label, String inputType, String extraValue) {
		this.label = label;
		this.inputType = inputType;
		this.hint = description;
		this.valueView = valueView;
		this.extraValue = extraValue;
	}

	/**
	 * Leaves label and inputType null, so the title is empty and the field is not masked.
	 */
	public UserEditDialog2() {

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.fragment_user_edit, null, false);
		((Button) layout.findViewById(R.id.fragment_user_edit_btn_cancel))
				.setOnClickListener(new UserEditCancelListener(this));
		this.nameView = (TextView) layout.findViewById(R.id.tv_name);
		this.confirmButton = (Button) layout.findViewById(R.id.btn_login);
		Button cancle = (Button) layout.findViewById(R.id.btn_cancle);
		cancle.setOnClickListener(new UserEditCloseListener(this));
		this.inputEdit = (EditText) layout.findViewById(R.id.ed_company);
		this.nameView.setText(label);
		this.inputEdit.setHint(label + "修改");
		// The constant-first equals keeps a null inputType from throwing.
		if ("password".equals(this.inputType)) {
			setPasswordMode();
		}
		this.confirmButton.setOnClickListener(new FormSubmitListener(this));

		dialog.setContentView(layout);

		return dialog;
	}

	/**
	 * Does nothing until onCreateDialog has assigned inputEdit. Combining TYPE_CLASS_TEXT with the
	 * password variation masks the typed characters.
	 */
	public void setPasswordMode() {
		if (this.inputEdit != null) {
			this.inputEdit
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

}
