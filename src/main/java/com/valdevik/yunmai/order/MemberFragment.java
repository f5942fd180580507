/*
 * Builds the member profile screen from three lists (shop items, password items and member info
 * items), each filled with titles from a string array and given one enabled flag per row, and then
 * asks the server for member data through ShopInfoCallback. Taps on each list go to separate
 * listener classes, which start EditTextActivity with one of the REQUEST_ codes. onActivityResult
 * matches that code, writes the returned VALUE into the matching row's tv_tv_price text and stores
 * some values in PrefsUtil. Rows are found by child index, so the order of the string arrays, the
 * listener cases and the request codes must stay in step.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MineItemAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberFragment extends NavigationFragment {
	MineItemAdapter shopAdapter;
	MineItemAdapter pwdAdapter;
	MineItemAdapter messageAdapter;
	ListView messageList;
	ListView shopList;
	ListView pwdList;
	ProgressBar pbView;
	ImageView ivView;
	TextView tvTitle;
	TextView tvDescription;
	String[] itemTitles;
	String description;
	String nickname, email, truename, memberName, shopName, address, mobile, payPassword, areaInfo;
	private int[]itemEnabled;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mine, null);
		// Because the view is inflated with no parent, the root has no layout params, so it is
		// given -1, -1 (MATCH_PARENT both ways) here.
		v.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
		shopList = (ListView)v.findViewById(R.id.lv_shop);
		pwdList = (ListView)v.findViewById(R.id.lv_pwd);
		messageList = (ListView)v.findViewById(R.id.lv_message);
		pbView = (ProgressBar)v.findViewById(R.id.pb_view);
		// Moves the progress bar in front of its siblings so it is drawn above the lists.
		pbView.bringToFront();
		tvDescription = (TextView)v.findViewById(R.id.tv_t_message);
		tvTitle = (TextView)v.findViewById(R.id.tv_t_title);
		ivView = (ImageView)v.findViewById(R.id.iv_view);
		// This local list of row maps shadows the shopList field, which is why the ListView is
		// reached as this.shopList below.
		List<HashMap<String, String>>shopList = new ArrayList<HashMap<String, String>>();
		itemTitles = getActivity().getResources().getStringArray(R.array.mine_shop_item);
		// A new array for each list keeps the flags written for one adapter from overwriting those
		// already handed to another.
		itemEnabled = new int[itemTitles.length];
		for (int i = 0; i < itemTitles.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", itemTitles[i]);
			shopList.add(map);
		}
		// without a stored shop name the shop-only items are disabled
		if(PrefsUtil.getString2(getActivity(), "shop_name").equals("null")||PrefsUtil.getString2(getActivity(), "shop_name").equals("")){
			// Indices 0 to 4 are written directly, so mine_shop_item must hold at least five
			// titles; only rows 0 and 4 get 0 when no shop name is stored.
			itemEnabled[0] = 0 ;
			itemEnabled[1] = 1;
			itemEnabled[2] = 1;
			itemEnabled[3] = 1;
			itemEnabled[4] = 0;
		}else{
			itemEnabled[0] = 1 ;
			itemEnabled[1] = 1;
			itemEnabled[2] = 1;
			itemEnabled[3] = 1;
			itemEnabled[4] = 1;
		}
		shopAdapter = new MineItemAdapter(getActivity(), shopList, itemEnabled);
		shopAdapter.setHideFirstArrow(true);
		this.shopList.setAdapter(shopAdapter);
		this.shopList.setOnItemClickListener(new ShopItemClickListener(this));
		List<HashMap<String, String>>pwdList = new ArrayList<HashMap<String, String>>();
		itemTitles = getActivity().getResources().getStringArray(R.array.mine_pwd_item);
		itemEnabled = new int[itemTitles.length];
		for (int i = 0; i < itemTitles.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", itemTitles[i]);
			pwdList.add(map);
			itemEnabled[i] = 1;
		}
		// Only row 0, the shop QR code row in PasswordItemClickListener, depends on the shop name.
		// The array must hold at least three titles.
		if(PrefsUtil.getString2(getActivity(), "shop_name").equals("null")||PrefsUtil.getString2(getActivity(), "shop_name").equals("")){
			itemEnabled[0] = 0 ;
			itemEnabled[1] = 1;
			itemEnabled[2] = 1;
		}else{
			itemEnabled[0] = 1 ;
			itemEnabled[1] = 1;
			itemEnabled[2] = 1;
		}
		pwdAdapter = new MineItemAdapter(getActivity(), pwdList , itemEnabled);
		this.pwdList.setAdapter(pwdAdapter);
		List<HashMap<String, String>>messageList = new ArrayList<HashMap<String, String>>();
		itemTitles = getActivity().getResources().getStringArray(R.array.mine_message_item);
		itemEnabled = new int[itemTitles.length];
		for (int i = 0; i < itemTitles.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", itemTitles[i]);
			messageList.add(map);
			itemEnabled[i] = 1;
		}
		messageAdapter = new MineItemAdapter(getActivity(), messageList , itemEnabled);
		this.messageList.setAdapter(messageAdapter);
		this.pwdList.setOnItemClickListener(new PasswordItemClickListener(this));
		this.messageList.setOnItemClickListener(new MemberInfoItemClickListener(this));
		// Called last, after every adapter and listener is in place, so the request starts only
		// once the lists exist.
		loadMemberInfo();
		return v;
	}
	/**
	 * The listener classes pass these codes to startActivityForResult, and onActivityResult
	 * dispatches on them, so each value must stay distinct.
	 */
	public static int REQUEST_NICKNAME = 1, REQUEST_EMAIL = 2, REQUEST_DESCRIPTION = 3, REQUEST_MEMBER_NAME = 9,
			REQUEST_TRUENAME = 6, REQUEST_MOBILE = 7, REQUEST_ADDRESS = 8;
	public static String pendingValue = null;
	
	private void loadMemberInfo(){
		RequestParams params = new RequestParams();
		// Sends an empty RequestParams; the response goes to ShopInfoCallback, which holds this
		// fragment.
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/microshop/index.php?act=home&op=member&app_name=android", params, new ShopInfoCallback(this));
	}
	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without a data Intent is ignored. resultCode is not checked, so any returned
		// Intent carrying VALUE is applied.
		if(data!=null){
			String value=data.getStringExtra("VALUE");
			if(requestCode==REQUEST_NICKNAME){
				((TextView)this.shopList.getChildAt(2).findViewById(R.id.tv_tv_price)).setText(value);
			}else if(requestCode==REQUEST_EMAIL){
				((TextView)this.shopList.getChildAt(3).findViewById(R.id.tv_tv_price)).setText(value);
				PrefsUtil.putString(getActivity(), "member_email", value);
			}else if(requestCode==REQUEST_DESCRIPTION){
				// Long descriptions are shortened for the row only. For example, a 20-character
				// value shows its first 14 characters plus "...", while tvDescription gets the
				// full text.
				if(value.length()<=14){
					((TextView)this.shopList.getChildAt(4).findViewById(R.id.tv_tv_price)).setText(value);
				}else{
					((TextView)this.shopList.getChildAt(4).findViewById(R.id.tv_tv_price)).setText(value.substring(0, 14) + "...");
				}
				tvDescription.setText(value);

				// The new description is also set as the hosting activity's result under VALUE
				// with code 0, so whatever started that activity can read it.
				Intent i = new Intent();
				i.putExtra("VALUE", value);
				getActivity().setResult(0, i);
			}else if(requestCode==REQUEST_MEMBER_NAME){
				((TextView)this.shopList.getChildAt(1).findViewById(R.id.tv_tv_price)).setText(PrefsUtil.getString2(getActivity(), "member_name"));
			}else if(requestCode==REQUEST_TRUENAME){
				((TextView)this.messageList.getChildAt(0).findViewById(R.id.tv_tv_price)).setText(value);
				PrefsUtil.putString(getActivity(), "member_truename", value);
			}else if(requestCode==REQUEST_MOBILE){
				((TextView)this.messageList.getChildAt(1).findViewById(R.id.tv_tv_price)).setText(value);
				PrefsUtil.putString(getActivity(), "member_mobile", value);
			}else if(requestCode==REQUEST_ADDRESS){
				
			}
		}
	}

}
