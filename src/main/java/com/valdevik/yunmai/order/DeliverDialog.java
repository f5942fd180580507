/*
 * Shows an order's delivery details in a dialog. onCreateDialog reads the position, price and
 * order id from the arguments bundle, inflates the layout and posts a request for that order;
 * DeliverCallback parses the reply into items for the list adapter. Each of its three buttons only
 * dismisses the dialog through its listener class. The waiting layout stays visible until the
 * callback hides it.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.CommissionAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliverDialog extends DialogFragment {
	private Button cancelButton;
	private Button submitButton;
	private TextView titleView;
	private final String apiUrl = "http://mall.example/ecshop/user.php";
	private String extraTag = null;
	String shopTag;
	String memberTag;
	String orderTag;
	String remark;
	LinearLayout waitingLayout;
	int itemIndex;
	ListView itemList;
	int position = -1;
	String price;
	String orderId;
	/**
	 * The adapter holds this same list, so rows that DeliverCallback adds appear after
	 * notifyDataSetChanged.
	 */
	List<HashMap<String, String>> items;
	CommissionAdapter itemAdapter;
	ShareTarget callback;
	ListView unusedList;
	/**
	 * Only the callback comes from the caller; position, price and orderId are filled from the
	 * arguments bundle when the dialog is created.
	 */
	public DeliverDialog(ShareTarget callback) {
		this.price = price;
		this.callback = callback;
		this.position = position;
		this.orderId = orderId;
	}

	public DeliverDialog() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		Bundle bundle = getArguments();
		// getArguments() must be set before the dialog is shown, or this line throws; a missing
		// "pos" key yields 0.
		position = bundle.getInt("pos");
		price = bundle.getString("frePrice");
		orderId = bundle.getString("orderId");
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.fragment_search_edit, null,
				false);
		cancelButton = (Button) rootView.findViewById(R.id.btn_cancle);

		itemList = (ListView) rootView.findViewById(R.id.lv_view);

		items = new ArrayList<HashMap<String, String>>();
		// One empty map is added before the request, so the list starts with a single row and the
		// server's rows follow it.
		items.add(new HashMap<String, String>());

		itemAdapter = new CommissionAdapter(getActivity(), items);
		itemList.setAdapter(itemAdapter);
		cancelButton.setOnClickListener(new DeliverCancelListener(this));
		Button closeButton = (Button) rootView
				.findViewById(R.id.fragment_refound_edit_btn_cancel);
		closeButton.setOnClickListener(new DeliverCloseListener(this));
		waitingLayout = (LinearLayout) rootView
				.findViewById(R.id.fragment_refound_edit_layout_waiting);
		waitingLayout.setVisibility(View.GONE);
		submitButton = (Button) rootView.findViewById(R.id.btn_login);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		// The title shows the frePrice argument after the order-number label.
		titleView.setText("订单号:" + price);

		RequestParams params = new RequestParams();
		// Shown before the request is sent; DeliverCallback hides it on any outcome unless the
		// dialog is being removed.
		waitingLayout.setVisibility(View.VISIBLE);
		ShopApi.requestPost(getActivity(),
				"http://www.shop.example/maishop/index.php?act=apps&op=deliver&order_id=" + orderId + "&app_name=android", params, new DeliverCallback(this));
		submitButton.setOnClickListener(new DeliverSubmitListener(this));
		dialog.setContentView(rootView);
		return dialog;
	}

}
