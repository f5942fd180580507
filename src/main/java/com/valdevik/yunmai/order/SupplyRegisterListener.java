/*
 * Checks four form fields and, if all are filled, posts them. Any field that is blank after
 * trimming triggers a toast and an early return with no request. Otherwise the trimmed values go
 * into RequestParams and are posted, with SupplyRegisterResponseHandler reporting the outcome.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopUrls;

class SupplyRegisterListener implements View.OnClickListener {

	final SupplyEditDialog fragment;

	SupplyRegisterListener(SupplyEditDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Each value is trimmed before comparison, so a field holding only spaces counts as empty.
		if (fragment.userEdit.getText().toString().trim().equals("")
				|| fragment.companyEdit.getText().toString().trim().equals("")
				|| fragment.phoneEdit.getText().toString().trim().equals("")
				|| fragment.addressEdit.getText().toString().trim().equals("")
				|| fragment.userEdit.getText().toString().trim() == null
				|| fragment.companyEdit.getText().toString().trim() == null
				|| fragment.addressEdit.getText().toString().trim() == null
				|| fragment.phoneEdit.getText().toString().trim() == null) {
			Toast.makeText(fragment.getActivity(), "请完善信息后在点击注册按钮", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// Only these four values are sent; the brand and type fields are never read here.
			RequestParams params = new RequestParams();
			params.put("ed_user", fragment.userEdit.getText().toString().trim());
			params.put("ed_pwd", fragment.companyEdit.getText().toString().trim());
			params.put("ed_phone", fragment.phoneEdit.getText().toString().trim());
			params.put("ed_address", fragment.addressEdit.getText().toString().trim());

				ShopUrls.post(
						"http://www.mall.example/shop/index.php?act=login&op=usersave&app_name=android",
						params, new SupplyRegisterResponseHandler(this));

		}
	}

}
