/*
 * Shows a list of string maps through a BankCardAdapter with deletion enabled, fetched from the
 * shop server when the screen is created. loadUrl swaps the list for a progress bar and sends the
 * request, handing this activity to BankListCallback. hideLoading is the counterpart that puts the
 * list back. Resume and pause report push, analytics and page sessions.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BankCardAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowBankActivity extends Activity {

	private ImageView backButton;
	private ListView listView;
	private ProgressBar progressBar;
	/**
	 * Created with the activity and passed to the adapter, so filling this list and notifying the
	 * adapter updates the rows.
	 */
	List<HashMap<String, String>> bankList = new ArrayList<HashMap<String, String>>();
	BankCardAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_bankaddress);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.acitivty_show_bankaddress_back);
		listView = (ListView) findViewById(R.id.acitivty_show_bankaddress_lv);
		progressBar = (ProgressBar) findViewById(R.id.acitivty_show_bankaddress_pb_waitting);
		backButton.setOnClickListener(new BackClickListener());
		adapter = new BankCardAdapter(this, bankList);
		adapter.setDeletable(true);
		listView.setAdapter(adapter);
		loadUrl("http://www.shop.example/shop/index.php?act=apps&op=withdraw2&app_name=android");
	}

	private void showLoading() {
		// The null checks let these helpers run even before initViews has looked up the views.
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		if (listView != null) {
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Package-visible, unlike showLoading, so code outside this class in the package can end the
	 * loading state.
	 */
	final void hideLoading() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (listView != null) {
			listView.setVisibility(View.VISIBLE);
		}
	}

	public void loadUrl(String url) {
		showLoading();
		RequestParams params = new RequestParams();
		// The progress bar stays shown until something calls hideLoading.
		ShopApi.requestMulti(this, url, params, new BankListCallback(this));
	}

	private class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		View title = findViewById(R.id.tv_main_title);
		if (title != null) {
			MobclickAgent.onPageStart(((TextView) title).getText().toString());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		View title = findViewById(R.id.tv_main_title);
		if (title != null) {
			MobclickAgent.onPageEnd(((TextView) title).getText().toString());
		}
	}

}
