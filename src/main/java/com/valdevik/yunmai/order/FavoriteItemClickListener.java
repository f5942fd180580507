/*
 * Opens the goods detail screen for a tapped favourite. It passes the matching map from the
 * fragment's goodsList, plus a fixed "one" extra of "4".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteGoodsFragment favoriteFragment;

    FavoriteItemClickListener(FavoriteGoodsFragment favoritefragment) {
        this.favoriteFragment = favoritefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(favoriteFragment.getActivity(),
                ActivityStoreDetailed.class);
        intent.putExtra("one", "4");
        // position indexes goodsList directly, which matches the grid because its adapter was
        // built on this same list. HashMap is Serializable, so the map can travel as an intent
        // extra.
        intent.putExtra("list", favoriteFragment.goodsList.get(position));
        favoriteFragment.startActivity(intent);

    }
}
