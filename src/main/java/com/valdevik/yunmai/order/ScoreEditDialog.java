/*
 * Lets the user rate an order on three five-star scales in a dialog. onCreateDialog reads the
 * position, price and order id from the arguments bundle, inflates the rating layout and sets up
 * each bar. The submit button hands the ratings to ScoreSubmitListener, which sends them;
 * RatingCallback then closes the dialog. The cancel and close buttons only dismiss it.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;

public class ScoreEditDialog extends DialogFragment {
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
	ListView listView;
	int position = -1;
	String price;
	String orderId;
	/**
	 * ScoreSubmitListener sends this bar as store_desccredit; serviceRating and deliveryRating go
	 * out as the service and delivery credits.
	 */
	RatingBar descRating;
	RatingBar serviceRating;
	RatingBar deliveryRating;
	/**
	 * Set only through the one-argument constructor; RatingCallback checks it for null before
	 * reporting the position.
	 */
	ShareTarget callback;
	/**
	 * The caller supplies only the callback; the other fields come from the arguments bundle in
	 * onCreateDialog.
	 */
	public ScoreEditDialog(ShareTarget callback) {
		this.price = price;
		this.callback = callback;
		this.position = position;
		this.orderId = orderId;
	}
	public ScoreEditDialog() {
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		Bundle bundle = getArguments();
		// A missing bundle makes this line throw, so arguments must be set before the dialog is
		// shown.
		position = bundle.getInt("pos");
		price = bundle.getString("frePrice");
		orderId = bundle.getString("orderId");
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.fragment_score_edit, null,
				false);
		cancelButton = (Button) rootView.findViewById(R.id.btn_cancle);
		descRating=(RatingBar) rootView.findViewById(R.id.ratingBar1);
		serviceRating=(RatingBar) rootView.findViewById(R.id.ratingBar2);
		deliveryRating=(RatingBar) rootView.findViewById(R.id.ratingBar3);
		// The max and the star count are both 5, so each full star is one unit: three stars rate
		// as 3.0.
		serviceRating.setMax(5);
		descRating.setMax(5);
		deliveryRating.setMax(5);
		serviceRating.setNumStars(5);
		descRating.setNumStars(5);
		deliveryRating.setNumStars(5);
		cancelButton.setOnClickListener(new ScoreCancelListener(this));
		Button closeButton = (Button) rootView
				.findViewById(R.id.fragment_refound_edit_btn_cancel);
		closeButton.setOnClickListener(new ScoreCloseListener(this));
		waitingLayout = (LinearLayout) rootView
				.findViewById(R.id.fragment_refound_edit_layout_waiting);
		// Stays hidden until submit, and RatingCallback hides it again.
		waitingLayout.setVisibility(View.GONE);
		submitButton = (Button) rootView.findViewById(R.id.btn_login);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		titleView.setText("订单号:" + price);
		submitButton.setOnClickListener(new ScoreSubmitListener(this));
		dialog.setContentView(rootView);
		return dialog;
	}

}
