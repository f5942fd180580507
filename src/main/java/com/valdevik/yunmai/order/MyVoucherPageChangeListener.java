/*
 * Keeps the voucher fragment's tab highlight in step with its ViewPager. Each page the pager
 * settles on is passed to MyVoucherFragment.selectTab, and scroll progress and scroll-state
 * changes are ignored.
 */
package com.valdevik.yunmai.order;

import android.support.v4.view.ViewPager;

class MyVoucherPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyVoucherFragment fragment;

    MyVoucherPageChangeListener(MyVoucherFragment voucherFragment) {
        fragment = voucherFragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
