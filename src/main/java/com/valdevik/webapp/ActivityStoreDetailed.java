/*
 * Shows one store screen by putting a single fragment into the grid_conten container, chosen from
 * the extras of the launching intent. onCreate hides the header views it does not need and wires
 * the back row. It then checks "goods_commonid" first, then "shop_good_id", then the string code
 * under "one", and the first match wins. Most branches pass StoreDetailFragment a String array
 * under the key "two". Others pass StoreFragment a query string under "cart_id", or MyShopFragment
 * a page address under "id". onResume and onPause forward lifecycle events to JPush and Umeng
 * analytics, using the title text each branch set as the page name.
 */
package com.valdevik.webapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.yunmai.order.MyShopFragment;
import com.valdevik.yunmai.order.ShareFragment;
import com.valdevik.yunmai.order.StoreDetailFragment;
import com.valdevik.yunmai.order.StoreFragment;
import com.valdevik.yunmai.order.MyVoucherFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.HashMap;

/**
 * 商品详情
 * 
 */
public class ActivityStoreDetailed extends ShareFragment {

	/**
	 * Header views bound in onCreate; the divider and both buttons are hidden at once, and
	 * mainTitle receives the title chosen by the matching branch.
	 */
	TextView messageText, titleText, mainTitle;
	ImageView imageView;
	Button allButton, shareButton;
	View dividerView;
	LinearLayout backLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android rejects window feature requests once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other);

		messageText = (TextView) findViewById(R.id.tv_t_message);
		titleText = (TextView) findViewById(R.id.tv_t_title);
		imageView = (ImageView) findViewById(R.id.iv_view);
		mainTitle = (TextView) findViewById(R.id.tv_main_title);
		dividerView = findViewById(R.id.v_viewss);
		dividerView.setVisibility(View.GONE);
		allButton = (Button) findViewById(R.id.btn_all);
		shareButton = (Button) findViewById(R.id.btn_share);
		allButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(new StoreDetailCloseListener(this));

		// This branch outranks every "one" code. Its 10-slot array varies only in the last two
		// slots: with "quantity" they carry quantity and goods_id, with status "id" they are "1"
		// and "", otherwise "1" and the goods_commonid again. Example: goods_commonid "573", no
		// quantity, status "x" gives {"0","",shopid,"573","","","","1","1","573"}.
		if (getIntent().getStringExtra("goods_commonid") != null) {

			String str[];

			// When "quantity" is absent, "status" is read with equals, so the intent must carry
			// it.
			if (getIntent().getStringExtra("quantity") != null) {
				str = new String[] { "0", "",
						PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"),
						getIntent().getStringExtra("goods_commonid"), "", "",
						"", "1", getIntent().getStringExtra("quantity"),
						getIntent().getStringExtra("goods_id") };
			} else if (getIntent().getStringExtra("status").equals("id")) {
				str = new String[] { "0", "",
						PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"),
						getIntent().getStringExtra("goods_commonid"), "", "",
						"", "1", "1", "" };

			} else {

				str = new String[] { "0", "",
						PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"),
						getIntent().getStringExtra("goods_commonid"), "", "",
						"", "1", "1",
						getIntent().getStringExtra("goods_commonid") };
			}

			// Every StoreDetailFragment in this method gets the socialService inherited from
			// ShareFragment and reads its input from the "two" array.
			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

			mainTitle.setText("商品详情");

		} else if (getIntent().getStringExtra("shop_good_id") != null) {

			// Lead slot "1" with the shop_good_id in slot 1, unlike the "0" arrays, which leave
			// slot 1 empty and put an id in slot 3.
			mainTitle.setText("商品详情");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			String[] str = new String[] {
					"1",
					getIntent().getStringExtra("shop_good_id"), // good_id
					PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"), // shopid
					"", "", "", "", "1" };
			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("1")) {
			// From here on, getStringExtra("one") is called in each condition, so an intent
			// without the goods extras must carry "one".
			mainTitle.setText("商品详情");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			// Fixed product values; only the shop id comes from preferences.
			String[] str = new String[] {
					"0",
					"",
					PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"),
					"261开辟",
					"《亦红》宁夏枸杞子 正品免洗 枸杞王 中宁枸杞 包邮75g*2",
					"￥158.00",
					"http://img.shopimages.example/data/upload/shop/store/goods//20/20_04726470491277082_360.jpg",
					"1"

			};
			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("2")) {
			mainTitle.setText("商品详情");
			// The intent must carry a HashMap under "list"; its keys "goods_commonid", "one",
			// "three" and "four" fill slots 3 to 6.
			HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("list");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			String[] str = new String[] {
					"0",
					"", // goods_id
					PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"), // shopid
					map.get("goods_commonid"), // goods_commonid
					map.get("one"), // 商品名字
					map.get("three"), // 商品价格
					map.get("four"), // 图片地址
					"1"

			};
			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("3")) {
			Fragment fragment = null;
			// Sub-choice by the int extra "two" (default 0). Case 0 sets the title but leaves
			// fragment null. Case 1 shows a fixed product. Case 2 builds a StoreFragment for
			// category 597.
			switch (getIntent().getIntExtra("two", 0)) {

			case 0:
				mainTitle.setText("品牌中心");

				break;
			case 1:

				mainTitle.setText("商品详情");

				fragment = new StoreDetailFragment(socialService);
				Bundle bundle = new Bundle();
				String[] str = new String[] {
						"0",
						"",
						PrefsUtil.getString2(ActivityStoreDetailed.this, "shopid"),
						"573",
						"江西特产干货 2014新品 无芯白莲子种 纯手工精选 石城莲子 特价",
						"￥28.00",
						"http://img.shopimages.example/data/upload/shop/store/goods//20/20_04725812569886551_360.jpg",
						"1"

				};
				bundle.putStringArray("two", str);
				fragment.setArguments(bundle);
				showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);
				break;

			case 2:
				mainTitle.setText("云产品库");

				fragment = new StoreFragment(socialService);
				Bundle bundle1 = new Bundle();
				bundle1.putString("cart_id", "act=apps&op=goods&catid=597");
				bundle1.putString("cart_ids", "");
				fragment.setArguments(bundle1);

				break;

			default:
				break;
			}

			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("4")) {
			mainTitle.setText("商品详情");

			HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("list");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			// Lead slot "2". The image slot joins the base path, store_id, a slash and
			// goods_image. Example: store_id "20" and goods_image "a.jpg" end the path with
			// "20/a.jpg". Slot 7 comes from "colle" instead of a literal "1".
			String[] str = new String[] {
					"2",
					map.get("goods_id"), // goods_id
					map.get("shop_id"), // shopid
					map.get("goods_commonid"), // goods_commonid
					map.get("goods_name"),
					map.get("goods_price"),
					"http://img.shopimages.example/data/upload/shop/store/goods/" + map.get("store_id") + "/"
							+ map.get("goods_image"),
					map.get("colle")

			};
			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("8")) {
			// Same layout as code "4", but with lead "1" and the goods id taken from the map key
			// "id".
			mainTitle.setText("商品详情");

			HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("list");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			String[] str = new String[] {
					"1",
					map.get("id"), // goods_id
					map.get("shop_id"), // shopid
					map.get("goods_commonid"), // goods_commonid
					map.get("goods_name"),
					map.get("goods_price"),
					"http://img.shopimages.example/data/upload/shop/store/goods/" + map.get("store_id") + "/"
							+ map.get("goods_image"),
					map.get("colle") };

			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} 
		
		else if (getIntent().getStringExtra("one").equals("5")) {
			mainTitle.setText("品牌中心");
			Fragment fragment = new MyShopFragment(socialService);
			// MyShopFragment receives a full page address under "id" rather than a query string.
			String bun = "http://www.shopmall.example/mall/index.php?act=techan&op=search&area=caidamu&brand_id=0&cat_id=0&area_id=4901&sort=0&area_id=4902";
			Bundle bundle = new Bundle();
			bundle.putString("id", bun);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("6")) {
			Fragment fragment = null;
			mainTitle.setText("云产品库");
			 Bundle bundle = new Bundle();

			// Int extra "two" (default 0) picks the category query. Cases 5 and 7 send the same
			// query. Only case 6 replaces the title set above.
			switch (getIntent().getIntExtra("two", 0)) {
			case 0:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=cats&catid=605");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);

				break;
			case 1:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=cats&catid=625");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 2:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=cats&catid=597");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 3:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=good_goods");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 4: // 礼包
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=gift");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 5:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=old");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;

			case 6: // 代金券
				// The voucher case replaces the title and tags the title view. MyVoucherFragment is
				// built without a bundle.
				mainTitle.setText("代金券");
				mainTitle.setTag("tv_main_title");
				fragment = new MyVoucherFragment();
				break;

			case 7:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=old");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;

			default:
				break;
			}

			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("7")) {
			mainTitle.setText("云产品库");

			// Passes the literal "1" as cart_id, not a query string like the other StoreFragment
			// branches.
			Fragment fragment = new StoreFragment(socialService);
			Bundle bundle1 = new Bundle();
			bundle1.putString("cart_id", "1");
			bundle1.putString("cart_ids", "");
			fragment.setArguments(bundle1);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("8")) {
			mainTitle.setText("商品详情");

			HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("list");

			Fragment fragment = new StoreDetailFragment(socialService);
			Bundle bundle = new Bundle();
			String[] str = new String[] {
					"1",
					map.get("id"), // goods_id
					map.get("goods_commonid"), // shopid
					map.get("goods_commonid"), // goods_commonid
					map.get("goods_name"),
					map.get("goods_price"),
					"http://img.shopimages.example/data/upload/shop/store/goods/" + map.get("store_id") + "/"
							+ map.get("goods_image"),
					map.get("colle") };

			bundle.putStringArray("two", str);
			fragment.setArguments(bundle);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		} else if (getIntent().getStringExtra("one").equals("9")) {
			mainTitle.setText("云产品库");

			Fragment fragment = new StoreFragment(socialService);
			Bundle bundle1 = new Bundle();
			// Code "9" reads "two" as a string, while codes 3, 6 and 10 read it as an int.
			// Example: "605" yields "act=apps&op=cats&catid=605".
			bundle1.putString("cart_id", "act=apps&op=cats&catid="+getIntent().getStringExtra("two"));
			bundle1.putString("cart_ids", "");
			fragment.setArguments(bundle1);
			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		}
		
		else if (getIntent().getStringExtra("one").equals("10")) {
			Fragment fragment = null;
			mainTitle.setText("云产品库");
			 Bundle bundle = new Bundle();
			// Int extra "two" defaults to 1 here. Cases 1–4 and 6 open a store index by store id,
			// and case 5 opens good_goods.
			switch (getIntent().getIntExtra("two", 1)) {
			case 1:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=store_index&store_id=76");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
				
			case 2:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=store_index&store_id=141");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
				
			case 3:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=store_index&store_id=81");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
				
			case 4:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=store_index&store_id=243");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 5:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=good_goods");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				break;
			case 6:
				fragment = new StoreFragment(socialService);
				bundle = new Bundle();
				bundle.putString("cart_id", "act=apps&op=store_index&store_id=158");
				bundle.putString("cart_ids", "");
				fragment.setArguments(bundle);
				 break;

			default:
				break;
			}

			showFragment(fragment, getSupportFragmentManager(),R.id.grid_conten);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the push and analytics SDKs, then starts a page named after the current title
		// text if the title view exists.
		cn.jpush.android.api.JPushInterface.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
		if ((TextView) this.findViewById(R.id.tv_main_title) != null)
			com.umeng.analytics.MobclickAgent.onPageStart(((TextView) this.findViewById(R.id.tv_main_title)).getText()
					.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume. onPageEnd gets the same name as onPageStart as long as the title is
		// unchanged between resume and pause.
		cn.jpush.android.api.JPushInterface.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
		if ((TextView) this.findViewById(R.id.tv_main_title) != null)
			com.umeng.analytics.MobclickAgent.onPageEnd(((TextView) this.findViewById(R.id.tv_main_title)).getText()
					.toString());
	}

}
