/*
 * Shows a dialog with three linked wheels for province, city and district, plus name, phone and
 * area fields. Depending on mode, it either posts the chosen address to the shop server or hands
 * it to a ShareTarget callback. The wheel data and the current choice live in fields of
 * DataDialogFragment: shopName/shopCode, subcategoryName/subcategoryCode and
 * defaultItemCode/defaultItemName. loadXmlData fills those fields and the update methods rewrite
 * them. A province change cascades to cities and then districts, so an old city or district is
 * never left selected. The button listeners read these fields after the dialog is built.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AddressDialogFragment extends DataDialogFragment implements
		OnWheelChangedListener {
	private WheelView provinceWheel, cityWheel, districtWheel;
	private Button loginButton, cancelButton;
	String areaName, cityName, cityLabel, provinceName, districtName,
			provinceLabel;
	Button submitButton;
	EditText nameEdit, phoneEdit, areaEdit;
	/**
	 * mode picks the confirm action in LoginClickListener. With "1" the address is saved. With "2"
	 * the area field is hidden and a combined text is shared. Any other value shares the codes and
	 * the area text.
	 */
	String mode, itemId;
	/**
	 * itemPosition and itemList point at the list row that AddressSaveCallback rewrites after a
	 * successful save. Only the (id, position, list) constructor sets them.
	 */
	int itemPosition;
	ListView itemList;
	/**
	 * Only the (mode, callback) constructor sets callback. LoginClickListener uses it for every
	 * mode except "1".
	 */
	ShareTarget callback;

	/**
	 * Uses mode "1" with no list row and no callback.
	 */
	public AddressDialogFragment() {
		areaName = "";
		cityName = "";
		provinceName = "";
		districtName = "";
		mode = "1";
	}

	/**
	 * For saving from a list. The mode stays "1" and the dialog remembers which row to refresh.
	 */
	public AddressDialogFragment(String id,int position,ListView list) {
		areaName = "";
		cityName = "";
		provinceName = "";
		districtName = "";
		mode = "1";
		itemId=id;
		itemList=list;
		itemPosition=position;

	}

	/**
	 * For sharing. The given mode decides what the confirm button does.
	 */
	public AddressDialogFragment(String mode,ShareTarget callback) {
		areaName = "";
		cityName = "";
		provinceName = "";
		districtName = "";
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The order matters here. bindViews must run before setupWheelListeners and initWheels,
		// because both of those use the wheel fields.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		// Same value as Context.LAYOUT_INFLATER_SERVICE.
		String s = "layout_inflater";
		LayoutInflater layoutinflater = (LayoutInflater) getActivity()
				.getSystemService(s);
		View view = layoutinflater.inflate(R.layout.fragment_address_wheel,
				null, false);
		bindViews(view);
		setupWheelListeners();
		initWheels();
		areaEdit = (EditText) view.findViewById(R.id.ed_aren);
		nameEdit = (EditText) view.findViewById(R.id.ed_name);
		phoneEdit = (EditText) view.findViewById(R.id.ed_phone);
		loginButton = (Button) view.findViewById(R.id.btn_login);
		cancelButton = (Button) view.findViewById(R.id.btn_cancle);
		// In mode "2" the area text is hidden, since that share path never reads it.
		if (mode.equals("2"))
			areaEdit.setVisibility(View.GONE);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		dialog.setContentView(view);
		return dialog;
	}

	private void bindViews(View view) {
		provinceWheel = (WheelView) view.findViewById(R.id.id_province);
		cityWheel = (WheelView) view.findViewById(R.id.id_city);
		districtWheel = (WheelView) view.findViewById(R.id.id_district);
	}

	private void setupWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}

	private void initWheels() {
		// loadXmlData must fill categoryNames and the lookup maps before the province adapter is
		// built.
		loadXmlData();
		provinceWheel
				.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), categoryNames));
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// updateCities already ends by calling updateDistricts, so the next call repeats that last
		// step.
		updateCities();
		updateDistricts();
	}

	@Override
	public void onChanged(WheelView wheelview, int j, int k) {
		if (wheelview == provinceWheel)
			updateCities();
		else if (wheelview == cityWheel)
			updateDistricts();
		else if (wheelview == districtWheel) {
			// k is the new index. updateDistricts also sets defaultItemCode and defaultItemName
			// to the first district after a province or city change.
			defaultItemCode = itemMap.get(subcategoryName)[k];
			defaultItemName = itemNames.get(defaultItemCode);
		}
	}

	/**
	 * Reads the city index and looks up that city's name and code under the current province
	 * (shopName). It then shows the city's districts with the first one chosen. Example: province
	 * index 0 and city index 2 give subcategoryName = subcategoryMap.get(categoryNames[0])[2].
	 */
	private void updateDistricts() {
		int i = cityWheel.getCurrentItem();
		subcategoryName = subcategoryMap.get(shopName)[i];
		subcategoryCode = categoryItemCodes.get(shopName)[i];
		String[] dt = itemMap.get(subcategoryName);
		// A city with no district list gets one blank entry, so the wheel still has a row and
		// dt[0] can be read.
		if (dt == null)
			dt = (new String[] { "" });
		districtWheel
				.setViewAdapter(new ArrayWheelAdapter<>(getActivity(),
						dt));
		districtWheel.setCurrentItem(0);
		defaultItemCode = dt[0];
		defaultItemName = itemNames.get(defaultItemCode);
	}

	/**
	 * Takes the province index and sets shopName and shopCode. It then shows that province's
	 * cities with the first selected and refreshes the districts for that city.
	 */
	private void updateCities() {
		int i = provinceWheel.getCurrentItem();
		shopName = categoryNames[i];
		shopCode = categoryCodes[i];
		String[] ct = subcategoryMap.get(shopName);
		// A province with no city list gets one blank entry, so the wheel still shows a row.
		if (ct == null)
			ct = (new String[] { "" });
		cityWheel.setViewAdapter(new ArrayWheelAdapter<>(getActivity(),
				ct));
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	private void submitNewAddress() {
		String url = "http://www.shop.example/shop/index.php?act=buy&op=add_addr&app_name=android";
		submitAddress(2, url);
	}

	/**
	 * i is the request type passed to both ShopApi and AddressSaveCallback. Only type 2 fills in
	 * the address form; any other type sends empty params.
	 */
	void submitAddress(int i, String s) {
		RequestParams requestparams;
		requestparams = new RequestParams();
		if (i != 1 && i == 2) {
			// Empty area text stops here with a short toast, and no request is sent.
			if (areaEdit.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "请完善信息后在提交", Toast.LENGTH_SHORT).show();
				return;
			}
			requestparams.put("form_submit", "ok");
			requestparams.put("member_provinceid", shopCode);
			requestparams.put("member_cityid", subcategoryCode);
			// member_areaid carries defaultItemName, the district name, rather than a code.
			requestparams.put("member_areaid", defaultItemName);
			requestparams.put("member_areainfo", areaEdit.getText().toString());
		}
		ShopApi.requestByType(getActivity(), s, requestparams,
				new AddressSaveCallback(this, i), i);
	}
}
