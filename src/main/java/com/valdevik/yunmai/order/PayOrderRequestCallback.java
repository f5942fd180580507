/*
 * Handles each network step of paying for an order; action selects how onSuccess reads the
 * response. Action 1 loads the summary: the balance, the raw bonus_list XML and the order rows,
 * then shows the total and enables the pay button. Action 2 takes pay_sn from a JSON array and
 * calls requestPayUrl with code 1. Action 4 checks whether balance plus bonus covers the total and
 * then either calls requestPayUrl with code 5 or opens PayActivity. Action 5 leads to check_pay
 * with code 6, and action 6 opens a result screen.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityGetBoundsFinsih;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.PayActivity;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

class PayOrderRequestCallback extends HttpCallback{

    final PayOrderFragment fragment;
    /**
     * Selects the branch in onSuccess. Only 1, 2, 4, 5 and 6 have branches; any other value does
     * nothing on success.
     */
    private  final int action;

    PayOrderRequestCallback(PayOrderFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("jjjxdfdfordersn"+content);
        try {
            if (action == 1) {
                fragment.userBalance =XmlResponseParser.extractTagOrZero(content, "available_pd_amount");
                // The +13 is the length of "</bonus_list>", so the closing tag is kept. If the
                // opening tag is missing, substring receives -1 and throws, and the catch below
                // shows the raw response.
                fragment.bonusContent=content.substring(content.indexOf("<bonus_list>"),content.indexOf("</bonus_list>")+13);
                fragment.orders.addAll(fragment.parseOrderXml(content));
                fragment.adapter.notifyDataSetChanged();
                fragment.userPriceView.setText("当前可用余额为：￥" + fragment.userBalance);
                DecimalFormat df = new DecimalFormat("#####0.00");
                // The last parsed row carries the total. For example, an all_price of "12.5" is
                // shown as 支付(￥12.50). The button is enabled only after every step above has
                // succeeded.
                fragment.payButton.setText("支付(￥" + df.format(Double.valueOf(fragment.orders.get(fragment.orders.size() - 1).get("all_price"))) + ")");
                fragment.payAmount=fragment.orders.get(fragment.orders.size() - 1).get("all_price");
                fragment.payButton.setEnabled(true);
            }
            if(action==2){
                try {
                    JSONArray array=new JSONArray(content);
                    // Needs an object at index 2 of the array. A shorter array throws
                    // JSONException, which is rethrown to the outer catch. An object without
                    // pay_sn leaves paySn unchanged and sends nothing.
                    if(array.getJSONObject(2).has("pay_sn")) {
                        fragment.paySn = array.getJSONObject(2).getString("pay_sn");
                        fragment.requestPayUrl(1,"http://www.mall.example/shop/index.php?act=apps&op=pay&pay_sn=" + fragment.paySn + "&app_name=android2.0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw e;
                }
            }else if(action==4){
                    double pdAmount=Double.valueOf(XmlResponseParser.extractTagOrZero(content, "pd_amount"));
                    double bonusAmount=Double.valueOf(XmlResponseParser.extractTagOrZero(content, "bonus_amount"));
                    // The amounts are compared in whole cents after rounding. For example, 10.00
                    // plus 2.50 gives 1250 and matches an order_nums of 12.5 even with
                    // floating-point error.
                    if(Math.round((pdAmount+bonusAmount)*100)==Math.round(Double.valueOf(XmlResponseParser.extractTagOrZero(content, "order_nums"))*100)){
                        // Any positive bonus amount selects the pay_sn3 parameter; a balance-only
                        // payment uses pay_sn2.
                        if(bonusAmount>0){
                            fragment.requestPayUrl(5,"http://www.mall.example/shop/index.php?act=payment&op=return&pay_sn3=" + fragment.paySn);
                        }else{
                            fragment.requestPayUrl(5,"http://www.mall.example/shop/index.php?act=payment&op=return&pay_sn2=" + fragment.paySn);
                        }

                    }else{
                        // When balance plus bonus does not match the total, only order_state "10"
                        // moves on to PayActivity. Any other state leaves the screen as it is.
                        String state=XmlResponseParser.extractTagOrZero(content, "order_state");
                        if(state.equals("10")){
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
                            intent.putExtra("pay_sn", fragment.paySn);
                            // payAmount holds the unformatted all_price saved by action 1; it is
                            // formatted to two decimals here.
                            intent.putExtra("pay_money",df.format(Double.valueOf(fragment.payAmount)));
                            intent.putExtra("bonus_id",fragment.bonusId);
                            intent.putExtra("voucher_id",fragment.voucherIds);
                            intent.putExtra("password",fragment.payPassword);
                            fragment.startActivity(intent);
                            // The host activity is finished after the next screen starts, so Back
                            // does not return to this payment form.
                            fragment.getActivity().finish();
                        }
                    }
                }else if(action==5){
                    // This branch does not read the response body; it always moves on to check_pay
                    // with code 6.
                    fragment.requestPayUrl(6,"http://www.mall.example/shop/index.php?act=payment&op=check_pay&pay_sn="+fragment.paySn+"&app_name=android");
                }else if(action==6){

                    // A plain substring test chooses the branch. When "type_id" appears, the
                    // response must be a JSON array with an object at index 2, or the catch shows
                    // the raw text.
                    if(content.contains("type_id")){
                        JSONArray array=new JSONArray(content);

                        Intent intent = new Intent(
                                fragment.getActivity(),
                                ActivityGetBoundsFinsih.class);
                        intent.putExtra("type_id", array.getJSONObject(2).getString("type_id"));
                        fragment.startActivity(intent);
                        fragment.getActivity().finish();
                    }else{
                        Intent intent = new Intent(fragment.getActivity(),
                                ActivityOther.class);
                        intent.putExtra("one", "3");
                        intent.putExtra("two", 1);
                        fragment.startActivity(intent);
                        fragment.getActivity().finish();
                    }
                }
        } catch (Exception e) {
            // Any parse or lookup failure in the branches above shows the raw response text as the
            // toast.
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), content, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (fragment.getActivity() != null) {
            // Re-enables the pay button so the user can retry, but only while an activity is still
            // attached.
            fragment.payButton.setEnabled(true);
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress bar is hidden when the request starts, not when it ends.
        fragment.progressBar.setVisibility(View.GONE);
    }
}
