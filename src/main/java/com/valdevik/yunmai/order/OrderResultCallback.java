/*
 * Runs a checkout sequence on BonusFormDialogFragment, picking a branch by the request type given
 * at construction. Type 3 reads pay_sn and issues a type 4 request. Type 4 compares the paid parts
 * with the order total, then either issues a type 5 request or opens the payment screen. Type 5
 * opens the result screen and finishes the activity. For any other type, the response is toasted
 * as a "msg", or the dialog is dismissed, or a cart id is read and a type 3 request is issued. The
 * fragment's extraData carries pay_sn between these steps.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.PayActivity;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderResultCallback extends HttpCallback {

    final BonusFormDialogFragment shopFragment;
    /**
     * Selects the branch of onSuccess. Values 0, 3, 4 and 5 have their own branches; any other
     * value falls through to the content checks at the end.
     */
    private final int requestType;

    OrderResultCallback(BonusFormDialogFragment shopfragment, int type) {
        this.shopFragment = shopfragment;
        this.requestType = type;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            if (requestType == 0) {
                JSONObject json = new JSONObject(content);
                if (shopFragment.getActivity() != null) {
                    Toast.makeText(shopFragment.getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
            else if (requestType == 3) {
                // The stock-shortage text is checked before "pay_sn", so a body that contains both
                // is treated as out of stock.
                if (content.contains("商品库存不足")) {
                    if (shopFragment.getActivity() != null) {
                        Toast.makeText(shopFragment.getActivity(), "抱歉，您购买的商品库存不足，请重购买", Toast.LENGTH_SHORT).show();
                    }
                } else if (content.contains("pay_sn")) {
                    // The body must be a JSON array whose third element (index 2) holds pay_sn. A
                    // shorter array throws JSONException and ends in the failure toast.
                    JSONArray jsons = new JSONArray(content);
                    JSONObject jsn = (JSONObject) jsons.get(2);
                    // 重定向URL进行支付
                    shopFragment.extraData = jsn.getString("pay_sn");
                    shopFragment.submitRequest(4,
                            "https://www.shop.example/shop/index.php?act=apps&op=order_pay&pay_sn="
                                    + jsn.getString("pay_sn")
                                    + "&fields=order_state,pd_amount,bonus_amount,order_amount");
                    if (shopFragment.getActivity() != null) {
                        Toast.makeText(shopFragment.getActivity(), "提交订单成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (shopFragment.getActivity() != null) {
                        Toast.makeText(shopFragment.getActivity(), "抱歉请求失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            // 判断支付是否成功
            else if (requestType == 4) {
                // Reads three amounts from the response text by tag name: pd_amount, bonus_amount
                // and order_nums.
                String paySn = XmlResponseParser.extractTagOrZero(content, "pd_amount");
                String sn2 = XmlResponseParser.extractTagOrZero(content, "bonus_amount");
                String paySn3 = XmlResponseParser.extractTagOrZero(content, "order_nums");
                Double s1 = Double.valueOf(paySn);
                Double s2 = Double.valueOf(sn2);
                Double s3 = Double.valueOf(paySn3);
                // 余额和优惠券都抵扣了
                if (Math.round((s1 + s2) * 100) == Math.round(s3 * 100)) {
                    // A positive bonus part selects the return URL with pay_sn3, and otherwise the
                    // one with pay_sn2 is used. Both requests are type 5.
                    if (s2 > 0) {
                        // 跳转红包支付成功通知服务器
                        shopFragment.submitRequest(5,
                                "https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn3="
                                        + shopFragment.extraData);
                    }
                    // 支付已成功
                    else {
                        // 跳转红包支付成功通知服务器
                        shopFragment.submitRequest(5,
                                "https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn2="
                                        + shopFragment.extraData);
                    }
                } else {
                    String paySn2 = XmlResponseParser.extractTagOrZero(content, "order_state");
                    // 跳转支付页面
                    if (paySn2.equals("10")) {
                        DecimalFormat df = new DecimalFormat("#####0.00");
                        if (shopFragment.getActivity() != null) {
                            Intent intent = new Intent(shopFragment.getActivity(), PayActivity.class);
                            intent.putExtra("open_store", "true");
                            intent.putExtra("pay_sn", shopFragment.extraData);
                            // The amount still to pay is total minus bonus minus balance,
                            // formatted with two decimals. Example: total 50, bonus 5 and balance
                            // 12.5 give "32.50".
                            intent.putExtra("pay_money", df.format(s3 - s2 - s1));
                            // Started with request code 6, so the payment result returns to the
                            // fragment's onActivityResult.
                            shopFragment.startActivityForResult(intent, 6);
                        }
                        if (shopFragment.getActivity() != null) {
                            // The dialog is dismissed after the payment screen has been started.
                            shopFragment.dismiss();
                        }
                    }
                }
            } else if (requestType == 5) {
                if (shopFragment.getActivity() != null) {
                    Intent intent = new Intent(shopFragment.getActivity(),
                            ActivityOther.class);
                    intent.putExtra("one", "3");
                    intent.putExtra("two", 1);
                    shopFragment.startActivity(intent);
                    // The hosting activity is finished after the result screen starts, so pressing
                    // back does not return to the checkout.
                    shopFragment.getActivity().finish();
                }
            }
            else if (content.contains("msg")) {
                JSONObject json = new JSONObject(content);
                if (shopFragment.getActivity() != null) {
                    Toast.makeText(shopFragment.getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if (content.contains("shop_id")) {
                if (shopFragment.getActivity() != null) {
                    shopFragment.dismiss();
                }
            }
            else {
                // The body must be an array whose third element holds "cart_id[]". That id is
                // saved on the fragment before the type 3 submission is issued.
                JSONArray jso = new JSONArray(content);
                JSONObject jsonobject = jso.getJSONObject(2);
                shopFragment.cartId = jsonobject.getString("cart_id[]");
                // 提交订单
                shopFragment.submitRequest(3,
                        "https://www.shop.example/shop/index.php?act=buy&op=buy_step2&app_name=android");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Shown for a JSONException from any branch above.
            if (shopFragment.getActivity() != null) {
                Toast.makeText(shopFragment.getActivity(),
                        shopFragment.getActivity().getResources().getString(R.string.content_faile),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (shopFragment.getActivity() != null) {
            Toast.makeText(shopFragment.getActivity(),
                    shopFragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hidden after every request type, including the ones whose success handling has just
        // started the next request.
        shopFragment.progressBar.setVisibility(View.GONE);
    }

}
