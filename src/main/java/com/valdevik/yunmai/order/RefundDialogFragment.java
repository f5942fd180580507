/*
 * Dialog that asks for a password and confirms receipt of one order. onCreateDialog reads pos,
 * frePrice and orderId from the arguments, so arguments must be set before the dialog is shown. It
 * then inflates the layout, hides the waiting layout and wires two dismiss buttons plus the
 * confirm button. ConfirmReceiveListener and its callback read companyEdit, orderId, position,
 * waitingLayout and listener straight from the package-private fields.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;

public class RefundDialogFragment extends android.support.v4.app.DialogFragment {

    private Button cancelButton;
    EditText companyEdit;
    private Button loginButton;

    private final String userUrl = "http://www.store.example/ecshop/user.php";
    private String sessionId=null;

    private TextView titleView;
    String orderId;

    String totalPrice;

    String freightPrice;

    /**
     * Starts at -1 and is replaced by the pos argument, which reads as 0 when that key is absent.
     */
    int position=-1;

    int status;
    String balance;

    String remark;

    String summary;
    LinearLayout waitingLayout;

    ListView listView;

    /**
     * Set only by the one-argument constructor; it stays null when the dialog is created through
     * the no-arg constructor.
     */
    ShareTarget listener;

    public RefundDialogFragment(ShareTarget listener) {
        super();

        // these fields are assigned to themselves and keep their values
        this.freightPrice=freightPrice;
        this.listener = listener;
        this.position=position;
        this.orderId=orderId;
    }

    public RefundDialogFragment() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        position=getArguments().getInt("pos");
        freightPrice=getArguments().getString("frePrice");
        orderId=getArguments().getString("orderId");
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogContentView = layoutInflater.inflate(
                R.layout.fragment_finish_edit, null, false);
        cancelButton = (Button) dialogContentView.findViewById(R.id.btn_cancle);
        cancelButton.setOnClickListener(new RefundCancelListener(this));
        Button closeButton=(Button)dialogContentView.findViewById(R.id.fragment_refound_edit_btn_cancel);
        closeButton.setOnClickListener(new RefundCloseListener(this));
        waitingLayout=(LinearLayout)dialogContentView.findViewById(R.id.fragment_refound_edit_layout_waiting)   ;
        // Hidden at start; ConfirmReceiveListener and ConfirmReceiveCallback show and hide it
        // around the request.
        waitingLayout.setVisibility(View.GONE);
        loginButton = (Button)dialogContentView. findViewById(R.id.btn_login);
        titleView=(TextView)dialogContentView.findViewById(R.id.tv_title);
        companyEdit=(EditText)dialogContentView.findViewById(R.id.ed_company);

        titleView.setText("订单号:"+freightPrice);
        loginButton.setOnClickListener(new ConfirmReceiveListener(this));
        dialog.setContentView(dialogContentView);
        return dialog;
    }
}
