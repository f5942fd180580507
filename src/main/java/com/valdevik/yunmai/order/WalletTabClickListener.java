/*
 * Switches wallet tabs: it recolors the tapped tab through selectTab, then replaces the rl_view
 * content with the page for that position, using the same position-to-page mapping as
 * WalletFragment's startup switch.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;

class WalletTabClickListener implements AdapterView.OnItemClickListener {

    final WalletFragment fragment;

    WalletTabClickListener(WalletFragment walletFragment) {
        fragment = walletFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recoloring happens before the page swap; positions beyond 3 recolor the tab but leave
        // the current page in place.
        fragment.selectTab(position);
        switch (position) {
        // 0 钱包
            case 0:
                fragment.showFragment(new BalanceFragment(), fragment.getFragmentManager(), R.id.rl_view);
                break;
            // 1 佣金
            case 1:
                fragment.showFragment(new CommissionFragment(), fragment.getFragmentManager(), R.id.rl_view);
                break;
            // 积分
            case 2:
                fragment.showFragment(new ScoreFragment(), fragment.getFragmentManager(), R.id.rl_view);
                break;
            // 预约记录
            case 3:
                fragment.showFragment(new RecordFragment(), fragment.getFragmentManager(), R.id.rl_view);
                break;

            default:
                break;
        }
    }

}
