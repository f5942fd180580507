/*
 * Builds the password-change dialog from the fragment_insert layout and reuses its btn_login
 * button as the submit button. onCreateDialog looks up the user, old-password and new-password
 * fields. The two password fields are package-visible because PasswordClickListener reads them
 * when the button is tapped.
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

import com.valdevik.webapp.R;

/**
 * 修改密码对话框
 */
public class PasswordDialogFragment extends DialogFragment {

    private final String apiUrl;
    private String cachedValue = null;
    EditText pwdEdit, newPwdEdit, userEdit;
    private Button submitButton;


    public PasswordDialogFragment() {
        apiUrl = "http://mall.example/ecshop/user.php";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog uses the DialogStyle theme rather than the DialogFragment default.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.fragment_insert, null, false);
        submitButton = (Button) v.findViewById(R.id.btn_login);
        userEdit = (EditText) v.findViewById(R.id.ed_user);
        pwdEdit = (EditText) v.findViewById(R.id.ed_pwd);
        newPwdEdit = (EditText) v.findViewById(R.id.ed_n_pwd);
        // The label is set in code, overriding whatever the shared layout defines for this button.
        submitButton.setText("修改密码");
        // The listener keeps a reference to this fragment so it can read the password fields at
        // click time.
        submitButton.setOnClickListener(new PasswordClickListener(this));
        dialog.setContentView(v);
        return dialog;
    }
}
