/*
 * Supplies the pages of the voucher fragment's ViewPager. The page count comes from the host's
 * titles array. Each position builds a new fragment that shares the host's socialService and
 * receives its own position as the "num" string argument. Position 0 becomes a
 * VoucherListFragment. Positions 1 to 3 become VoucherStateFragment pages.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class MyVoucherPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MyVoucherFragment fragment;

    MyVoucherPagerAdapter(MyVoucherFragment voucherFragment2, FragmentManager fragmentManager) {
        super(fragmentManager);
        fragment = voucherFragment2;
    }

    @Override
    public int getCount() {
        // With four titles, positions 0 to 3 each get a real page. Any title beyond the fourth
        // falls to the default branch and gets a blank page.
        return fragment.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:

                // Only page 0 is written back into the host's currentFragment and bundle fields.
                // Pages 1 to 3 are held only in local variables.
                fragment.currentFragment = new VoucherListFragment(
                        fragment.socialService);
                fragment.bundle = new Bundle();
                fragment.bundle.putString("num", "0");
                fragment.currentFragment.setArguments(fragment.bundle);
                return fragment.currentFragment;
            case 1:
                VoucherStateFragment page1 = new VoucherStateFragment(
                        fragment.socialService);
                Bundle args1 = new Bundle();
                args1.putString("num", "1");
                page1.setArguments(args1);
                return page1;

            case 2:
                VoucherStateFragment page2 = new VoucherStateFragment(
                        fragment.socialService);
                Bundle args2 = new Bundle();
                args2.putString("num", "2");
                page2.setArguments(args2);
                return page2;
            case 3:
                VoucherStateFragment page3 = new VoucherStateFragment(
                        fragment.socialService);
                Bundle args3 = new Bundle();
                args3.putString("num", "3");
                page3.setArguments(args3);
                return page3;
            default:
                break;
        }
        // Any position outside 0 to 3 gets an empty plain Fragment, not null.
        return new Fragment();
    }

}
