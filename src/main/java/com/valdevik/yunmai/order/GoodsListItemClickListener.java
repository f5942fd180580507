/*
 * Opens the detail screen for a tapped item. It passes the map at the same position in
 * GoodsListFragment.goodsList, with a fixed "one" extra of "4", the same way the favourites grid
 * does.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListFragment goodsFragment;

    GoodsListItemClickListener(GoodsListFragment goodsfragment) {
        this.goodsFragment = goodsfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(goodsFragment.getActivity(), ActivityStoreDetailed.class);
        intent.putExtra("one", "4");
        intent.putExtra("list", goodsFragment.goodsList.get(position));
        goodsFragment.startActivity(intent);
    }
}
