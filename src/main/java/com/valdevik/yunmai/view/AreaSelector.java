/*
 * Three chained wheels for province, city and district. The constructor parses assets/data.xml
 * with RegionParser, fills the province wheel and runs updateCities once, and after that every
 * wheel change comes back through onChanged. Each update refills the wheels below it, resets them
 * to their first item and records the selected names and codes, which the getters return.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.d.a.xml.RegionParser;
import com.region.data.model.CategoryNode;
import com.region.data.model.City;
import com.region.data.model.District;
import com.valdevik.webapp.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 省市区三级联动选择，数据来自 assets/data.xml。
 */
public class AreaSelector extends LinearLayout implements OnWheelChangedListener {
	private final WheelView provinceWheel, cityWheel, districtWheel;
	/**
	 * Starts empty so that a failed parse leaves zero provinces rather than null.
	 */
	private List<CategoryNode> provinces = new ArrayList<CategoryNode>();
	private List<City> cities = new ArrayList<City>();
	private List<District> districts = new ArrayList<District>();

	private String mCurrentProviceName, mCurrentCityName, mCurrentDistrictName;
	private String mCurrentProviceId, mCurrentCityid, mCurrentZipCode;

	public AreaSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_areaselector, this);
		provinceWheel = (WheelView) findViewById(R.id.view_areaselector_province);
		cityWheel = (WheelView) findViewById(R.id.view_areaselector_city);
		districtWheel = (WheelView) findViewById(R.id.view_areaselector_district);
		// Any failure here is printed and leaves provinces empty. The province wheel then gets no
		// items, and updateCities returns at its range check, leaving every name and code null.
		try {
			InputStream inputStream = context.getAssets().open("data.xml");
			RegionParser regionParser = new RegionParser();
			SAXParserFactory.newInstance().newSAXParser().parse(inputStream, regionParser);
			inputStream.close();
			provinces = regionParser.getProvinces();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] names = new String[provinces.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = provinces.get(i).getName();
		}
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, names));
		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		districtWheel.setVisibleItems(5);
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
		// Runs the chain once so the fields describe the initial selection before any wheel moves.
		updateCities();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Dispatches on which wheel moved. A province change reaches districts through
		// updateCities, a city change refreshes only districts, and any other wheel is the
		// district wheel.
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateDistricts();
		} else {
			updateDistrict();
		}
	}

	private void updateCities() {
		int index = provinceWheel.getCurrentItem();
		// Guards against an empty province list; unlike the lower levels, this return keeps the
		// previous province fields.
		if (index < 0 || index >= provinces.size()) {
			return;
		}
		mCurrentProviceName = provinces.get(index).getName();
		mCurrentProviceId = provinces.get(index).getCode();
		cities = provinces.get(index).getCities();
		String[] names = new String[cities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cities.get(i).getName();
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), names));
		// Resetting to the first city and then calling updateDistricts directly keeps the lower
		// wheels in step without relying on a change event. Example: choosing the third province
		// shows its cities and selects its first city and that city's first district.
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	private void updateDistricts() {
		int index = cityWheel.getCurrentItem();
		// An out-of-range city index, as with an empty city list, yields no districts, an empty
		// name and a null code.
		districts = index >= 0 && index < cities.size() ? cities.get(index).getDistricts() : new ArrayList<District>();
		mCurrentCityName = index >= 0 && index < cities.size() ? cities.get(index).getName() : "";
		mCurrentCityid = index >= 0 && index < cities.size() ? cities.get(index).getCode() : null;
		String[] names = new String[districts.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = districts.get(i).getName();
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), names));
		districtWheel.setCurrentItem(0);
		updateDistrict();
	}

	private void updateDistrict() {
		int index = districtWheel.getCurrentItem();
		// Same rule one level down: an empty district list leaves an empty name and a null zip
		// code.
		mCurrentDistrictName = index >= 0 && index < districts.size() ? districts.get(index).getName() : "";
		mCurrentZipCode = index >= 0 && index < districts.size() ? districts.get(index).getCode() : null;
	}

	public String getmCurrentProviceName() {
		return mCurrentProviceName;
	}

	public String getmCurrentCityName() {
		return mCurrentCityName;
	}

	public String getmCurrentDistrictName() {
		return mCurrentDistrictName;
	}

	public String getmCurrentProviceId() {
		return mCurrentProviceId;
	}

	/**
	 * Setters change only the stored value; the wheels do not move, and the next wheel change
	 * overwrites it.
	 */
	public void setmCurrentProviceId(String mCurrentProviceId) {
		this.mCurrentProviceId = mCurrentProviceId;
	}

	public String getmCurrentCityid() {
		return mCurrentCityid;
	}

	public void setmCurrentCityid(String mCurrentCityid) {
		this.mCurrentCityid = mCurrentCityid;
	}

	public String getmCurrentZipCode() {
		return mCurrentZipCode;
	}

	public void setmCurrentZipCode(String mCurrentZipCode) {
		this.mCurrentZipCode = mCurrentZipCode;
	}
}
