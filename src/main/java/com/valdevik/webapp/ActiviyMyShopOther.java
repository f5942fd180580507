/*
 * Shows another member's shop. It binds the header and action views, shows the shop's goods in a
 * grid backed by MyShopEarnAdapter, and requests the shop data by posting to the myshop action
 * with the shop id from the "result" extra. ShopInfoCallback handles the response. The back, love,
 * chat, share and grid-item actions go to separate listener classes, each built with this
 * activity. addToFriend posts to the add_to_friend action with FollowToggleCallback. onResume and
 * onPause forward to JPush and Umeng analytics.
 */
package com.valdevik.webapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.yunmai.adapter.MyShopEarnAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.order.ShareFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 别人店铺展示
 * 
 */
public class ActiviyMyShopOther extends ShareFragment {

	TextView messageText, titleText, mainTitle;
	ImageView viewImage, zingImage, chatImage, loveImage;
	Button allButton, shareButton;
	/**
	 * Starts empty and is handed to MyShopEarnAdapter together with the progress bar.
	 */
	List<HashMap<String, String>> shopList;
	LinearLayout backLayout;
	MyShopEarnAdapter shopAdapter;
	ShareTarget shareTarget;
	ProgressBar progressBar;
	/**
	 * These start as empty strings; nothing in this class assigns them after that.
	 */
	String typeId = "";
	String memberId = "";
	String nickname = "";
	String avatarUrl = "";
	String shopName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activiy_myshop_other);

		// Registers the sharing handlers from ShareFragment before the share button is wired.
		addSsoHandlers(this);

		progressBar = (ProgressBar) findViewById(R.id.pb_view);
		zingImage = (ImageView) findViewById(R.id.tv_zing);
		GridView gproductsGrid = (GridView) findViewById(R.id.gv_myshop);

		shopList = new ArrayList<HashMap<String, String>>();

		messageText = (TextView) findViewById(R.id.tv_t_message);
		titleText = (TextView) findViewById(R.id.tv_t_title);
		viewImage = (ImageView) findViewById(R.id.iv_view);
		chatImage = (ImageView) findViewById(R.id.iv_chat);
		loveImage = (ImageView) findViewById(R.id.iv_love);

		mainTitle = (TextView) findViewById(R.id.tv_main_title);
		allButton = (Button) findViewById(R.id.btn_all);
		shareButton = (Button) findViewById(R.id.btn_share);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);

		backLayout.setOnClickListener(new MyShopCloseListener(this)); // 关闭

		loveImage.setOnClickListener(new MyShopFetchClickListener(this));
		chatImage.setOnClickListener(new MyShopOpenOtherClickListener(this));

		allButton.setVisibility(View.GONE);
		zingImage.setVisibility(View.GONE);
		shareButton.setOnClickListener(new MyShopShareClickListener(this));

		shopAdapter = new MyShopEarnAdapter(this, socialService, shopList, progressBar);

		gproductsGrid.setAdapter(shopAdapter);

		// 初始化店铺信息
		String str = getIntent().getStringExtra("result");
		// The shop id is spliced in as-is; a missing "result" extra puts the text "null" into the
		// query.
		String url1 = "http://www.shopmall.example/mall/index.php?act=apps&op=myshop" + "&shop_id=" + str + "&istop=1"
				+ "&app_name=android";

		RequestParams params = new RequestParams();
		// Sends an empty parameter set; all request data is in the query string.
		ShopApi.requestPost(this, url1, params, new ShopInfoCallback(this));
		gproductsGrid.setOnItemClickListener(new ShopGoodsItemClickListener(this));

	}

	/**
	 * 加为好友
	 * 
	 * @param params
	 */
	void addToFriend(Context context, RequestParams params) {
		String url_add = "http://www.shopmall.example/mall/index.php?act=search&op=add_to_friend&app_name=android";
		// The request and the callback use the caller's context; the callback also keeps this
		// activity.
		ShopApi.requestMulti(context, url_add, params, new FollowToggleCallback(this, context));
	}

	@Override
	protected void onResume() {
		super.onResume();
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
