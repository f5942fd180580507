/*
 * A dialog that lets the user pick a city from a server list and passes the choice back through
 * the view and callback it was built with. onCreateDialog inflates the grid, creates cityItems and
 * its adapter, attaches CityItemClickListener and starts the request. CityListCallback later
 * appends the cities, and CityItemClickListener writes the pick into resultView and shareTarget.
 * These package fields are that shared state, so the list and adapter must exist before loadCities
 * is called.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BrandListAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPickerDialog extends DialogFragment {
	private final String userUrl = "http://store.example/ecshop/user.php";
	
	List<HashMap<String, String>>  items;
	
	int selectedIndex;
	GridView cityGrid;
	List<HashMap<String, String>> cityItems;
	BrandListAdapter cityAdapter;
	/**
	 * Starts as the code passed in and is overwritten by CityItemClickListener with the picked
	 * city's code.
	 */
	String cityCode;
	
	private Button confirmButton;
	TextView resultView;
	private TextView titleView;
	private EditText searchInput;
	
	private String pendingValue = null;
	String title;
	String content;
	String message;
	/**
	 * Optional; when it is null, a pick only updates resultView and cityCode.
	 */
	ShareTarget shareTarget;
	
	/**
	 * Leaves resultView, cityCode and shareTarget null.
	 */
	public CityPickerDialog(){
		
	}
	
	/**
	 * Builds the dialog without a callback, so shareTarget stays null and a pick only changes the
	 * view and the code.
	 */
	public CityPickerDialog(TextView  resultView, List<HashMap<String, String>> items, String cityCode){
		this.items = items;
		this.resultView = resultView;
		this.cityCode = cityCode;
	}
	
	public CityPickerDialog(ShareTarget t, TextView target, String cityCode){
		this.cityCode = cityCode;
		this.resultView = target;
		this.shareTarget = t;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is built directly with DialogStyle and given the inflated view as its
		// content.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.fragment_brand_address_list, null, false);

		cityGrid = (GridView) contentView.findViewById(R.id.lv_list);
		cityItems = new ArrayList<HashMap<String,String>>();
		cityAdapter = new BrandListAdapter(getActivity(), cityItems);
		cityGrid.setAdapter(cityAdapter);
		// Notifies while the list is still empty; the cities arrive later through
		// CityListCallback.
		cityAdapter.notifyDataSetChanged();
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
		dialog.setContentView(contentView);
		
		loadCities("http://mall.example/shop/index.php?act=apps&op=city_sel&app_name=android", 0);
		return dialog;
	}

	/**
	 * Posts an empty parameter set. The reply goes to CityListCallback, which fills cityItems.
	 */
	private void loadCities(String apiUrl, int type) {
		RequestParams params = new RequestParams();
		ShopApi.requestPost(getActivity(), apiUrl, params, new CityListCallback(this));
	}
	
}
