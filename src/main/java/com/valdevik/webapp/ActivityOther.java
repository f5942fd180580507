/*
 * Picks one content page and hosts it in a single reusable screen, driven entirely by intent
 * extras. onCreate inflates the layout, hides the divider and the title-bar buttons, and wires the
 * back row. It then reads the string extra "one" to choose a group and, inside groups "1" to "4",
 * the int extra "two" (default 0) to choose a page. For the chosen page it sets the title text,
 * builds the fragment with its arguments and hands it to showFragment to place in
 * R.id.grid_conten. onResume and onPause forward lifecycle changes to the JPush and Umeng
 * analytics SDKs.
 */
package com.valdevik.webapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.yunmai.order.AttractFansFragment;
import com.valdevik.yunmai.order.VoucherFragment;
import com.valdevik.yunmai.order.BonusDetailFragment;
import com.valdevik.yunmai.order.BrandEditFragment;
import com.valdevik.yunmai.order.BuysFragment;
import com.valdevik.yunmai.order.ChatFragment;
import com.valdevik.yunmai.order.ChatSelectFragment;
import com.valdevik.yunmai.order.OrderConfirmFragment;
import com.valdevik.yunmai.order.PayOrderFragment;
import com.valdevik.yunmai.order.FriendLinkFragment;
import com.valdevik.yunmai.order.OffSaleGoodsFragment;
import com.valdevik.yunmai.order.FavoriteGoodsFragment;
import com.valdevik.yunmai.order.AvatarCropFragment;
import com.valdevik.yunmai.order.MessageListFragment;
import com.valdevik.yunmai.order.MemberFragment;
import com.valdevik.yunmai.order.OrderListFragment;
import com.valdevik.yunmai.order.OrderDetailFragment;
import com.valdevik.yunmai.order.ShopViewFragment;
import com.valdevik.yunmai.order.ShopWebViewFragment;
import com.valdevik.yunmai.order.RefundListFragment;
import com.valdevik.yunmai.order.VipApplyFragment;
import com.valdevik.yunmai.order.BonusPickerFragment;
import com.valdevik.yunmai.order.VoucherPickerFragment;
import com.valdevik.yunmai.order.BonusSendFragment;
import com.valdevik.yunmai.order.ShopCartFragment;
import com.valdevik.yunmai.order.StoreAgentFragment;
import com.valdevik.yunmai.order.SellerCenterFragment;
import com.valdevik.yunmai.order.WalletStatFragment;
import com.valdevik.yunmai.order.MyVoucherFragment;
import com.valdevik.yunmai.order.StoreIndexFragment;
import com.valdevik.yunmai.order.WalletCommissionFragment;
import com.valdevik.yunmai.order.WalletFragment;
import com.valdevik.yunmai.order.MessageFragment;
import com.valdevik.yunmai.order.StoreHomeFragment;
import com.valdevik.yunmai.order.ShareFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

