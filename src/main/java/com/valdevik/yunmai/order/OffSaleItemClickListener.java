/*
 * Routes taps on the off-sale goods grid. A row with a goods name opens the detail screen with the
 * whole row attached as "list". Any other row stores "open_store" in preferences and returns to
 * MainActivity.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;
import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

class OffSaleItemClickListener implements AdapterView.OnItemClickListener {

    final OffSaleGoodsFragment shopFragment;

    OffSaleItemClickListener(OffSaleGoodsFragment shopfragment) {
        this.shopFragment = shopfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes goodsList directly, so the grid must be showing exactly that list. A
        // row where goods_name is missing or null takes the else branch.
        if (shopFragment.goodsList.get(position).get("goods_name") != null) {
            Intent intent = new Intent(shopFragment.getActivity(), ActivityStoreDetailed.class);
            intent.putExtra("one", "8");
            intent.putExtra("list", shopFragment.goodsList.get(position));
            shopFragment.startActivity(intent);
        } else {
            // The flag is written before MainActivity is started. CLEAR_TOP removes any activities
            // above MainActivity if it is already in the task.
            PrefsUtil.putString(shopFragment.getActivity(), "open_store", "1");
            Intent intent = new Intent(shopFragment.getActivity(),
                    MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shopFragment.startActivity(intent);
        }

    }
}
