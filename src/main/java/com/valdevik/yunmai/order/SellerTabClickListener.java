/*
 * Switches the seller centre tabs. Positions 0 to 3 each highlight their tab through selectTab and
 * show a new SellerMenuFragment, StoreOrderFragment, PartnerFragment or FansFragment in rl_view,
 * using the centre fragment's FragmentManager. Position 4 instead opens ActivityOther with "one"
 * set to "13", and any other position does nothing.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;

class SellerTabClickListener implements AdapterView.OnItemClickListener {

    final SellerCenterFragment buysFragment;

    SellerTabClickListener(SellerCenterFragment buysFragment) {
        this.buysFragment = buysFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // A fresh fragment is built on every tap, even a tap on the tab already shown.
        switch (position) {
            case 0:
                buysFragment.selectTab(position);
                buysFragment.showFragment(new SellerMenuFragment(),
                        buysFragment.getFragmentManager(), R.id.rl_view);
                break;
            case 1:
                buysFragment.selectTab(position);
                buysFragment.showFragment(new StoreOrderFragment(),
                        buysFragment.getFragmentManager(), R.id.rl_view);
                break;
            case 2:
                buysFragment.selectTab(position);
                buysFragment.showFragment(new PartnerFragment(),
                        buysFragment.getFragmentManager(), R.id.rl_view);
                break;
            case 3:
                buysFragment.selectTab(position);
                buysFragment.showFragment(new FansFragment(),
                        buysFragment.getFragmentManager(), R.id.rl_view);
                break;

            // There is no selectTab here, so the highlight stays on the tab that was shown before.
            case 4:
                Intent intent = new Intent(buysFragment.getActivity(),
                        ActivityOther.class);
                intent.putExtra("one", "13");
                buysFragment.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
