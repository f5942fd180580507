/*
 * Buy-now click handler that runs after the login check. It refuses while goods data is still
 * loading (pendingShopId is empty) or when the stock label reads zero. Otherwise it resolves the
 * chosen spec id and starts ActivityOther with "one" set to "11" and a four-string array that
 * carries the goods id, quantity and shop id. For example, with 3 sizes, colour row 1 and size 2
 * select entry 1*3+2=5 of the comma-separated specIds.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.yunmai.tool.AppUtils;

class BuyClickListener implements View.OnClickListener {

	final StoreDetailFragment storeDetailFragment;

	BuyClickListener(StoreDetailFragment storeDetailFragment) {
		this.storeDetailFragment = storeDetailFragment;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.requireShopLogin(storeDetailFragment.getActivity())) {
			if (storeDetailFragment.pendingShopId.equals("")) {
				Toast.makeText(storeDetailFragment.getActivity(),
						"商品信息正在加载请稍后", Toast.LENGTH_SHORT).show();
			} else {
				// The stock check compares the whole label text, so only the exact string "库存：0"
				// blocks the purchase.
				if (storeDetailFragment.factoryText.getText().toString()
						.equals("库存：0")) {
					Toast.makeText(storeDetailFragment.getActivity(),
							"抱歉,你购买的商品的库存不足",
							Toast.LENGTH_SHORT).show();
				} else {
					// spec index: selected colour row times size count plus selected size
					if (!storeDetailFragment.specIds.equals(""))
						storeDetailFragment.selectedGoodsId = storeDetailFragment.specIds
								.split(",")[storeDetailFragment.colorAdapter
								.getSelectedPosition()
								* storeDetailFragment.sizeList.size()
								+ storeDetailFragment.sizeAdapter
								.getSelectedPosition()];

					Intent intent1 = new Intent(
							storeDetailFragment.getActivity(),
							ActivityOther.class);
					intent1.putExtra("one", "11");
					// The first string URL-encodes "[]" and "|" around the id and quantity, so id
					// 57 with quantity 2 gives "&cart_id%5B%5D=57%7C2". The second string is the
					// same pair unencoded with a trailing comma.
					intent1.putExtra(
							"two",
							new String[] {
									"&cart_id%5B%5D="
											+ storeDetailFragment.selectedGoodsId
											+ "%7C"
											+ storeDetailFragment.quantityEdit
											.getText().toString(),
									storeDetailFragment.selectedGoodsId
											+ "|"
											+ storeDetailFragment.quantityEdit
											.getText().toString()
											+ ",",
									storeDetailFragment.shopId
											+ ",", "0" });

					storeDetailFragment.startActivity(intent1);
				}
			}
		}

	}
}
