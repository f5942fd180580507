/*
 * Builds a styled dialog for cancelling an order. onCreateDialog reads the list position, the
 * displayed order number and the order id from the arguments Bundle, inflates the layout and wires
 * the listener classes. Each listener holds this fragment and reads its package-private fields.
 * ReasonCheckListener copies the chosen radio text into reasonEdit, SubmitCancelListener sends the
 * request, and CancelOrderCallback hides waitingLayout and dismisses the dialog. Arguments must be
 * set before the dialog is shown, because getArguments() is dereferenced without a check.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;

/**
 * 订单取消 dialog
 * 
 */
public class CancelOrderDialog extends DialogFragment {
	private final String requestUrl = "http://shop.example/ecshop/user.php";
	private Button closeButton;
	private Button confirmButton;
	/** 订单号 */
	String orderPrice;
	/** 按钮点击回调 */
	ShareTarget orderActionListener;
	/** 对应的listview的position */
	int orderPosition = -1;
	/**
	 * Shown by SubmitCancelListener while the request runs, and hidden again by
	 * CancelOrderCallback.
	 */
	LinearLayout waitingLayout;

	/** 订单号 */
	String orderId;

	RadioGroup reasonGroup;
	RadioButton reasonRadio1;
	RadioButton reasonRadio2;
	RadioButton reasonRadio3;
	RadioButton reasonRadio4;
	/**
	 * Carries the reason text for every choice: radios 1 to 3 write their label into it while it
	 * stays hidden, and radio 4 reveals it for free text.
	 */
	EditText reasonEdit;
	String extraInfo;
	String extraName;
	String extraText;
	int extraIndex;
	String extraTag;
	private String reasonDefault = null;
	/** 订单号 */
	private TextView titleText;
	ListView reasonList;

	/**
	 * The framework uses this constructor when it recreates the fragment, so orderActionListener
	 * stays null in that case.
	 */
	public CancelOrderDialog() {

	}

	/**
	 * Only the listener is really taken here; the order fields are filled from the arguments in
	 * onCreateDialog.
	 */
	@SuppressLint("ValidFragment")
	public CancelOrderDialog(ShareTarget listener) {
		orderPrice = orderPrice;
		orderActionListener = listener;
		orderPosition = orderPosition;
		orderId = orderId;
	}

	@SuppressLint("InflateParams")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog me = new Dialog(getActivity(), R.style.DialogStyle);
		// These values come from the arguments each time the dialog is created, so they survive
		// recreation. The listener passed to the constructor does not survive it.
		orderPosition = getArguments().getInt("pos");
		orderPrice = getArguments().getString("frePrice");
		orderId = getArguments().getString("orderId");

		View rootView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_refound_edit, null, false);
		closeButton = (Button) rootView.findViewById(R.id.btn_cancle);

		closeButton.setOnClickListener(new CloseClickListener(this));

		Button cancelButton = (Button) rootView.findViewById(R.id.fragment_refound_edit_btn_cancel);
		cancelButton.setOnClickListener(new CancelOrderDismissListener(this));

		waitingLayout = (LinearLayout) rootView.findViewById(R.id.fragment_refound_edit_layout_waiting);
		// Both the waiting overlay and the free-text field start hidden. The overlay appears on
		// submit, and the text field appears only when radio 4 is chosen.
		waitingLayout.setVisibility(View.GONE);
		confirmButton = (Button) rootView.findViewById(R.id.btn_login);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);

		reasonEdit = (EditText) rootView.findViewById(R.id.ed_company);
		reasonEdit.setVisibility(View.GONE);
		reasonGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup1);
		reasonRadio1 = (RadioButton) rootView.findViewById(R.id.radiobutton1);
		reasonRadio2 = (RadioButton) rootView.findViewById(R.id.radiobutton2);
		reasonRadio3 = (RadioButton) rootView.findViewById(R.id.radiobutton3);
		reasonRadio4 = (RadioButton) rootView.findViewById(R.id.radiobutton4);

		// The title shows orderPrice, which holds the value stored under the "frePrice" argument.
		titleText.setText("订单号:" + orderPrice);

		// The check listener must be in place before any submit, so that reasonEdit holds the
		// label of the chosen radio.
		reasonGroup.setOnCheckedChangeListener(new ReasonCheckListener(this));
		confirmButton.setOnClickListener(new SubmitCancelListener(this));
		me.setContentView(rootView);
		return me;
	}

}
