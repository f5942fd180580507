/*
 * Interprets the replies to OrderPayFragment's requests, branching on the action code the fragment
 * passed in: 1 fills the order list and the pay-button total, 4 compares the amounts already
 * covered with the order total, 5 sends the payment check, and 6 opens a result screen. Actions 4,
 * 5 and 6 form a chain: 4 may issue 5 and 5 always issues 6, each through fragment.requestData. An
 * exception while handling a reply is caught and shown as the same toast as a network failure.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityGetBoundsFinsih;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.webapp.wxpay.PayActivity;
import com.valdevik.yunmai.adapter.EnsureOrderAdapter;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.text.DecimalFormat;

import org.json.JSONArray;

class OrderPayCallback extends HttpCallback {
    final OrderPayFragment fragment;

    /**
     * Action code chosen by requestData; it selects which branch of onSuccess reads the reply.
     */
    private final int requestType;
    OrderPayCallback(OrderPayFragment orderPayFragment,int action) {
        super();
    	fragment = orderPayFragment;
        requestType=action;
    }
    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // The fragment may already be detached when the reply arrives; getActivity then returns
        // null and no toast is shown.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFinish() {
        super.onFinish();
        fragment.progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        try {
        	if(requestType==1){
            // Parsed rows are appended to orders and the adapter is rebuilt over that list; the
            // total comes from all_price on the last entry, so an empty result makes get(size - 1)
            // throw, which lands in the catch block and shows the failure toast.
            fragment.orders.addAll(XmlResponseParser.parseSaleList(s));
            fragment.adapter = new EnsureOrderAdapter(fragment.getActivity(), fragment.orders, fragment.payButton);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            fragment.payButton.setText((new StringBuilder("支付(￥"))
            .append(fragment.orders.get(fragment.orders.size() - 1).get("all_price")).append(")").toString());
        	}
        	else if(requestType==4){
        		// Values come from extractTagOrZero; a value that Double.valueOf cannot parse
        		// throws into the catch block.
        		double pd_amount=Double.valueOf(XmlResponseParser.extractTagOrZero(s, "pd_amount"));
        		double bonus_amount=Double.valueOf(XmlResponseParser.extractTagOrZero(s, "bonus_amount"));
        		double order_amount=Double.valueOf(XmlResponseParser.extractTagOrZero(s, "order_nums"));
        	 // Amounts are compared in whole cents after rounding, so floating error does not
        	 // break equality: 12.30 + 5.00 and 17.30 both give 1730. When balance and bonus cover
        	 // the order, no external payment is needed and the return request is sent at once.
        	 if(Math.round((pd_amount+bonus_amount)*100)==Math.round(order_amount*100)){
        		 // The return request carries paySn as pay_sn3 when a bonus was used and as
        		 // pay_sn2 otherwise.
        		 if(bonus_amount>0){
        			 fragment.requestData(5,"https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn3="+fragment.paySn);
        		 }
        		 else{
        			 fragment.requestData(5,"https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn2="+fragment.paySn);
        		 }
        	 }
        	 else{
        		 //返回值为10，可以使用微信支付
        		 if(XmlResponseParser.extractTagOrZero(s, "order_state").equals("10")){
        				// The remainder is formatted with two decimals, e.g. 20.00 - 5.00 - 3.50
        				// gives "11.50", and passed with pay_sn to PayActivity; the host activity
        				// then finishes. For any other order_state nothing further happens here.
        				DecimalFormat df = new DecimalFormat("#####0.00");
                     Intent i1 = new Intent(fragment.getActivity(), PayActivity.class);
                     i1.putExtra("pay_sn", fragment.paySn);
                     i1.putExtra("pay_money", df.format(order_amount-bonus_amount-pd_amount));
                     fragment.startActivity(i1);
                     fragment.getActivity().finish();
        		 }
        	 }
        }else if(requestType==5){
        	// Whatever the return reply says, a check_pay request follows; requestData also posts
        	// pay_sn as a field for action 6.
        	fragment.requestData(6,"https://www.shop.example/shop/index.php?act=payment&op=check_pay&pay_sn="+fragment.paySn+"&app_name=android");
        }
        else if(requestType==6){
        	// A reply containing type_id is read as a JSON array whose third element supplies
        	// type_id to ActivityGetBoundsFinsih; otherwise ActivityOther opens with fixed extras.
        	// Either way the host activity finishes, and malformed JSON goes to the catch block.
        	if(s.contains("type_id")){
		        JSONArray carts=new JSONArray(s);
				Intent i=new Intent(fragment.getActivity(), ActivityGetBoundsFinsih.class);
		        i.putExtra("type_id", carts.getJSONObject(2).getString("type_id"));
		        fragment.startActivity(i);
		        fragment.getActivity().finish();
        	}else{
                 Intent orderGetIent=new Intent(fragment.getActivity(), ActivityOther.class);
                 orderGetIent.putExtra("one","3");
                 orderGetIent.putExtra("two",1);
                 fragment.startActivity(orderGetIent);
                 fragment.getActivity().finish();
        	}
        }
        	
        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
