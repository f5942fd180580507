/*
 * Runs the app's home screen: a drag-out side menu, a four-column bottom tab grid and a content
 * area whose fragment is swapped between a store home view and a shop list view. The profile
 * header (title, signature text and avatar) is filled from preference strings in priority order:
 * shop name, then member nickname, then member mobile. onResume re-reads those preferences,
 * reloads the avatar only when "shop_imag_flag" is "1", and jumps to the "mine" view when
 * "open_store" is non-empty. onActivityResult handles a picked gallery image, an edited shop name
 * or description, and a return to the home view once a shop id is stored.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MainTabAdapter;
import com.valdevik.yunmai.adapter.PeopleCenterMenuAdapter;
import com.valdevik.yunmai.order.ShareFragment;
import com.valdevik.yunmai.order.ShopListFragment;
import com.valdevik.yunmai.order.StoreHomeFragment;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.DragLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;

public class MainActivity extends ShareFragment {
	ImageView viewsIcon;//头像
	TextView titleView;//标题
	TextView messageView;//签名信息
	GridView footGrid;
	MainTabAdapter tabAdapter;
	ListView listView;
	ImageView picView;
	ImageView zingView;
	TextView addressView;
	
	LinearLayout loadingLayout;
	ProgressBar progressBar;
	
	TextView commentsView;//滑动菜单内容
	TextView loginView;//滑动菜单内登陆等
	
	ImageView loginIcon;//滑动菜单内头像
	
	public static int defaultTab = 2;
	/**
	 * Tab icons indexed by grid position 0 to 3, so entry i must match the grid's i-th child; the
	 * red set marks the selected tab and the grey set marks the others.
	 */
	int[] redIcons = new int[] { R.drawable.wodexiaodianhong, R.drawable.woyaozhengqianhong, R.drawable.maimaihong,
			R.drawable.my_shocarhone };
	int[] greyIcons = new int[] { R.drawable.wodexiaodianhui, R.drawable.woyaozhengqianhui, R.drawable.maimaihui,

	R.drawable.my_shocar };
	private LayoutInflater inflater;
	RelativeLayout mainTitleLayout;
	TextView titleTextView;
	/**
	 * Starting at zero makes the first back press always exceed the two-second window, so it only
	 * shows the toast.
	 */
	private long lastBackPressTime = 0L;
	/**
	 * File path of the last image picked through request code 1, read from the media store's DATA
	 * column.
	 */
	private String selectedImagePath;

	LinearLayout backLayout, yunTitleLayout, addressLayout;

	Button allButton, allsButton, shareButton;

	DragLayout dragLayout;
	// 标题栏图标打开或关闭侧滑菜单
	final MenuActionHandler actionHandler = new MenuActionHandler(this);

	/**
	 * Matches the case 2 branch of onActivityResult, which stores the returned value as
	 * "shop_name".
	 */
	static final int REQUEST_CODE_SHOP_NAME = 2;

	ShareTarget shareTarget;

	/**
	 * One social service instance is passed into every fragment this activity creates.
	 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Zero means the home view, where picView shows and zingView is hidden; switchToMine sets it
	 * to 1 and the request-code-4 result sets it back to 0.
	 */
	int mineMode = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		com.umeng.update.UmengUpdateAgent.update(this);
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_hone);

		initDragLayout();

		initViews();
		
		System.out.println("jxffdfdfpath"+Environment.getExternalStorageDirectory().getPath());
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initDragLayout() {
		dragLayout = (DragLayout) findViewById(R.id.dl);

		dragLayout.setDragListener(new DragListener(this));
	}

	/**
	 * Binds the views first, then wires the adapters and listeners, then loads the header and
	 * shows the store home fragment with tab 0 selected; initShopInfo and the fragment switch rely
	 * on the fields bound above them.
	 */
	private void initViews() {

		addressToInit(MainActivity.this);
		listView = (ListView) findViewById(R.id.lv);
		messageView = (TextView) findViewById(R.id.tv_t_message);
		titleView = (TextView) findViewById(R.id.tv_t_title);
		viewsIcon = (ImageView) findViewById(R.id.iv_views);
		footGrid = (GridView) findViewById(R.id.gv_main_foot);//底部tabgridview

		mainTitleLayout = (RelativeLayout) findViewById(R.id.main_title);

		titleTextView = (TextView) findViewById(R.id.tv_main_title);

		commentsView = (TextView) findViewById(R.id.tv_comments);

		picView = (ImageView) findViewById(R.id.iv_pic);
		zingView = (ImageView) findViewById(R.id.tv_zing);
		
		loginView = (TextView) findViewById(R.id.tv_login);
		
		
		loginIcon = (ImageView) findViewById(R.id.iv_login_views);
		
		
		loadingLayout=(LinearLayout)findViewById(R.id.ll_bg_loading);

		tabAdapter = new MainTabAdapter(this);
		footGrid.setAdapter(tabAdapter);
		// Four columns match the four entries in redIcons and greyIcons.
		footGrid.setNumColumns(4);
		tabAdapter.notifyDataSetChanged();

		addressView = (TextView) findViewById(R.id.tv_address);

		PeopleCenterMenuAdapter adapter = new PeopleCenterMenuAdapter(this);
		
		listView.setAdapter(adapter);

		titleTextView.setText("首页");

		titleView.setOnClickListener(new ShopNameClickListener(this));

		allButton = (Button) findViewById(R.id.btn_all);
		allsButton = (Button) findViewById(R.id.btn_alls);
		shareButton = (Button) findViewById(R.id.btn_share);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		yunTitleLayout = (LinearLayout) findViewById(R.id.main_yun_title);

		addressLayout = (LinearLayout) findViewById(R.id.ll_address);

		// Starts in the main title mode, with the alternate title bar and the back area hidden.
		yunTitleLayout.setVisibility(View.GONE);
		mainTitleLayout.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.GONE);

		zingView.setVisibility(View.GONE);

		// On a fresh creation mineMode is still zero, so the else branch runs; the check keeps the
		// two header icons consistent with the mode.
		if (mineMode != 0) {
			picView.setVisibility(View.GONE);

			zingView.setVisibility(View.VISIBLE);

		} else {
			picView.setVisibility(View.VISIBLE);

			zingView.setVisibility(View.GONE);
		}

		picView.setOnClickListener(new ActionClickListener(this));
		zingView.setOnClickListener(new ScanClickListener(this));

		shareButton.setOnClickListener(new ShareClickListener(this));

		allButton.setOnClickListener(new StoreClickListener(this));

		listView.setOnItemClickListener(new MainItemClickListener(this));

		// Must follow the lookups of titleView, messageView, viewsIcon and picView, because it
		// writes to all four.
		initShopInfo();

		mainTitleLayout.setOnTouchListener(new MainTouchListener(this));

		
		StoreHomeFragment storeHomeFragment = new StoreHomeFragment(socialService);
		Bundle bundle = new Bundle();
		// The same argument bundle is built by switchToMine and by the request-code-4 result.
		bundle.putString("num", "1");
		storeHomeFragment.setArguments(bundle);
		showFragment(storeHomeFragment, getSupportFragmentManager(), R.id.grid_conten);

		// Marks tab 0 in the adapter so the grid matches the store home fragment just shown.
		tabAdapter.setSelectedPosition(0);
		footGrid.setOnItemClickListener(new MainTabClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A stored value of "null" or the empty string counts as missing, so the header falls back
		// from shop name to nickname to mobile.
		if (PrefsUtil.getString2(this, "shop_name").equals("null") || PrefsUtil.getString2(this, "shop_name").equals("")) {
			if (PrefsUtil.getString2(this, "member_nickname").equals("null")
					|| PrefsUtil.getString2(this, "member_nickname").equals("")) {
				// Only when the mobile is empty as well does the header get the placeholder avatar
				// on a circle background.
				if (PrefsUtil.getString2(this, "member_mobile").equals("")) {
					viewsIcon.setImageResource(R.drawable.iv_view);
					picView.setImageResource(R.drawable.iv_view);
					picView.setBackgroundResource(R.drawable.bg_cricles);
					viewsIcon.setBackgroundResource(R.drawable.bg_cricles);
				}
				// With no nickname the title shows the mobile, even if that is empty.
				titleView.setText(PrefsUtil.getString2(this, "member_mobile"));
				messageView.setText(PrefsUtil.getString2(this, "description"));

			} else {
				titleView.setText(PrefsUtil.getString2(this, "member_nickname"));
				messageView.setText(PrefsUtil.getString2(this, "description"));

				viewsIcon.setOnClickListener(new MemberViewClickListener(this));

				// The avatar is reloaded only while the flag is "1"; resetting it to "0" makes
				// each change reload once. Clearing the backgrounds removes the placeholder circle
				// behind the loaded image.
				if(PrefsUtil.getString2(MainActivity.this, "shop_imag_flag").equals("1")){
					ImageLoader imageLoader = ImageLoader.getInstance();
					imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), viewsIcon);
					imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), picView);
 	        		 
					picView.setBackgroundResource(0);
					viewsIcon.setBackgroundResource(0);
	        		 PrefsUtil.putString(MainActivity.this, "shop_imag_flag", "0");
				}

			}

		} else {
			titleView.setText(PrefsUtil.getString2(this, "shop_name"));
			messageView.setText(PrefsUtil.getString2(this, "description"));
			viewsIcon.setOnClickListener(new ShopViewClickListener(this));
			
			
			if(PrefsUtil.getString2(MainActivity.this, "shop_imag_flag").equals("1")){
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), viewsIcon);
				imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), picView);
				 
				picView.setBackgroundResource(0);
				viewsIcon.setBackgroundResource(0);
        		 PrefsUtil.putString(MainActivity.this, "shop_imag_flag", "0");
			}
		}

		// switchToMine clears "open_store", so this switch fires once per stored request.
		if (!PrefsUtil.getString2(this, "open_store").equals("")) {
			switchToMine();
		}

		//统计
		JPushInterface.onResume(this);
		// Paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
		
		// The page name is the title text at the time of the call, the same source onPause uses
		// for onPageEnd.
		if (((TextView) findViewById(R.id.tv_main_title)) != null) {  
		    MobclickAgent.onPageStart(((TextView) findViewById(R.id.tv_main_title)).getText().toString()); 
		}  
	}

	/**
	 * 侧滑菜单关闭时调用，目前无需额外处理
	 */
	void onMenuClosed() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Follows the same shop-name, nickname, mobile cascade as onResume, but loads the avatar
	 * unconditionally in each branch except the one with no mobile, and attaches a different
	 * avatar click listener per branch.
	 */
	public void initShopInfo() {
		if (PrefsUtil.getString2(this, "shop_name").equals("null") || PrefsUtil.getString2(this, "shop_name").equals("")) {
			if (PrefsUtil.getString2(this, "member_nickname").equals("null")
					|| PrefsUtil.getString2(this, "member_nickname").equals("")) {
				if (PrefsUtil.getString2(this, "member_mobile").equals("")) {
					// With no shop name, nickname or mobile, only a click listener is attached; no
					// image is loaded and the flag is left as it is.
					viewsIcon.setOnClickListener(new NetworkCheckClickListener(this));
				} else {
					ImageLoader imageLoader = ImageLoader.getInstance();
   		        	
   		        	imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"),
   		        			viewsIcon);
         		
		        		 PrefsUtil.putString(MainActivity.this, "shop_imag_flag", "0");
         	
		        	imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"),
		        			picView);
		        	viewsIcon.setOnClickListener(new MobileClickListener(this));
				}
				titleView.setText(PrefsUtil.getString2(this, "member_mobile"));
				messageView.setText(PrefsUtil.getString2(this, "description"));

			} else {
				titleView.setText(PrefsUtil.getString2(this, "member_nickname"));
				messageView.setText(PrefsUtil.getString2(this, "description"));
				viewsIcon.setOnClickListener(new MemberNicknameClickListener(this));
				
				ImageLoader imageLoader = ImageLoader.getInstance();
		        imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), viewsIcon);
		        imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), picView);
		        
		        picView.setBackgroundResource(0);
				viewsIcon.setBackgroundResource(0);
				
				
       		 PrefsUtil.putString(MainActivity.this, "shop_imag_flag", "0");
			}

		} else {
			titleView.setText(PrefsUtil.getString2(this, "shop_name"));
			messageView.setText(PrefsUtil.getString2(this, "description"));
			ImageLoader imageLoader = ImageLoader.getInstance();
			
			imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), viewsIcon);
	        PrefsUtil.putString(MainActivity.this, "shop_imag_flag", "0");
   		
			imageLoader.displayImage(PrefsUtil.getString2(MainActivity.this, "shop_imag"), picView);

			viewsIcon.setOnClickListener(new ShopImageClickListener(this));
		}
	}

	/**
	 * Switches to the "mine" view: sets mineMode to 1, swaps the header icons, marks tab 2 red and
	 * the others grey, clears "open_store" and shows a ShopListFragment.
	 */
	public void switchToMine() {
		mineMode = 1;
		picView.setVisibility(View.GONE);

		zingView.setVisibility(View.VISIBLE);
		PrefsUtil.putString(MainActivity.this, "updata", "1");
		titleTextView.setText("我的");
		// getChildAt returns null while the grid has no laid-out children, for example before the
		// first layout pass; each tab update is then skipped, including setSelectedPosition(2).
		View socre = footGrid.getChildAt(2);
		if (socre != null) {
			((ImageView) socre.findViewById(R.id.iv_view)).setBackgroundResource(redIcons[2]);
			((TextView) socre.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#f3231f"));
			tabAdapter.setSelectedPosition(2);
		}

		View index = footGrid.getChildAt(1);
		if (index != null) {

			((ImageView) index.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[1]);
			((TextView) index.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
		}

		View all = footGrid.getChildAt(0);
		if (all != null) {
			((ImageView) all.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[0]);
			((TextView) all.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
		}

		View topic = footGrid.getChildAt(3);
		if (topic != null) {
			((ImageView) topic.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[3]);
			((TextView) topic.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
		}

		// Cleared so the next onResume does not switch again.
		PrefsUtil.putString(MainActivity.this, "open_store", "");

		ShopListFragment fragment = new ShopListFragment(socialService);
		Bundle bundle = new Bundle();
		bundle.putString("num", "1");
		fragment.setArguments(bundle);

		showFragment(fragment, getSupportFragmentManager(), R.id.grid_conten);
	}

	/**
	 * Builds a fresh popup on each call, listing the same menu adapter as the side list, shown at
	 * the bottom right of the screen.
	 */
	public void showPeopleCenterPopup() {
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.pop_people_center, null);
		PopupWindow popupWindowcopynone = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		ListView lsListView = (ListView) contentView.findViewById(R.id.lv_list);

		PeopleCenterMenuAdapter adapter = new PeopleCenterMenuAdapter(this);

		lsListView.setAdapter(adapter);

		// 设置popupwindow背景
		popupWindowcopynone.setBackgroundDrawable(new BitmapDrawable());
		// 设置获取焦点popupwindow
		popupWindowcopynone.setFocusable(true);
		// 设置popupwindow之外的区域不接收触摸
		popupWindowcopynone.setOutsideTouchable(false);

		contentView.setFocusable(true); // 设置PopupWindow可获得焦点
		contentView.setFocusableInTouchMode(true); // 设置PopupWindow可触摸

		popupWindowcopynone.showAtLocation(contentView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Needs two back presses within two seconds to finish. Example: a press at t shows the toast
	 * and stores t; a press at t+1500 gives 1500 ≤ 2000 and finishes; a press at t+2500 instead
	 * shows the toast again and restarts the window. Returning true consumes the key, so the
	 * default back handling never runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
				Toast.makeText(this, getResources().getString(R.string.content_back), Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Request code 1 is a picked image, 2 the shop name, 3 the description, and 4 a return that
	 * resets to the home view when a shop id exists.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
 
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case 1:

			// Only RESULT_OK is handled; any other result code for request 1 does nothing.
			switch (resultCode) {

			case Activity.RESULT_OK:

				Uri selectedImageUri = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				
				Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
				
				
				// A null cursor means the picked URI could not be queried, so the user is asked to
				// pick another image.
				if (cursor == null) {

					Toast.makeText(this, "选择图片加载异常请选择其他图片", Toast.LENGTH_SHORT).show();

					return;

				}

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				// An empty cursor or a missing DATA column gets the same toast, and the cursor is
				// closed first.
				if (!cursor.moveToFirst() || columnIndex < 0) {

					cursor.close();

					Toast.makeText(this, "选择图片加载异常请选择其他图片", Toast.LENGTH_SHORT).show();

					return;

				}

				// The path is copied into a String here, so closing the cursor after starting the
				// activity loses nothing.
				selectedImagePath = cursor.getString(columnIndex);

				
				Intent intent = new Intent(MainActivity.this, ActivityOther.class);
				intent.putExtra("one", "16");
				intent.putExtra("two", selectedImagePath);
				startActivity(intent);

				cursor.close();

				break;

			}

			break;
		
		case 2:

			// Cases 2 and 3 do not check resultCode; they act whenever an Intent came back, and a
			// null Intent leaves the header unchanged.
			if (data != null) {
				String title = data.getStringExtra("VALUE");
				// Stored so that later calls to onResume and initShopInfo show the new name.
				PrefsUtil.putString(MainActivity.this, "shop_name", title);
				titleView.setText(title);
			}

			break;

		case 3:

			if (data != null) {
				String title = data.getStringExtra("VALUE");
				messageView.setText(title);
				PrefsUtil.putString(MainActivity.this, "description", title);
			}

			break;
		case 4:
			// Case 4 ignores resultCode and data; it mirrors switchToMine in reverse, but only
			// once a non-empty shop id is stored.
			if (PrefsUtil.getString2(this, "shop_id") != null) {
				if (!PrefsUtil.getString2(this, "shop_id").equals("")) {

					mineMode = 0;
					picView.setVisibility(View.VISIBLE);
					zingView.setVisibility(View.GONE);
					PrefsUtil.putString(MainActivity.this, "updata", "1");
					titleTextView.setText("首页");

					StoreHomeFragment storeHomeFragment = new StoreHomeFragment(socialService);
					Bundle bundle = new Bundle();
					bundle.putString("num", "1");
					storeHomeFragment.setArguments(bundle);
					showFragment(storeHomeFragment, getSupportFragmentManager(), R.id.grid_conten);
					
					
					// Tab 0 turns red and tabs 1 to 3 grey, each skipped when its child view is
					// null.
					View home = footGrid.getChildAt(0);
					if (home != null) {
						((ImageView) home.findViewById(R.id.iv_view)).setBackgroundResource(redIcons[0]);
						((TextView) home.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#f3231f"));
						tabAdapter.setSelectedPosition(0);
					}

					View socre = footGrid.getChildAt(1);
					if (socre != null) {

						((ImageView) socre.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[1]);
						((TextView) socre.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
					}

					View index = footGrid.getChildAt(2);
					if (index != null) {
						((ImageView) index.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[2]);
						((TextView) index.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
					}

					View all = footGrid.getChildAt(3);
					if (all != null) {
						((ImageView) all.findViewById(R.id.iv_view)).setBackgroundResource(greyIcons[3]);
						((TextView) all.findViewById(R.id.tv_view)).setTextColor(Color.parseColor("#000000"));
					}

					titleView.setText(PrefsUtil.getString2(this, "shop_name"));
					messageView.setText(PrefsUtil.getString2(this, "description"));

				}
			}
			break;

		}

	}
		
	@Override
	protected void onPause() {
		super.onPause();
		
		JPushInterface.onPause(this);
		// Pairs with the JPush and Umeng resume calls in onResume, and ends the page started there
		// using the current title text.
		MobclickAgent.onPause(this);
		
		if (((TextView) findViewById(R.id.tv_main_title)) != null) {  
		    MobclickAgent.onPageEnd(((TextView) findViewById(R.id.tv_main_title)).getText().toString()); 
		}  
		
	}
}
