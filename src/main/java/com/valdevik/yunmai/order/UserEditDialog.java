/*
 * Builds a small edit dialog with one label, one input and a save button, and passes the save tap
 * to UserEditSaveListener. onCreateDialog shows valueText both as the label and as the input's
 * hint, so the current value stays visible while the field is empty.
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
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class UserEditDialog extends DialogFragment {
    private TextView nameView;
    EditText companyInput;
    private Button loginButton;
    int listPosition;
    String hintText;
    String extraText;
    private final String userUrl = "http://user.example/ecshop/user.php";
    ListView listView;
    private String userPass = null;
    String valueText;
    /**
     * The four constructors each set a different subset of valueText, hintText, extraText, list
     * position and list view. onCreateDialog reads only valueText; the no-argument constructor
     * leaves it null, so the label and hint then show nothing.
     */
    public UserEditDialog(String valueText, String hintText, int list, ListView listView) {
        this.hintText = hintText;
        this.valueText = valueText;
        this.listView = listView;
        listPosition = list;
    }
    public UserEditDialog(String valueText, String hintText, String extraText) {
        this.hintText = hintText;
        this.valueText = valueText;
        this.extraText = extraText;
    }
    public UserEditDialog() {
        super();
    }
    public UserEditDialog(String valueText, String hintText) {
        this.hintText = hintText;
        this.valueText = valueText;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fragment_user_edit, null, false);
        nameView = (TextView) layout.findViewById(R.id.tv_name);
        loginButton = (Button) layout.findViewById(R.id.btn_login);
        companyInput = (EditText) layout.findViewById(R.id.ed_company);
        // The input starts empty; its hint below repeats the same valueText as a guide.
        nameView.setText(valueText);
        companyInput.setHint(valueText);
        loginButton.setOnClickListener(new UserEditSaveListener(this));
        dialog.setContentView(layout);
        return dialog;
    }
}
