/*
 * Builds the dialog for changing the account's mobile number. It has a number field, a code field,
 * a button that requests a verification code and a submit button. onCreateDialog inflates the
 * layout, keeps in fields the widgets that the package's listeners need, and wires each button to
 * its listener. GetCodeClickListener and its callback read mobileInput and toggle codeButton;
 * SubmitClickListener reads both inputs.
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

public class PhoneEditDialog extends DialogFragment {
    String extraText;
    String tipText;
    private TextView titleView;
    EditText codeInput;
    private Button cancelButton;
    int listPosition;
    String hintText;
    private final String userUrl = "http://user.example/ecshop/user.php";
    ListView listView;
    private String userPass = null;
    Button codeButton;
    EditText mobileInput;
    private Button submitButton;
    public PhoneEditDialog(String hintText, int list, ListView listView) {
        this.hintText = hintText;
        this.listView = listView;
        listPosition = list;
    }
    public PhoneEditDialog() {
        super();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fragment_phone_edit, null, false);

        // These fields are filled before any listener is attached, so every listener sees them set
        // when a tap arrives.
        submitButton = (Button) layout.findViewById(R.id.btn_login);
        codeButton = (Button) layout.findViewById(R.id.btn_getcode);
        mobileInput = (EditText) layout.findViewById(R.id.ed_old_pwd);
        codeInput = (EditText) layout.findViewById(R.id.ed_code);

        submitButton.setHint("修改手机号码");
        cancelButton = (Button) layout.findViewById(R.id.btn_cancle);
        // Both close buttons only dismiss the dialog; text already typed is lost, because the next
        // onCreateDialog inflates a fresh layout.
        cancelButton.setOnClickListener(new PhoneEditCancelListener(this));
        ((Button) layout.findViewById(R.id.fragment_phone_edit_btn_cancel)).setOnClickListener(new PhoneEditDismissListener(this));
        codeButton.setOnClickListener(new GetCodeClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        dialog.setContentView(layout);
        return dialog;
    }
}
