package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class VoucherPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {

    final VoucherFragment2 fragment;

    VoucherPagerAdapter2(VoucherFragment2 voucherFragment2, FragmentManager fragmentManager) {
        super(fragmentManager);
        fragment = voucherFragment2;
    }

    @Override
    public int getCount() {
        return fragment.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:

                fragment.currentFragment = new VoucherListFragment(
                        fragment.socialService);
                fragment.bundle = new Bundle();
                fragment.bundle.putString("num", "0");
                fragment.currentFragment.setArguments(fragment.bundle);
                return fragment.currentFragment;
            case 1:
                VoucherListFragment4 page1 = new VoucherListFragment4(
                        fragment.socialService);
                Bundle args1 = new Bundle();
                args1.putString("num", "1");
                page1.setArguments(args1);
                return page1;

            case 2:
                VoucherListFragment4 page2 = new VoucherListFragment4(
                        fragment.socialService);
                Bundle args2 = new Bundle();
                args2.putString("num", "2");
                page2.setArguments(args2);
                return page2;
            case 3:
                VoucherListFragment4 page3 = new VoucherListFragment4(
                        fragment.socialService);
                Bundle args3 = new Bundle();
                args3.putString("num", "3");
                page3.setArguments(args3);
                return page3;
            default:
                break;
        }
        return new Fragment();
    }

}
