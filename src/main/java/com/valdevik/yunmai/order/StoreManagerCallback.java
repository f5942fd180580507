/*
 * Fills StoreManagerFragment's account summary from a JSON response. It reads voucher, bonus, cart
 * and order counts plus the member's deposit and points, and writes them into fixed cells of the
 * fragment's menu grid. It then refreshes the shop header through ShopHeaderHelper and writes the
 * per-status order counts into the badge cells of the title grid found in the enclosing layout. A
 * missing required key or an absent grid cell throws inside the try block and is only printed, so
 * every update after that point is skipped; request failures show the content-failure toast.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.ShopHeaderHelper;

import java.text.DecimalFormat;

import org.json.JSONObject;

class StoreManagerCallback extends HttpCallback {

	final StoreManagerFragment storeManagerFragment;

	StoreManagerCallback(StoreManagerFragment storeManagerFragment) {
		this.storeManagerFragment = storeManagerFragment;
	}

	@Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        // The pattern gives at least one integer digit and exactly two decimals. For example, 12.5
        // becomes 12.50 and 0 becomes 0.00.
        DecimalFormat df = new DecimalFormat("#####0.00");
        try {
            JSONObject result = new JSONObject(content);

            // These four keys are required: getString throws if any is absent, which skips every
            // update below.
            String voucher_count = result.getString("voucher_count");//代金券
            String bonus_count = result.getString("bonus_count");//红包
            String cart_goods_num = result.getString("cart_goods_num");//购物车商品
            String order_count = result.getString("order_count");//购买

            // Deposits and points default to zero when member_info lacks the key, but member_info
            // itself must be present.
            double available_predeposit = 0;

            if (result.getJSONObject("member_info").has("available_predeposit")) {

                available_predeposit = result.getJSONObject("member_info").getDouble("available_predeposit");
            }

            double freeze_predeposit = 0;

            if (result.getJSONObject("member_info").has("freeze_predeposit")) {

                freeze_predeposit = result.getJSONObject("member_info").getDouble("freeze_predeposit");
            }

            // Points are kept as the server's string, so they are shown exactly as sent.
            String member_points = "0";

            if (result.getJSONObject("member_info").has("member_points")) {

                member_points = result.getJSONObject("member_info").getString("member_points");
            }

            ((TextView) this.storeManagerFragment.menuGrid.getChildAt(2).findViewById(R.id.tv_name))
                    .setText("￥" + df.format(freeze_predeposit + available_predeposit));
            ((TextView) this.storeManagerFragment.menuGrid.getChildAt(1).findViewById(R.id.tv_name)).setText(member_points + "个");
            ((TextView) this.storeManagerFragment.menuGrid.getChildAt(3).findViewById(R.id.tv_name)).setText(cart_goods_num + "个");
            ((TextView) this.storeManagerFragment.menuGrid.getChildAt(4).findViewById(R.id.tv_name)).setText(voucher_count + "个");
            ((TextView) this.storeManagerFragment.menuGrid.getChildAt(5).findViewById(R.id.tv_name)).setText(bonus_count + "个");

            // By this point menuGrid cells 1 to 5 have been written. Cell 2 shows available plus
            // frozen deposit, so 10.5 and 2 give ￥12.50. Cells 1, 3, 4 and 5 show points, cart
            // goods, vouchers and bonuses with the 个 suffix.
            ShopHeaderHelper.setShopHeader(this.storeManagerFragment.getActivity(), this.storeManagerFragment.titleText, this.storeManagerFragment.messageText, this.storeManagerFragment.imageView);

            // order_counts and all five of its keys are required, and their string values are
            // compared with "0" below.
            String order_nopay = result.getJSONObject("order_counts").getString("order_nopay");//待支付
            String order_nodelever = result.getJSONObject("order_counts").getString("order_nodelever");//商家发货
            String order_noreceiving = result.getJSONObject("order_counts").getString("order_noreceiving");//待收货
            String order_noeval = result.getJSONObject("order_counts").getString("order_noeval");//待评价
            String order_refund = result.getJSONObject("order_counts").getString("order_refund");//退款


            // A zero count is shown as plain text, while a non-zero count also gets the bg_cricle
            // background. Nothing here resets that background, so once set it stays for the life
            // of the cell view.
            if (order_nopay.equals("0")) {

                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(0).findViewById(R.id.tv_price)).setText(order_nopay);
            } else {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(0).findViewById(R.id.tv_price)).setText(order_nopay);
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(0).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);

            }
            if (order_nodelever.equals("0")) {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setText(order_nodelever);
            } else {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setText(order_nodelever);
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
            }
            // For this status and the next, zero is written as the literal "0", the same text the
            // server sent.
            if (order_noreceiving.equals("0")) {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setText("0");
            } else {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setText(order_noreceiving);
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
            }
            if (order_noeval.equals("0")) {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setText("0");
            } else {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setText(order_noeval);
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
            }
            // Refunds differ: a zero count blanks the cell instead of showing 0.
            if (order_refund.equals("0")) {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(4).findViewById(R.id.tv_price)).setText("");
            } else {
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(4).findViewById(R.id.tv_price)).setText(order_refund);
                ((TextView) this.storeManagerFragment.titleGrid.getChildAt(4).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
            }


        } catch (Exception e) {
            // Errors here are only logged, so unlike onFailure no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (this.storeManagerFragment.getActivity() != null) {

            if (this.storeManagerFragment.getActivity() != null)
                Toast.makeText(this.storeManagerFragment.getActivity(), this.storeManagerFragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress bar is hidden as soon as the request starts.
        this.storeManagerFragment.progressBar.setVisibility(View.GONE);
    }

}
