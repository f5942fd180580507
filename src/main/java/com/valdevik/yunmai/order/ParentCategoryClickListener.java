/*
 * Handles a tap on a parent category. It shows the waiting indicator, reloads the right-hand
 * categories using the tapped row's "two" value, and moves the list highlight to that row.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

class ParentCategoryClickListener implements AdapterView.OnItemClickListener {

	final CategoryFragment fragment;

	ParentCategoryClickListener(CategoryFragment f1) {
		fragment = f1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		fragment.showWaiting();
		fragment.loadCategories(
				"http://www.mall.example/shop/index.php?act=apps&op=right_cat&app_name=android",
				true, fragment.listItems.get(arg2).get("two"));
		// The highlight moves as soon as the request starts; it does not wait for the response.
		fragment.listAdapter.setSelected(arg2);
		fragment.listAdapter.notifyDataSetChanged();
	}
}
