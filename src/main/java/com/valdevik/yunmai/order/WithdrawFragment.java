/*
 * Withdrawal screen showing available, frozen and total deposit, deposit log entries below a
 * placeholder row, and an account list. onCreateView reads mobile from the arguments, wires a
 * layout tap and the withdraw button to their listeners, and calls loadWithdrawInfo.
 * WithdrawInfoCallback then fills the labels and rows. onResume reloads once when the brand_update
 * preference is "1". requestAccount posts account actions whose results WithdrawAccountCallback
 * writes into accountList.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BankListAdapter;
import com.valdevik.yunmai.adapter.WalletCommissionStatusAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawFragment extends NavigationFragment {

	ListView listView;
	List<HashMap<String, String>> items;
	/**
	 * Starts empty and has its contents replaced by type "2" responses. requestAccount with method
	 * "1" reads the id of the row at the given index.
	 */
	List<HashMap<String, String>> accountList;
	WalletCommissionStatusAdapter adapter;
	/**
	 * Notified by WithdrawAccountCallback after accountList changes.
	 */
	BankListAdapter accountAdapter;
	String[] messageItems;
	TextView allMoneyView;
	TextView moneyView;
	TextView availableMoneyView;
	LinearLayout withdrawLayout;
	Button withdrawButton;
	ProgressBar progressBar;

	/**
	 * Read back from the arguments in onCreateView and checked by WithdrawButtonClickListener
	 * before a withdrawal.
	 */
	String mobile;
	private int pageIndex = 0;

	/**
	 * The system recreates fragments through the public no-argument constructor, then restores
	 * their saved arguments.
	 */
	public WithdrawFragment() {
		super();
	}

	public WithdrawFragment(String mobile) {
		this.mobile = mobile;
		// kept in the arguments, which the system hands back when it rebuilds the fragment
		Bundle bundle = new Bundle();
		bundle.putString("mobile", mobile);
		setArguments(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_wallet_get_commission, null);
		// Reading from the arguments instead of relying on the field keeps mobile after the system
		// rebuilds the fragment through the no-argument constructor.
		mobile = getArguments().getString("mobile");
		listView = (ListView) view.findViewById(R.id.lv_list);
		allMoneyView = (TextView) view.findViewById(R.id.tv_all_money);
		moneyView = (TextView) view.findViewById(R.id.tv_money);
		availableMoneyView = (TextView) view.findViewById(R.id.tv_a_money);
		withdrawLayout = (LinearLayout) view.findViewById(R.id.lv_view);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);

		withdrawButton = (Button) view.findViewById(R.id.btn_get_money);

		accountList = new ArrayList<HashMap<String, String>>();

		withdrawLayout.setOnClickListener(new WithdrawLayoutClickListener(this));

		items = new ArrayList<HashMap<String, String>>();
		messageItems = getActivity().getResources().getStringArray(R.array.message_item);

		// one placeholder row ahead of the loaded entries
		for (int i = 0; i < 1; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_number", messageItems[i]);
			map.put("tv_type", messageItems[i]);
			map.put("tv_commission", messageItems[i]);
			map.put("tv_time", messageItems[i]);
			items.add(map);
		}

		withdrawButton.setOnClickListener(new WithdrawButtonClickListener(this));

		adapter = new WalletCommissionStatusAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		loadWithdrawInfo();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A stored "1" triggers one reload. Writing "0" straight after keeps later resumes from
		// reloading again.
		if (PrefsUtil.getString2(getActivity(), "brand_update").equals("1")) {
			loadWithdrawInfo();
			PrefsUtil.putString(getActivity(), "brand_update", "0");
		}
	}

	/**
	 * Only method "1" adds an id parameter, taken from accountList at index id, so that index must
	 * be in range. Other methods post empty parameters, and the callback uses method to choose how
	 * to read the reply.
	 */
	public void requestAccount(String method, String url, int id) {
		RequestParams rp = new RequestParams();
		if (method.equals("1")) {
			rp.put("id", accountList.get(id).get("id"));
		}
		ShopApi.requestPost(getActivity(), url, rp, new WithdrawAccountCallback(this,
				method));
	}

	/**
	 * Posts no parameters. WithdrawInfoCallback clears old log rows before adding new ones, so
	 * calling this again from onResume does not duplicate entries.
	 */
	private void loadWithdrawInfo() {
		ShopApi.requestMulti(
				getActivity(),
				"http://www.mall.example/shop/index.php?act=apps&op=withdraw"
						+ "&app_name=android", new RequestParams(),
				new WithdrawInfoCallback(this));
	}
}
