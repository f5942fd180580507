/*
 * Handles taps on ShopListFragment's goods list. A row with no "goods_name" switches the screen to
 * the store home: it stores "updata" = "1" in preferences, swaps the top views, sets the title,
 * shows a StoreHomeFragment with "num" = "1" in grid_conten, and repaints the four footer tabs so
 * that tab 0 is red and tabs 1 to 3 are grey. Any other row opens ActivityStoreDetailed with "one"
 * = "8" and the row's map as "list".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PrefsUtil;

class ShopListItemClickListener implements AdapterView.OnItemClickListener {
	final ShopListFragment listFragment;

	ShopListItemClickListener(ShopListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// get returns null both when the key is absent and when it maps to null, so either case
		// takes the store-home branch.
		if(listFragment.goodsList.get(position).get("goods_name") == null){
			PrefsUtil.putString(listFragment.getActivity(), "updata", "1");
			listFragment.shopPicView.setVisibility(View.VISIBLE);
			listFragment.zingView.setVisibility(View.GONE);
			listFragment.mainTitleView.setText("首页");
			// The list fragment's share service is handed on to the new home fragment.
			StoreHomeFragment fragment = new StoreHomeFragment(listFragment.socialService);
			Bundle bundle = new Bundle();
			bundle.putString("num", "1");
			fragment.setArguments(bundle);
			listFragment.showFragment(fragment, listFragment.getFragmentManager(), R.id.grid_conten);
			// getChildAt returns null for a footer cell that is not laid out, and that cell is
			// skipped. The cells use redIcons[0] and greyIcons[1] to [3], so greyIcons needs at
			// least four entries.
			View item1 = listFragment.footGrid.getChildAt(0);
			if(item1 != null) {
				((ImageView) item1.findViewById(R.id.iv_view)).setBackgroundResource(listFragment.redIcons[0]);
				((TextView) item1.findViewById(R.id.tv_view)).setTextColor(android.graphics.Color.parseColor("#f3231f"));
			}
			View item2 = listFragment.footGrid.getChildAt(1);
			if(item2 != null) {
				((ImageView) item2.findViewById(R.id.iv_view)).setBackgroundResource(listFragment.greyIcons[1]);
				((TextView) item2.findViewById(R.id.tv_view)).setTextColor(android.graphics.Color.parseColor("#000000"));
			}
			View item3 = listFragment.footGrid.getChildAt(2);
			if(item3 != null) {
				((ImageView) item3.findViewById(R.id.iv_view)).setBackgroundResource(listFragment.greyIcons[2]);
				((TextView) item3.findViewById(R.id.tv_view)).setTextColor(android.graphics.Color.parseColor("#000000"));
			}
			View item4 = listFragment.footGrid.getChildAt(3);
			if(item4 != null) {
				((ImageView) item4.findViewById(R.id.iv_view)).setBackgroundResource(listFragment.greyIcons[3]);
				((TextView) item4.findViewById(R.id.tv_view)).setTextColor(android.graphics.Color.parseColor("#000000"));
			}
		}else
		{
			Intent intent = new Intent(listFragment.getActivity(), ActivityStoreDetailed.class);
			intent.putExtra("one", "8");
			// A HashMap is Serializable, so the whole row map travels as a Serializable extra.
			intent.putExtra("list",  listFragment.goodsList.get(position));
			listFragment.startActivity(intent);
		}
	}
}
