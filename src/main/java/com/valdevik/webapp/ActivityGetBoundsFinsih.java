/*
 * Screen shown after payment that lists the coupons the user received. onCreate reads the type_id
 * extra and binds the views. It attaches a list adapter over boundsList, then shows the progress
 * bar and posts a form request to the bonus-share endpoint with that id, with MemberInfoCallback
 * passed in for the reply. ShareBonusClickListener and OpenStoreClickListener handle the two
 * buttons. All three receive this activity, so they can reach its package-visible views and list.
 */
package com.valdevik.webapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.yunmai.adapter.BoundPayAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.order.ShareFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付完成后领取的优惠券
 * 
 */
public class ActivityGetBoundsFinsih extends ShareFragment {

	ImageView iconView;
	TextView titleView, quanView, quansView;
	Button goShopButton;
	ProgressBar progressBar;
	BoundPayAdapter adapter;
	/**
	 * Created empty in onCreate and handed to the adapter before any request starts.
	 */
	List<HashMap<String, String>> boundsList;
	String hintText = "", pendingText = "", statusText = "";
	String typeId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_get_pay_finish_brounds);

		addSsoHandlers(this);

		// If the extra is absent this is null, and string concatenation then puts the text null
		// into the request URL.
		typeId = getIntent().getStringExtra("type_id");

		Button shareButton = (Button) findViewById(R.id.btn_get);
		titleView = (TextView) findViewById(R.id.tv_t_title);
		quanView = (TextView) findViewById(R.id.tv_quan);
		quansView = (TextView) findViewById(R.id.tv_quans);
		goShopButton = (Button) findViewById(R.id.btn_go_shop);
		progressBar = (ProgressBar) findViewById(R.id.pb_view);
		iconView = (ImageView) findViewById(R.id.iv_view);

		boundsList = new ArrayList<HashMap<String, String>>();
		adapter = new BoundPayAdapter(this, boundsList);
		((ListView) findViewById(R.id.lv_view)).setAdapter(adapter);

		// Only the label changes for grade 1 users; the same share listener is attached either
		// way.
		if (PrefsUtil.getString2(this, "grade_id").equals("1")) {
			shareButton.setText("分享优惠券给你的好友");
		}
		shareButton.setOnClickListener(new ShareBonusClickListener(this));
		goShopButton.setOnClickListener(new OpenStoreClickListener(this));

		// The progress bar is made visible before the request is sent.
		progressBar.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("form_submit", "ok");
		ShopApi.requestMulti(this, "http://www.shop.example/shop/index.php?act=scene&op=bonus_share&type_id=" + typeId
				+ "&app_name=android", params, new MemberInfoCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Push and analytics resume calls here pair with the pause calls in onPause.
		cn.jpush.android.api.JPushInterface.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		cn.jpush.android.api.JPushInterface.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
