/*
 * Payment screen for one order. onCreate reads the pay_sn, amount and optional voucher, bonus,
 * password and open_store extras, then shows the amount and a two-row list whose item listener
 * starts the chosen method. submitOrder posts the method, bonus, vouchers and balance-payment
 * choice. pay, notifyAlipay and checkPayStatus cover the Alipay steps, and fetchMember refreshes
 * member data, each passing this activity to its own callback class. WxPayTask fetches a prepay
 * order in the background and hands it to the WeChat API. paySn is static, so every instance and
 * the inner task share one value.
 */
package com.valdevik.webapp.wxpay;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.application.apps;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 支付页：选择微信或支付宝支付订单
 * 
 * Extras: pay_sn, pay_money, bonus_id, voucher_id, password, open_store
 */
public class PayActivity extends Activity {

	/**
	 * Static, so a newer PayActivity overwrites the value for any older instance still running.
	 */
	static String paySn;
	/**
	 * Read straight from the extra, so it can be null; unlike the fields below, it is not passed
	 * through extra().
	 */
	String payMoney;
	String voucherId, bonusId, password;
	// 为空时支付完成后进入订单列表
	String openStore;
	// 支付宝通知的签名
	String pendingValue = "";

	View loadingLayout;
	final Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_main);

		paySn = getIntent().getStringExtra("pay_sn");
		payMoney = getIntent().getStringExtra("pay_money");
		voucherId = extra("voucher_id");
		bonusId = extra("bonus_id");
		password = extra("password");
		openStore = extra("open_store");

		loadingLayout = findViewById(R.id.ll_bg_loading);
		((TextView) findViewById(R.id.tv_money)).setText("￥" + payMoney);
		findViewById(R.id.ll_back).setOnClickListener(new FinishClickListener(this));

		// Row 0 is WeChat and row 1 is Alipay, which matches the position values submitOrder
		// expects.
		ListView payList = (ListView) findViewById(R.id.lv_list);
		payList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { "微信支付", "支付宝支付" }));
		payList.setOnItemClickListener(new PayItemClickListener(this));
	}

	/**
	 * Returns the string extra, or an empty string when it is absent, so later equals and contains
	 * calls on these fields never see null.
	 */
	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		return value == null ? "" : value;
	}

	/**
	 * 提交支付方式、优惠券、红包和余额
	 * 
	 * @param position 0 微信，1 支付宝
	 */
	void submitOrder(View view, int position, String paySn, String voucherId, String bonusId) {
		loadingLayout.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("pay_sn", paySn);
		params.put("order_type", "product_buy");
		// Any position other than 0 maps to alipay.
		params.put("payment_code", position == 0 ? "weixin" : "alipay");
		params.put("bonus_id", bonusId);
		ArrayList<String> voList = new ArrayList<String>();
		// Comma-separated ids become separate list entries; for example, 12,15 becomes 12 and 15.
		if (voucherId.contains(",")) {
			voList.addAll(Arrays.asList(voucherId.split(",")));
		}
		params.putList("voucher_id", voList);
		// An empty password, which is also what a missing extra gives, sends pd_pay 0 and no
		// pay_passwd. Otherwise balance payment is requested and the password is sent with it.
		if (password.equals("")) {
			params.put("pd_pay", "0");
		} else {
			params.put("pd_pay", "1");
			params.put("pay_passwd", password);
		}
		// PayOrderCallback receives the chosen position and the clicked view along with the reply.
		ShopApi.requestMulti(this, "https://www.shop.example/shop/index.php?act=payment&op=index&app_name=android",
				params, new PayOrderCallback(this, position, view));
	}

	/**
	 * 支付宝支付：服务器确认订单后调用支付宝
	 */
	void pay(View view) {
		loadingLayout.setVisibility(View.VISIBLE);
		// The fields are key="value" pairs joined by &. For example, pay_sn 123 and amount 9.90
		// give out_trade_no="123"&subject="123"&total_fee="9.90" followed by the service pair.
		String orderInfo = "out_trade_no=\"" + paySn + "\"&subject=\"" + paySn + "\"&total_fee=\"" + payMoney
				+ "\"&service=\"alipay.wap.trade.create.direct\"";
		String notifyData = "<notify><out_trade_no>" + paySn + "</out_trade_no><total_fee>" + payMoney
				+ "</total_fee><trade_status>TRADE_FINISHED</trade_status></notify>";
		// pendingValue holds the MD5 hex of the notify XML built just above, and it is set before
		// the request is sent.
		pendingValue = Md5Utils.toMd5Hex(notifyData.getBytes());
		RequestParams params = new RequestParams();
		params.put("pay_sn", paySn);
		params.put("order_info", orderInfo);
		ShopApi.requestMulti(this, "https://www.shop.example/shop/index.php?act=payment&op=alipay&app_name=android",
				params, new PayStartCallback(this, orderInfo, notifyData));
	}

	/**
	 * 支付宝支付成功，把通知交给服务器
	 */
	void notifyAlipay(String sign, String notifyData, String service, String v, String secId) {
		RequestParams params = new RequestParams();
		params.put("sign", sign);
		params.put("notify_data", notifyData);
		params.put("service", service);
		params.put("v", v);
		params.put("sec_id", secId);
		// Unlike the other requests, this one uses requestPost and does not show the loading
		// layout.
		ShopApi.requestPost(this, "https://www.shop.example/shop/index.php?act=payment&op=notify&app_name=android",
				params, new PayStatusCallback(this));
	}

	/**
	 * 查询支付结果
	 */
	void checkPayStatus() {
		// pay_sn is sent twice: in the URL query and in the form params.
		loadingLayout.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("pay_sn", paySn);
		ShopApi.requestMulti(this, "https://www.shop.example/shop/index.php?act=payment&op=check_pay&pay_sn=" + paySn
				+ "&app_name=android", params, new BoundsFinishCallback(this));
	}

	/**
	 * 更新会员信息
	 */
	void fetchMember(Context context) {
		loadingLayout.setVisibility(View.VISIBLE);
		// The request uses the passed context rather than this activity, and OtherPageCallback
		// receives both.
		ShopApi.requestGet(context, "https://www.shop.example/shop/index.php?act=apps&op=member&app_name=android",
				new RequestParams(), new OtherPageCallback(this, context));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Push and analytics resume calls here pair with the pause calls in onPause.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	/**
	 * 微信支付：向服务器取预支付订单，再调起微信
	 */
	class WxPayTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair("pay_sn", paySn));
			HttpPost httpPost = new HttpPost("https://www.shop.example/shop/index.php?act=payment&op=wxpay&app_name=android");
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
				HttpResponse response = new DefaultHttpClient().execute(httpPost);
				// Only status 200 returns the body. Other statuses and any exception return null.
				if (response.getStatusLine().getStatusCode() == 200) {
					return EntityUtils.toString(response.getEntity(), "UTF-8");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// A null result makes the JSONObject constructor throw, so a failed request ends
				// in the timeout toast, as does any missing key.
				JSONObject json = new JSONObject(result);
				PayReq req = new PayReq();
				req.appId = json.getString("appid");
				req.partnerId = json.getString("partnerid");
				req.prepayId = json.getString("prepayid");
				req.nonceStr = json.getString("noncestr");
				req.timeStamp = json.getString("timestamp");
				req.packageValue = json.getString("package");
				req.sign = json.getString("sign");
				// All seven request fields come from the server reply.
				apps.wxApi.sendReq(req);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(PayActivity.this, "网络超时请稍后", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
