/*
 * Takes the address picked in the dialog and copies its area, province, city and street values
 * into the owning fragment, where submitApply later reads them.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class AddressSelectCallback implements ShareTarget {

	final AgentApplyFragment owner;

	AddressSelectCallback(AgentApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void share(Context context, String areaId, String provinceId, String cityId, String street) {
		this.owner.areaId = areaId;
		this.owner.provinceId = provinceId;
		this.owner.cityId = cityId;
		this.owner.street = street;
	}

	@Override
	public void onError(String err) {

	}

}
