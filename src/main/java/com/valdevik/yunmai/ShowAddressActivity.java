/*
 * Shows the address list passed in the launching intent under "AddressMoreList", and hands the
 * entry at "Index" to the adapter as the selected one. Taps go to AddressItemClickListener. The
 * back button returns the same list with position 0 and result code 1. Resume and pause also
 * report a page start and end named after the title text.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.AddressSelectorAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowAddressActivity extends Activity {

	private ImageView backButton;
	private ListView listView;
	private int selectedIndex = 0;
	/**
	 * Static, so every instance of this activity shares it and each onCreate replaces it; the back
	 * listener reads it from here.
	 */
	private static ArrayList<HashMap<String, String>> addressList;
	AddressSelectorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showaddress);
		Intent intent = getIntent();
		addressList = (ArrayList<HashMap<String, String>>) intent
				.getSerializableExtra("AddressMoreList");
		// Defaults to 0 when the launching intent has no "Index" extra.
		selectedIndex = intent.getIntExtra("Index", 0);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.acitivty_showaddress_back);
		listView = (ListView) findViewById(R.id.acitivty_showaddress_lv);
		backButton.setOnClickListener(new BackClickListener());
		adapter = new AddressSelectorAdapter(this, selectedIndex, addressList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
	}

	private class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			intent.putExtra("AddressMoreList", addressList);
			intent.putExtra("position", 0);
			setResult(1, intent);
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
			// onPageEnd in onPause reads the same title view, so the start and end names match
			// unless the title text changes in between.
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
