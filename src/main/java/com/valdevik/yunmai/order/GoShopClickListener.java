/*
 * Handles the "go to shop" button of BonusShareFragment. Until the bonus response has filled
 * shopId, it only shows a please-wait toast. After that it returns to MainActivity with the
 * clear-top flag and stores "open_store" = "1" in preferences.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.MainActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

class GoShopClickListener implements View.OnClickListener {

    final BonusShareFragment bonusFragment;

    GoShopClickListener(BonusShareFragment bonusfragment) {
        this.bonusFragment = bonusfragment;
    }

    @Override
    public void onClick(View arg0) {
        if (bonusFragment.shopId.equals("")) {
            Toast.makeText(bonusFragment.getActivity(), "商品信息正在加载请稍后",
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(bonusFragment.getActivity(),
                    MainActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
            // forward and the activities above it are removed, instead of a new copy being stacked
            // on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bonusFragment.startActivity(intent);
            PrefsUtil.putString(bonusFragment.getActivity(), "open_store", "1");
        }
    }

}
