/*
 * Builds the registration dialog from the fragment_insert layout and wires its button to
 * RegisterClickListener, which reads the three EditText fields directly.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valdevik.webapp.R;

public class RegisterDialogFragment extends DialogFragment {
	private Button loginButton;
	/**
	 * Package-private so RegisterClickListener and RegisterPrecheckCallback can read them; they
	 * are set only in onCreateDialog, so they are null until the dialog is created.
	 */
	EditText userEdit ;
	EditText passwordEdit;
	EditText confirmEdit;
	private  String selectedValue = null;
	private  final String registerUrl = "http://www.portal.example/ecshop/user.php";
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		Dialog dialog = new Dialog(getActivity(),R.style.DialogStyle);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.fragment_insert, null, false); 
		loginButton = (Button)v.findViewById(R.id.btn_login);
		userEdit = (EditText)v.findViewById(R.id.ed_user);
		passwordEdit = (EditText)v.findViewById(R.id.ed_pwd);
		confirmEdit = (EditText)v.findViewById(R.id.ed_n_pwd);
				
		// This button triggers the registration flow.
		loginButton.setOnClickListener(new RegisterClickListener(this));
		
		dialog.setContentView(v);
		
		
		return dialog;
	}

}
