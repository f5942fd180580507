package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;

class SearchClickListener implements View.OnClickListener {
	final StoreFragment fragment;

	SearchClickListener(StoreFragment storeFragment) {
		fragment = storeFragment;
	}

	@Override
	public void onClick(View v) {
		// An empty box, or one holding only spaces, is rejected.
		if (fragment.searchInput.getText().toString().replaceAll(" ", "").equals("")) {
			Toast.makeText(fragment.getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
		} else {
			GoodsListFragment goods = new GoodsListFragment(fragment.shareService);
			Bundle bundle = new Bundle();
			// On this path cart_id holds a query-string fragment and cart_ids holds the search
			// text.
			bundle.putString("cart_id", "act=apps&op=cats");
			// Every space is removed, so "a b" is sent as "ab".
			bundle.putString("cart_ids", fragment.searchInput.getText().toString().replaceAll(" ", ""));
			goods.setArguments(bundle);
			fragment.showFragment(goods, fragment.getChildFragmentManager(), R.id.rl_view);
			fragment.searchInput.setText("");
		}
	}
}
