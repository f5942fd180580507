/*
 * Renders orders as stacked cards in a LinearLayout: setOrders inflates one card per order, each
 * with a nested goods ListView stretched to full height, and shows action buttons chosen by the
 * order's state. Each button carries its order position as a tag, and its listener uses that tag
 * to read the shared orders list and open a dialog or ActivityOther. The callbacks given to those
 * dialogs take a position string and hide or relabel the matching card in itemViews, so itemViews
 * and orders must stay index-aligned. The constructor must run before setOrders, because it looks
 * up the layout that the cards are added to.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.OrderListAdapter;
import com.valdevik.yunmai.order.CancelOrderDialog;
import com.valdevik.yunmai.order.DeliverDialog;
import com.valdevik.yunmai.order.RefundDialog;
import com.valdevik.yunmai.order.RefundDialogFragment;
import com.valdevik.yunmai.order.ScoreEditDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListView {

    /**
     * Package-private so OrderItemClickListener can start activities through it.
     */
    Context context;
    /**
     * Card views in order position: itemViews.get(x) is the card for orders.get(x), and dialog
     * callbacks rely on this to find the card to change. Spacer views are not stored here.
     */
    List<View> itemViews = new ArrayList<View>();
    /**
     * Number of orders already turned into cards; setOrders starts from this index, so a call
     * without refresh builds cards only for orders appended since the previous call.
     */
    int renderedCount = 0;
    private FragmentManager fragmentManager;
    private LinearLayout container;
    private LinearLayout scrollLayout;
    /**
     * Reassigned for every card that is built, so after setOrders this field and adapter hold only
     * the last card's list.
     */
    private ListView merchantListView;
    private ProgressBar progressBar;
    private OrderListAdapter adapter;
    /**
     * A single instance is handed to every CancelOrderDialog, and its effect depends on mode at
     * the moment it is called.
     */
    private OrderStateCallback callback;
    /**
     * Set by setOrders and read by OrderStateCallback: 1 hides the card, 0, 2 and 3 relabel it,
     * and any other value leaves it unchanged.
     */
    int mode = 0;
    /**
     * Each order map keeps its goods rows under key "one"; cards read order-level fields from the
     * last row, while the listeners read "order_id", "eleven" and "three" from the first row.
     */
    private List<HashMap<String, List<HashMap<String, String>>>> orders;


    public OrderListView(Context context, LinearLayout container, ProgressBar progressBar, FragmentManager fragmentManager) {
        this.container = container;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.progressBar = progressBar;
        initViews();
    }

    private void initViews() {
        scrollLayout = (LinearLayout) container.findViewById(R.id.fragment_my_order_scrollview_layout);
        callback = new OrderStateCallback();
    }

    /**
     * Builds one card from an order's goods rows i. The list must be non-empty and its last row
     * must hold "order_state", since every order-level read indexes i.size() - 1 (for 3 rows,
     * index 2). pos is stored as the tag of each action button so the listeners can find the order
     * again.
     */
    private View createOrderView(List<HashMap<String, String>> i, int pos) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_merchant, null);
        TextView tv_all_price = (TextView) inflate.findViewById(R.id.view_merchant_tv_all_price);
        TextView tv_orderno = (TextView) inflate.findViewById(R.id.view_merchant_tv_orderno);
        TextView tv_state = (TextView) inflate.findViewById(R.id.view_merchant_tv_state);
        TextView tv_shopname = (TextView) inflate.findViewById(R.id.view_merchant_tv_shopname);
        TextView btn_refund = (TextView) inflate.findViewById(R.id.view_merchant_btn_refunds);
        tv_shopname.setText(i.get(i.size() - 1).get("six"));

        // Built as HTML so parts can differ in colour: a black label, the "night" value in red
        // after a yuan sign, then the "yunfei" value in black parentheses.
        tv_all_price.setText(Html.fromHtml("<font color=#000000>本店总计： </font> "
                + "<font color=#FF0000>￥" + (i.get(i.size() - 1).get("night")) + "</font>"
                + " <font color=#000000>含(" + i.get(i.size() - 1).get("yunfei") + "元运费)</font> "));
        tv_orderno.setText("订单号：" + i.get(i.size() - 1).get("eleven"));
        tv_state.setText(i.get(i.size() - 1).get("seven"));

        // Each state branch shows a different set of the card's buttons and binds their listeners;
        // an order_state other than these five leaves every button as the layout defines it.
        if (i.get(i.size() - 1).get("order_state").equals("10")) {   //待付款

            // In this state the view_merchant_btn_pay button is labelled to cancel the order and
            // opens CancelOrderDialog, while view_merchant_btn_cancle turns red and is labelled to
            // pay.
            TextView btn_freight = (TextView) inflate.findViewById(R.id.view_merchant_btn_pay);
            TextView btn_cancel = (TextView) inflate.findViewById(R.id.view_merchant_btn_cancle);
            btn_freight.setTag(pos);
            btn_freight.setVisibility(View.VISIBLE);
            btn_freight.setText("取消订单");
            btn_freight.setOnClickListener(new PayDialogClickListener());

            btn_cancel.setBackgroundResource(R.drawable.bg_btn_red_selector);
            btn_cancel.setText("支付");
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setTag(pos);
            btn_cancel.setOnClickListener(new PayDialogClickListener());

            // This later assignment replaces the listener set two lines above, so tapping the
            // pay-labelled button starts the payment screen with this order's "pay_sn" and
            // "eleven" values.
            btn_cancel.setOnClickListener(new PayOrderClickListener(i.get(i.size() - 1).get("pay_sn"), i.get(i.size() - 1).get("eleven")));
        } else if (i.get(i.size() - 1).get("order_state").equals("20")) {   //待发货

            TextView btn_freight = (TextView) inflate.findViewById(R.id.view_merchant_btn_refund);
            btn_freight.setTag(pos);
            btn_freight.setVisibility(View.VISIBLE);
            btn_freight.setOnClickListener(new RefundDialogClickListener());
            // The last row must hold "one"; if that value contains 红包免费, the refund button is
            // hidden again. States 40 and 50 repeat the same check.
            if(i.get(i.size() - 1).get("one").contains("红包免费"))
            {
                btn_freight.setVisibility(View.GONE);
            }
        } else if (i.get(i.size() - 1).get("order_state").equals("30")) {    //待收货


            // Awaiting receipt shows three buttons: refund (ApplyRefundClickListener), green
            // confirm-receipt on btn_cancle (FreightDialogClickListener) and view-logistics on
            // btn_pay (ReceiptClickListener).
            btn_refund.setVisibility(View.VISIBLE);
            TextView btn_cancel = (TextView) inflate.findViewById(R.id.view_merchant_btn_cancle);
            btn_cancel.setTag(pos);
            btn_cancel.setBackgroundResource(R.drawable.bg_btn_green_selector);
            btn_cancel.setText("确定收货");
            btn_cancel.setVisibility(View.VISIBLE);

            TextView btn_speediness = (TextView) inflate.findViewById(R.id.view_merchant_btn_pay);
            btn_speediness.setText("查看物流");
            btn_speediness.setTag(pos);
            btn_speediness.setVisibility(View.VISIBLE);
            btn_speediness.setOnClickListener(new ReceiptClickListener());

            btn_cancel.setOnClickListener(new FreightDialogClickListener());

            btn_refund.setTag(pos);
            btn_refund.setOnClickListener(new ApplyRefundClickListener());

        } else if (i.get(i.size() - 1).get("order_state").equals("40")) {   //已完成

            TextView btn_return;
            // With evaluation_state "1", only the refund button is shown; any other value also
            // adds a green scoring button for ScoreEditDialog. Both paths assign btn_return, so
            // the 红包免费 check below can hide it.
            if (i.get(i.size() - 1).get("evaluation_state").equals("1"))
            {
                btn_return = (TextView) inflate.findViewById(R.id.view_merchant_btn_refund);
                btn_return.setTag(pos);
                btn_return.setVisibility(View.VISIBLE);
                btn_return.setOnClickListener(new ApplyRefundClickListener());
            } else {
                TextView btn_score = (TextView) inflate.findViewById(R.id.view_merchant_btn_pay);
                btn_score.setBackgroundResource(R.drawable.bg_btn_green_selector);
                btn_score.setTag(pos);
                btn_score.setText("请打分");
                btn_score.setVisibility(View.VISIBLE);
                btn_score.setOnClickListener(new ScoreClickListener());

                btn_return = (TextView) inflate.findViewById(R.id.view_merchant_btn_refund);
                btn_return.setTag(pos);
                btn_return.setVisibility(View.VISIBLE);
                btn_return.setOnClickListener(new ApplyRefundClickListener());
            }
            if(i.get(i.size() - 1).get("one").contains("红包免费"))
            {
                btn_return.setVisibility(View.GONE);
            }

        } else if (i.get(i.size() - 1).get("order_state").equals("50")) {

            // State 50 offers only the refund button, with the same 红包免费 exception.
            TextView btn_return = (TextView) inflate.findViewById(R.id.view_merchant_btn_refund);
            btn_return.setTag(pos);
            btn_return.setVisibility(View.VISIBLE);
            btn_return.setOnClickListener(new ApplyRefundClickListener());
            if(i.get(i.size() - 1).get("one").contains("红包免费"))
            {
                btn_return.setVisibility(View.GONE);
            }
        }

        // The goods list gets its own adapter over the same rows i, and OrderItemClickListener
        // indexes that same list by row position.
        merchantListView = (ListView) inflate.findViewById(R.id.view_merchant_lv);
        adapter = new OrderListAdapter(context, i);
        merchantListView.setAdapter(adapter);
        merchantListView.setOnItemClickListener(new OrderItemClickListener(this, i));

        //动态设置listview的高度
        fitListViewHeight(merchantListView);

        return inflate;

    }

    /**
     * Builds cards for orders from renderedCount to the end of the list; with isRefresh true, all
     * cards and spacers are removed first and rendering restarts at 0. Example: a first call with
     * 10 orders builds cards 0-9, and a later non-refresh call with 15 orders builds only 10-14.
     * The given list replaces the stored one in either case, so listeners read from the newest
     * list.
     */
    public void setOrders(List<HashMap<String, List<HashMap<String, String>>>> orders, boolean isRefresh, int mode) {

        Log.e("TAG", "allList=" + orders.size());
        this.orders = orders;
        this.mode = mode;
        if (isRefresh) {
            scrollLayout.removeAllViews();
            itemViews.clear();
            renderedCount = 0;
        }
        if (scrollLayout != null)
            for (int x = renderedCount; x < orders.size(); x++) {
                View view = createOrderView(orders.get(x).get("one"), x);
                scrollLayout.addView(view);
                // A 20-pixel blank TextView separates cards. It goes into scrollLayout but not
                // into itemViews, which keeps itemViews aligned with order positions.
                TextView spaceBlock = new TextView(context);
                spaceBlock.setHeight(20);
                scrollLayout.addView(spaceBlock);
                itemViews.add(view);
            }
        // Recorded after the loop, so the next non-refresh call continues from the first order
        // that has no card.
        renderedCount = orders.size();

    }

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public static void fitListViewHeight(ListView listView) {
        // Sums every row's measured height and adds one divider between each pair of rows, so the
        // list shows all rows at once inside its card. Example: 3 rows of 100 px with a 2 px
        // divider give 300 + 2 * 2 = 304. With no adapter, the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int height = 0;
            int adapterCount = listAdapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each row reports the
                // height its content asks for.
                listItem.measure(0, 0);
                height += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }


    //对话框操作完成后按当前模式更新对应的订单视图
    private class OrderStateCallback implements ShareTarget {

        @Override
        public void share(Context context, String platform, String shareText, String shareImgPath, String url) {

        }

        /**
         * "-1" is ignored; any other value must parse as an integer index into itemViews. The
         * change applied depends on mode at call time.
         */
        @Override
        public void onError(String position) {
            if(!position.equals("-1"))
            {
                if (scrollLayout != null)
                if (mode == 1) {
                    itemViews.get(Integer.valueOf(position)).setVisibility(View.GONE);
                }
                else if (mode == 0)
                {
                    TextView btn_submit = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_pay);
                    TextView btn_pay = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_cancle);
                    TextView tv_state = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_tv_state);
                    btn_submit.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    tv_state.setText("已取消");
                }
                else if (mode == 2)
                {
                    TextView btn_submit = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_pay);
                    TextView btn_pay = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_cancle);
                    TextView tv_state = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_tv_state);
                    btn_submit.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    tv_state.setText("待收货");
                }
                else if (mode == 3)
                {
                    TextView btn_submit = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_pay);
                    TextView btn_pay = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_btn_cancle);
                    TextView tv_state = (TextView) itemViews.get(Integer.valueOf(position)).findViewById(R.id.view_merchant_tv_state);
                    btn_submit.setVisibility(View.GONE);
                    btn_pay.setVisibility(View.GONE);
                    tv_state.setText("待打分");
                }
            }
        }
    }

    /**
     * Bound to the confirm-receipt button; it opens RefundDialogFragment with a PayCancelCallback,
     * which hides the card at the position it receives.
     */
    class FreightDialogClickListener implements View.OnClickListener {
        /**
         * Exposes the outer view to PayCancelCallback, a separate class that reaches itemViews
         * through this field.
         */
        final OrderListView orderListView = OrderListView.this;

        @Override
        public void onClick(View v) {
            // The tag holds the Integer set in createOrderView; the cast unboxes it back into the
            // order index.
            int num = (int) v.getTag();
            RefundDialogFragment dialog = new RefundDialogFragment(new PayCancelCallback(this));
            Bundle bundle = new Bundle();
            // frePrice comes from the first goods row's "eleven" value, whereas the card reads its
            // order fields from the last row.
            bundle.putString("frePrice", orders.get(num).get("one").get(0).get("eleven").toString());
            bundle.putString("orderId", orders.get(num).get("one").get(0).get("order_id"));
            bundle.putInt("pos", num);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Bound to the cancel-order-labelled button in state 10; it uses the shared
     * OrderStateCallback, so the card update follows the current mode.
     */
    class PayDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int num = (int) v.getTag();
            CancelOrderDialog dialog = new CancelOrderDialog(callback);
            Bundle bundle = new Bundle();
            bundle.putString("frePrice", orders.get(num).get("one").get(0).get("eleven").toString());
            bundle.putString("orderId", orders.get(num).get("one").get(0).get("order_id"));
            bundle.putInt("pos", num);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Bound to the scoring button of completed orders whose evaluation_state is not "1";
     * ScoreCallback hides the card at the position it receives.
     */
    class ScoreClickListener implements View.OnClickListener {
        final OrderListView orderListView = OrderListView.this;

        @Override
        public void onClick(View v) {
            int num = (int) v.getTag();
            ScoreEditDialog dialog = new ScoreEditDialog(new ScoreCallback(this));
            Bundle bundle = new Bundle();
            bundle.putString("frePrice", orders.get(num).get("one").get(0).get("eleven").toString());
            bundle.putString("orderId", orders.get(num).get("one").get(0).get("order_id"));
            bundle.putInt("pos", num);

            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Bound to the view-logistics button in state 30; it opens DeliverDialog with a
     * ReceiptCallback that hides the card at the position it receives.
     */
    class ReceiptClickListener implements View.OnClickListener {
        final OrderListView orderListView = OrderListView.this;

        @Override
        public void onClick(View v) {
            int num = (int) v.getTag();
            DeliverDialog dialog = new DeliverDialog(new ReceiptCallback(this));
            Bundle bundle = new Bundle();
            bundle.putString("frePrice", orders.get(num).get("one").get(0).get("eleven").toString());
            bundle.putString("orderId", orders.get(num).get("one").get(0).get("order_id"));
            bundle.putInt("pos", num);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Bound to the refund button in states 30, 40 and 50. totalPrice and frePrice come from the
     * last row's "night" and "yunfei" values, the order id and "three" from the first row, and
     * RefundDialog receives the card view itself instead of a callback.
     */
    class ApplyRefundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int num = (int) v.getTag();
            String refund_amount = orders.get(num).get("one").get((orders.get(num).get("one").size()-1)).get("night").toString();
            String goods_pay_price = orders.get(num).get("one").get((orders.get(num).get("one").size()-1)).get("yunfei").toString();
            String orderId = orders.get(num).get("one").get(0).get("order_id").toString();
            RefundDialog dialog = new RefundDialog(itemViews.get(num));
            Bundle bundle = new Bundle();
            bundle.putString("three", orders.get(num).get("one").get(0).get("three").toString());
            bundle.putString("goods_id", "");
            bundle.putString("totalPrice", refund_amount);
            bundle.putString("frePrice", goods_pay_price);
            bundle.putString("orderId", orderId);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Refund for state 20; it sends the same amounts and order id as ApplyRefundClickListener, but
     * without "three" or goods_id.
     */
    class RefundDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int num = (int) v.getTag();
            String refund_amount = orders.get(num).get("one").get((orders.get(num).get("one").size()-1)).get("night").toString();
            String goods_pay_price = orders.get(num).get("one").get((orders.get(num).get("one").size()-1)).get("yunfei").toString();
            String orderId = orders.get(num).get("one").get(0).get("order_id").toString();
            RefundDialog dialog = new RefundDialog(itemViews.get(num));
            Bundle bundle = new Bundle();
            bundle.putString("totalPrice", refund_amount);
            bundle.putString("frePrice", goods_pay_price);
            bundle.putString("orderId", orderId);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Starts ActivityOther with extra "one" set to "19", plus the pay and order serials captured
     * when the card was built, so it does not read orders at click time.
     */
    class PayOrderClickListener implements View.OnClickListener {
        String paySn;
        String orderSn;

        public PayOrderClickListener(String paySn, String eleven) {
            this.paySn = paySn;
            this.orderSn = eleven;
        }

        @Override
        public void onClick(View v) {
            System.out.println("jjxxxdfdfdfor" + "der_sn" + orderSn);

            Intent intent = new Intent(context, ActivityOther.class);
            intent.putExtra("one", "19");
            intent.putExtra("pay_sn", paySn);
            intent.putExtra("order_sn", orderSn);
            context.startActivity(intent);
        }


    }

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

}
