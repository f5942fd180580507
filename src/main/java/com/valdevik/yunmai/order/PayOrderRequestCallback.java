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

    final PayOrderFragment activity;
    private  final int action;

    PayOrderRequestCallback(PayOrderFragment activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("jjjxdfdfordersn"+content);
        try {
            if (action == 1) {
                activity.userBalance =XmlResponseParser.extractTagOrZero(content, "available_pd_amount");
                activity.bonusContent=content.substring(content.indexOf("<bonus_list>"),content.indexOf("</bonus_list>")+13);
                activity.orders.addAll(activity.parseOrderXml(content));
                activity.adapter.notifyDataSetChanged();
                activity.userPriceView.setText("当前可用余额为：￥" + activity.userBalance);
                DecimalFormat df = new DecimalFormat("#####0.00");
                activity.payButton.setText("支付(￥" + df.format(Double.valueOf(activity.orders.get(activity.orders.size() - 1).get("all_price"))) + ")");
                activity.payAmount=activity.orders.get(activity.orders.size() - 1).get("all_price");
                activity.payButton.setEnabled(true);
            }
            if(action==2){
                try {
                    JSONArray array=new JSONArray(content);
                    if(array.getJSONObject(2).has("pay_sn")) {
                        activity.paySn = array.getJSONObject(2).getString("pay_sn");
                        activity.requestPayUrl(1,"http://www.mall.example/shop/index.php?act=apps&op=pay&pay_sn=" + activity.paySn + "&app_name=android2.0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw e;
                }
            }else if(action==4){
                    double pdAmount=Double.valueOf(XmlResponseParser.extractTagOrZero(content, "pd_amount"));
                    double bonusAmount=Double.valueOf(XmlResponseParser.extractTagOrZero(content, "bonus_amount"));
                    if(Math.round((pdAmount+bonusAmount)*100)==Math.round(Double.valueOf(XmlResponseParser.extractTagOrZero(content, "order_nums"))*100)){
                        if(bonusAmount>0){
                            activity.requestPayUrl(5,"http://www.mall.example/shop/index.php?act=payment&op=return&pay_sn3=" + activity.paySn);
                        }else{
                            activity.requestPayUrl(5,"http://www.mall.example/shop/index.php?act=payment&op=return&pay_sn2=" + activity.paySn);
                        }

                    }else{
                        String state=XmlResponseParser.extractTagOrZero(content, "order_state");
                        if(state.equals("10")){
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            Intent intent = new Intent(activity.getActivity(), PayActivity.class);
                            intent.putExtra("pay_sn", activity.paySn);
                            intent.putExtra("pay_money",df.format(Double.valueOf(activity.payAmount)));
                            intent.putExtra("bonus_id",activity.bonusId);
                            intent.putExtra("voucher_id",activity.voucherIds);
                            intent.putExtra("password",activity.payPassword);
                            activity.startActivity(intent);
                            activity.getActivity().finish();
                        }
                    }
                }else if(action==5){
                    activity.requestPayUrl(6,"http://www.mall.example/shop/index.php?act=payment&op=check_pay&pay_sn="+activity.paySn+"&app_name=android");
                }else if(action==6){

                    if(content.contains("type_id")){
                        JSONArray array=new JSONArray(content);

                        Intent intent = new Intent(
                                activity.getActivity(),
                                ActivityGetBoundsFinsih.class);
                        intent.putExtra("type_id", array.getJSONObject(2).getString("type_id"));
                        activity.startActivity(intent);
                        activity.getActivity().finish();
                    }else{
                        Intent intent = new Intent(activity.getActivity(),
                                ActivityOther.class);
                        intent.putExtra("one", "3");
                        intent.putExtra("two", 1);
                        activity.startActivity(intent);
                        activity.getActivity().finish();
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.getActivity() != null) {
                Toast.makeText(activity.getActivity(), content, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (activity.getActivity() != null) {
            activity.payButton.setEnabled(true);
            Toast.makeText(activity.getActivity(), activity.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.progressBar.setVisibility(View.GONE);
    }
}