public class ActivityOther extends ShareFragment {
    /**
     * Title text; each matched page sets it in onCreate, so an unmatched "one" or "two" leaves
     * whatever text the layout supplies.
     */
    private TextView titleView;
    /**
     * Stays in its layout state except on page "16", where it is turned into a text-only action
     * label.
     */
    private TextView shareTextView;
    /**
     * Both are hidden at the start of onCreate, and nothing in this class shows them again.
     */
    Button btnAll, btnShare;
    LinearLayout yunTitleLayout;
    RelativeLayout titleLayout;
    private LinearLayout backLayout;
	/**
	 * Hidden once in onCreate; no page restores it.
	 */
	View divider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_other);
        
        titleView = (TextView) findViewById(R.id.tv_main_title);
        divider = findViewById(R.id.v_viewss);
        divider.setVisibility(View.GONE);
        btnAll = (Button) findViewById(R.id.btn_all);
        btnShare = (Button) findViewById(R.id.btn_share);
        shareTextView = (TextView) findViewById(R.id.btn_shares);
        yunTitleLayout = (LinearLayout) findViewById(R.id.main_yun_title);
        titleLayout = (RelativeLayout) findViewById(R.id.main_title);

        // 隐藏标题栏按钮
        btnAll.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        // Back-row clicks are handled by FinishClickListener, which is given this activity as its
        // context.
        backLayout.setOnClickListener(new FinishClickListener(
                ActivityOther.this));

        // The caller must supply the string extra "one". Each else-if reads it again and compares
        // it in order, so the first match wins. A value outside "1" to "22" shows no fragment at
        // all.
        if (getIntent().getStringExtra("one").equals("1")) {
            // Stays null when "two" is outside 0 to 5, and the null check below then skips
            // showFragment, leaving the content area empty.
            Fragment fragment=null;
            // Groups "1" to "4" read "two" as an int. A missing extra falls back to 0, the first
            // page of the group. If "two" was put as a String, the typed getter also returns the
            // default 0.
            switch (getIntent().getIntExtra("two", 0)) {
                case 0:
                	titleView.setText("买家中心");
                    fragment=new BuysFragment();
                    break;
                case 1:
                    titleView.setText("卖家中心");
                    fragment=new SellerCenterFragment();
                    break;
                case 2:
                    titleView.setText("我的钱包");
                    fragment=new WalletFragment();
	                // WalletFragment uses the int argument "url" to pick its mode. The titles pair
	                // 0 with the wallet, 1 with commission (group "2" case 1 gives 2, case 2 gives
	                // 1) and 2 with points.
	                Bundle bundle3 = new Bundle();
	                bundle3.putInt("url", 0);
	                fragment.setArguments(bundle3);
                    break;
                case 3:
                    titleView.setText("个人资料");
                    fragment=new MemberFragment();
                	break;
                case 4:
                    titleView.setText("帮助中心");
                    fragment=new MessageListFragment();
                    break;
                case 5:
                	titleView.setText("消息中心");
                	fragment=new MessageFragment();
                    break;

            }
            // Only group "1" collects the fragment first and shows it once here; the other groups
            // call showFragment inside each case.
            if(fragment!=null){
	    		showFragment(fragment, getSupportFragmentManager(), R.id.grid_conten);
            }
        } else if (getIntent().getStringExtra("one").equals("2")) {
        	// Unlike group "1", a "two" outside 0 to 5 here simply matches no case and shows
        	// nothing.
        	switch (getIntent().getIntExtra("two", 0)) {
            case 0:
                titleView.setText("我的订单");
                // OrderListFragment takes "url" as a full request string, while WalletFragment
                // reads the same key as an int; each fragment must be given the type it expects.
                Fragment fragment = new OrderListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString(
                        "url",
                        "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android");
                fragment.setArguments(bundle3);// 传递参数的方法，在某一个对应的fragment里
                showFragment(fragment, getSupportFragmentManager(), R.id.grid_conten);
                break;
            case 1:
                titleView.setText("我的积分");
                // Mode 2, the points view, is also reachable as group "4" case 1.
                Fragment fragment2 = new WalletFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("url", 2);
                fragment2.setArguments(bundle2);
        		showFragment(fragment2, getSupportFragmentManager(), R.id.grid_conten);
                break;
            case 2:
                titleView.setText("我的佣金");
                Fragment fragment21 = new WalletFragment();
                Bundle bundle21 = new Bundle();
                bundle21.putInt("url", 1);
                fragment21.setArguments(bundle21);
        		showFragment(fragment21, getSupportFragmentManager(), R.id.grid_conten);
                break;
            case 3:
                titleView.setText("购物车");
                // The cart page takes no arguments; page "12" opens the same fragment under a
                // different title.
                showFragment(new ShopCartFragment(), getSupportFragmentManager(), R.id.grid_conten);
                break;
            case 4:
                titleView.setText("我的代金券");
                showFragment(new MyVoucherFragment(), getSupportFragmentManager(), R.id.grid_conten);
                break;
            case 5:
                titleView.setText("我的红包");
                showFragment(new VoucherFragment(), getSupportFragmentManager(), R.id.grid_conten);
                break;
       }
        } else if (getIntent().getStringExtra("one").equals("3")) {
            // Cases 0 to 3 open the same order list URL and differ only in the state_type query
            // value. state_new, state_pay, state_send and state_noeval line up with the titles
            // pending payment, pending shipment, pending receipt and pending rating.
            switch (getIntent().getIntExtra("two", 0)) {
                case 0:
                    titleView.setText("待付款");
                    Fragment fragment = new OrderListFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(
                            "url",
                            "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android&state_type=state_new");
                    fragment.setArguments(bundle3);// 传递参数的方法，在某一个对应的fragment里
                    showFragment(fragment, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 1:
                	titleView.setText("待发货");
                    Fragment fragment2 = new OrderListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(
                            "url",
                            "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android&state_type=state_pay");
                    fragment2.setArguments(bundle2);// 传递参数的方法，在某一个对应的fragment里
                    showFragment(fragment2, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 2:
                	titleView.setText("待收货");
                    Fragment fragment3 = new OrderListFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString(
                            "url",
                            "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android&state_type=state_send");
                    fragment3.setArguments(bundle4);// 传递参数的方法，在某一个对应的fragment里
                    showFragment(fragment3, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 3:
                	titleView.setText("待打分");
                    Fragment fragment4 = new OrderListFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString(
                            "url",
                            "http://www.shop.example/maishop/index.php?act=apps&op=order&app_name=android&state_type=state_noeval");
                    fragment4.setArguments(bundle5);// 传递参数的方法，在某一个对应的fragment里
                    showFragment(fragment4, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 4:
                	titleView.setText("退款售后");
                    // Refunds use their own list fragment with no arguments, not a filtered order
                    // URL.
                    showFragment(new RefundListFragment(), getSupportFragmentManager(), R.id.grid_conten);
                    break;

            }
        } else if (getIntent().getStringExtra("one").equals("4")) {
            // Group "4" cases 1 and 2 duplicate pages from groups "2" and "1" (points mode 2 and
            // wallet mode 0) under the same titles.
            switch (getIntent().getIntExtra("two", 0)) {
                case 0:
                    titleView.setText("大V认证");
                    showFragment(new VipApplyFragment(), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 1:
                	titleView.setText("我的积分");
                    Fragment fragment3 = new WalletFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("url", 2);
                    fragment3.setArguments(bundle3);
            		showFragment(fragment3, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 2:
                	titleView.setText("我的钱包");
                    Fragment fragment4 = new WalletFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("url", 0);
                    fragment4.setArguments(bundle4);
            		showFragment(fragment4, getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 3:
                	titleView.setText("收藏产品");
                    // These fragments take the activity's socialService in their constructor
                    // instead of receiving a Bundle.
                    showFragment(new FavoriteGoodsFragment(socialService), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 4:
                	titleView.setText("下架产品");
                    showFragment(new OffSaleGoodsFragment(socialService), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 5:
                	titleView.setText("用户流量");
                    showFragment(new WalletStatFragment(), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 6:
                    titleView.setText("友情链接");
                    showFragment(new FriendLinkFragment(), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 7:
                    titleView.setText("拉粉神器");
                    // The share content is prepared before the fan fragment is shown. Shop name
                    // and description come from PrefsUtil.getString2, the stored member_id is
                    // concatenated onto the link as shop_id, and a fixed logo image URL completes
                    // the call.
                    shareContent(
                            ActivityOther.this,
                            PrefsUtil.getString2(ActivityOther.this, "shop_name"),
                            PrefsUtil.getString2(ActivityOther.this, "description"),
                            "http://www.shop.example/maishop/index.php?scene/duang/index.php?shop_id="+ PrefsUtil.getString2(ActivityOther.this, "member_id"),
                            "http://www.shop.example/microshop/templates/default/images/share-logo.png");
                    // This is the only page that both calls shareContent and shows a fragment.
                    showFragment(new AttractFansFragment(socialService), getSupportFragmentManager(), R.id.grid_conten);
                    break;
                case 8:
                    titleView.setText("申请代理");
                    showFragment(new StoreAgentFragment(), getSupportFragmentManager(), R.id.grid_conten);
                    break;

            }
        } else if (getIntent().getStringExtra("one").equals("5")) {
            // Pages "5" and "7" both open ChatFragment. Here the caller's shop_name extra is
            // forwarded, and "two" is read as a String, not the int used by groups "1" to "4".
            titleView.setText("麦麦聊天");
            Fragment fragment2 = new ChatFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("two", getIntent().getStringExtra("two"));
            bundle2.putString("shop_name", getIntent().getStringExtra("shop_name"));
            fragment2.setArguments(bundle2);
    		showFragment(fragment2, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("6")) {
            titleView.setText("红包详情");
            Fragment fragment3 = new BonusDetailFragment();
            Bundle bundle3 = new Bundle();
            // "two" is forwarded as a String array. If the extra is absent, getStringArrayExtra
            // yields null and null is what the fragment receives.
            bundle3.putStringArray("two", getIntent().getStringArrayExtra("two"));
            fragment3.setArguments(bundle3);
    		showFragment(fragment3, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("7")) {
            titleView.setText("麦麦聊天");
            Fragment fragment4 = new ChatFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("two", getIntent().getStringExtra("two"));
            // Differs from page "5" only here: shop_name is always passed as an empty string, not
            // taken from the intent.
            bundle4.putString("shop_name", "");
            fragment4.setArguments(bundle4);
    		showFragment(fragment4, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("8")) {
            titleView.setText("订单详情");
            Fragment fragment5 = new OrderDetailFragment();
            Bundle bundle5 = new Bundle();
            bundle5.putString("two", getIntent().getStringExtra("two"));
            fragment5.setArguments(bundle5);
    		showFragment(fragment5, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("9")) {
            titleView.setText("直营店");
            // StoreIndexFragment gets socialService through its constructor and also a Bundle
            // carrying the forwarded "two" string.
            Fragment fragment6 = new StoreIndexFragment(socialService);
            Bundle bundle6 = new Bundle();
            bundle6.putString("two", getIntent().getStringExtra("two"));
            fragment6.setArguments(bundle6);
    		showFragment(fragment6, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("10")) {
            titleView.setText("麦麦聊天");
            Fragment fragment2 = new ChatSelectFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("two", getIntent().getStringExtra("two"));
            // Only this page forwards a "three" extra; both values pass through unchanged as
            // Strings.
            bundle2.putString("three", getIntent().getStringExtra("three"));
            fragment2.setArguments(bundle2);
    		showFragment(fragment2, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("11")) {
            titleView.setText("确认订单");
            Fragment fragment7 = new OrderConfirmFragment();
            Bundle bundle7 = new Bundle();
            // The confirm page, like page "6", expects "two" as a String array, not a single
            // String.
            bundle7.putStringArray("two", getIntent().getStringArrayExtra("two"));
            fragment7.setArguments(bundle7);
    		showFragment(fragment7, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("12")) {
            titleView.setText("我的购物车");
            Fragment fragment8 = new ShopCartFragment();
            // Same fragment as group "2" case 3, shown without arguments under a different title.
            showFragment(fragment8, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("13")) {
            titleView.setText("店铺预览");
            // The preview gets socialService through its constructor and no Bundle.
            showFragment(new ShopViewFragment(socialService), getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("14")) {
            titleView.setText("个人银行卡管理");
            Fragment fragment9 = new WalletCommissionFragment();
            // Both bank card pages ("14" and "15") show a fragment with no arguments; only the
            // title tells them apart.
            showFragment(fragment9, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("15")) {
            titleView.setText("请选择银行卡");
            Fragment fragment10 = new BrandEditFragment();
            showFragment(fragment10, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("16")) {
            titleView.setText("更换头像");
            // Only this page makes the title-bar text view visible. Passing 0 to
            // setBackgroundResource removes its background so it shows as plain text reading "更换"
            // (change).
            shareTextView.setVisibility(View.VISIBLE);
            shareTextView.setBackgroundResource(0);
            shareTextView.setText("更换");
            Fragment fragment11 = new AvatarCropFragment();
            Bundle bundle9 = new Bundle();
            // The crop fragment receives the caller's "two" string unchanged.
            bundle9.putString("two", getIntent().getStringExtra("two"));
            fragment11.setArguments(bundle9);
    		showFragment(fragment11, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("17")) {
            titleView.setText("红包发送");
            // The send page takes no arguments and no constructor data.
            showFragment(new BonusSendFragment(), getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("18")) {
            titleView.setText("云产品库");
            // Like pages "13" and "4"/3, this fragment relies on socialService alone.
            showFragment(new StoreHomeFragment(socialService), getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("19")) {
            titleView.setText("确认付款");
            Fragment payOrder = new PayOrderFragment();
            Bundle payOrderBundle = new Bundle();
            // pay_sn and order_sn are copied under the same keys, so the fragment reads exactly
            // what the caller put.
            payOrderBundle.putString("pay_sn", getIntent().getStringExtra("pay_sn"));
            payOrderBundle.putString("order_sn", getIntent().getStringExtra("order_sn"));
            payOrder.setArguments(payOrderBundle);
    		showFragment(payOrder, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("20")) {
            titleView.setText("qq聊天");
            Fragment shopWebViewFragment = new ShopWebViewFragment();
            Bundle shopWebViewBundle = new Bundle();
            // Only the "qq" extra is passed on to the web view fragment.
            shopWebViewBundle.putString("qq", getIntent().getStringExtra("qq"));
            shopWebViewFragment.setArguments(shopWebViewBundle);
    		showFragment(shopWebViewFragment, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("21")) {
            titleView.setText("选择红包");
            Fragment voucherListFragment2 = new BonusPickerFragment();
            Bundle voucherListBundle2 = new Bundle();
            // The bonus picker receives only "content". The voucher picker below also receives
            // "num", which defaults to 0 when the caller omits it.
            voucherListBundle2.putString("content", getIntent().getStringExtra("content"));
            voucherListFragment2.setArguments(voucherListBundle2);
    		showFragment(voucherListFragment2, getSupportFragmentManager(), R.id.grid_conten);
        } else if (getIntent().getStringExtra("one").equals("22")) {
            titleView.setText("选择优惠卷");
            Fragment voucherListFragment3 = new VoucherPickerFragment();
            Bundle voucherListBundle3 = new Bundle();
            voucherListBundle3.putString("content", getIntent().getStringExtra("content"));
            // A missing "num" becomes 0 in the fragment's arguments, not an absent key.
            voucherListBundle3.putInt("num", getIntent().getIntExtra("num", 0));
            voucherListFragment3.setArguments(voucherListBundle3);
    		showFragment(voucherListFragment3, getSupportFragmentManager(), R.id.grid_conten);
        }
    }


	@Override
	protected void onResume() {
		super.onResume();
		// JPush and Umeng are notified after super.onResume, and onPause makes the matching calls,
		// so both SDKs see each period the screen is in front.
		cn.jpush.android.api.JPushInterface.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume; dropping either pair would leave the SDKs with unbalanced resume and
		// pause events.
		cn.jpush.android.api.JPushInterface.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
