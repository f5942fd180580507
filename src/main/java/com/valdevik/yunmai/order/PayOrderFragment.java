/*
 * Runs the pay page for one pay_sn, optionally narrowed to one order_sn: it loads the orders with
 * their vouchers, lets the user pick a bonus, one voucher per order and balance payment with a
 * password, keeps the amount due on the pay button, and submits the payment. Requests go through
 * requestPayUrl with a PayOrderRequestCallback tagged by action code, while submitPayment posts
 * the chosen ids with a PayCheckCallback. The bonus, voucher and password pickers return through
 * onActivityResult under request codes 1, 2 and 3, and each result calls updatePrices.
 * parseOrderXml fills orderList and voucherGroups, which are read by the same order index.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.OrderVoucherAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 订单订单支付页面
 * 
 * 
 */
public class PayOrderFragment extends NavigationFragment {

	ListView listView;
	/**
	 * Receives orders and voucherGroups in onCreateView and is refreshed by updatePrices after
	 * every price change.
	 */
	OrderVoucherAdapter adapter;
	/**
	 * Rows shown in the list; updatePrices reads the all_price total from its last entry, and the
	 * item listener reads order_id by position.
	 */
	List<HashMap<String, String>> orders;
	TextView priceVoucherView;
	TextView userPriceView;
	Button payButton;
	LinearLayout voucherLayout;
	LinearLayout payTypeLayout;
	ProgressBar progressBar;
	/**
	 * Sent with every request; PayCheckCallback may replace it with the pay_sn2 or pay_sn3 value
	 * from the server.
	 */
	String paySn="";
	/**
	 * XML handed to the bonus picker; when it equals an empty bonus_list element exactly,
	 * BonusClickListener shows a toast instead.
	 */
	String bonusContent="";
	/**
	 * Bonus amount as a decimal string, subtracted from the total; it stays "0" until the bonus
	 * picker returns.
	 */
	String boundPrice="0";
	String  voucherPrice="0";
	/**
	 * Sent as bonus_id; updatePrices sets it to "0" when nothing is left to pay.
	 */
	String  bonusId="";
	//支付的voucher参数
	String voucherIds="";
	/**
	 * Amount still due, formatted to two decimals by updatePrices; SubmitPayClickListener submits
	 * directly when it is zero or less.
	 */
	String payAmount="0";
    /**
     * Subtracted in updatePrices only once the balance label no longer contains 当前.
     */
    String userBalance="0";
    /**
     * Filled by the password picker; when empty, submitPayment sends pd_pay 0, otherwise pd_pay 1
     * with the password.
     */
    String payPassword="";
	//订单的编号，为空时只按pay_sn请求
	String orderSn="";
    //按订单分组的优惠券
    List<HashMap<String,List<HashMap<String,String>>>> voucherGroups=new ArrayList<HashMap<String,List<HashMap<String,String>>>>();
    /**
     * One map per order from parseOrderXml with order_id, order_amount and order_sn, later also
     * voucher_price and pay_amount; its index matches voucherGroups and the keys of
     * selectedVouchers.
     */
    ArrayList<HashMap<String, String>> orderList = new ArrayList<HashMap<String, String>>();
    //每个订单选中的优惠券下标
    HashMap<Integer,Integer> selectedVouchers=new HashMap<Integer,Integer>();

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_ensure_order_detalied, null);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		listView=(ListView) rootView.findViewById(R.id.lv_list);
		progressBar=(ProgressBar) rootView.findViewById(R.id.pb_view);
		payButton=(Button) rootView.findViewById(R.id.btn_get);
		// Starts disabled and is also handed to the adapter; SubmitPayClickListener disables it
		// again on every tap.
		payButton.setEnabled(false);
		priceVoucherView=(TextView) rootView.findViewById(R.id.tv_v_prices);
		userPriceView=(TextView) rootView.findViewById(R.id.tv_user_price);
		voucherLayout=(LinearLayout) rootView.findViewById(R.id.ll_select_vou);
		payTypeLayout=(LinearLayout) rootView.findViewById(R.id.ll_select_pay);
		paySn=getArguments().getString("pay_sn");
		// getString returns null when the caller put no order_sn, which selects the pay_sn-only
		// request (action 1) below instead of action 2.
		orderSn=getArguments().getString("order_sn");
		System.out.println("jjjxdfdfordersn"+orderSn);
		
		orders = new ArrayList<HashMap<String, String>>();
		adapter = new OrderVoucherAdapter(getActivity(), orders,voucherGroups,payButton,new VoucherSelectCallback(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PayOrderItemClickListener(this));
		voucherLayout.setOnClickListener(new BonusClickListener(this));
		payTypeLayout.setOnClickListener(new PayPasswordClickListener(this));
		payButton.setOnClickListener(new SubmitPayClickListener(this));
		if(orderSn==null){
			requestPayUrl(1, "http://www.shop.example/shop/index.php?act=apps&op=pay&pay_sn=" + paySn+"&app_name=android2.0");
		}else{
		requestPayUrl(2, "http://www.shop.example/shop/index.php?act=apps&op=pay&pay_sn=" + paySn+"&order_sn="+orderSn+"&app_name=android2.0");
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{		
		// Bonus picker result: stores the chosen amount and id and recomputes with -1, which
		// leaves voucherIds as it was.
		case 1:
			if(data!=null){
				boundPrice=data.getStringExtra("boundPrice");
				bonusId=data.getStringExtra("bonus_id");
				priceVoucherView.setText(boundPrice+"元");
				updatePrices(-1);
			}
			break;	
		// Voucher picker result: num is the voucher's index within its order and nums is the
		// order's index. Both default to -1 when absent, and orderList.get(-1) would then throw.
		case 2:
			if(data!=null){
				voucherPrice=data.getStringExtra("boundPrice");
				int poslast=data.getIntExtra("num", -1);
				int post=data.getIntExtra("nums", -1);
				selectedVouchers.put(post, poslast);
				orderList.get(post).put("voucher_price", voucherPrice);
				updatePrices(poslast);
			}
			break;	
		// Password result: the label keeps its text from index 4 onward behind a 使用 prefix;
		// updatePrices subtracts userBalance once the label no longer contains 当前.
		case 3:
			if(data!=null){
				payPassword=data.getStringExtra("VALUE");
				userPriceView.setText("使用"+userPriceView.getText().toString().substring(4));
				updatePrices(-1);
			}
			break;
		default:
			break;
		}	
	}
	/**
	 * 更新数据
	 */
	public void updatePrices(int l){
		DecimalFormat df=new DecimalFormat("#####0.00");
		if(l!=-1){
			voucherIds="";
		}
		double voucherTotalPrice=0.0;
		for(int i=0;i<orderList.size();i++){
			// Orders whose voucher_price does not pass AppUtils.isDigits are left out of both the
			// discount and voucherIds.
			if(AppUtils.isDigits(orderList.get(i).get("voucher_price"))){
				// Example: order_amount 100 and voucher_price 10 give pay_amount "90.00".
				orderList.get(i).put("pay_amount", df.format(Double.valueOf(orderList.get(i).get("order_amount"))-Double.valueOf(orderList.get(i).get("voucher_price"))));
				voucherTotalPrice+=Double.valueOf(orderList.get(i).get("voucher_price"));
				if(l!=-1){
					int v=selectedVouchers.containsKey(i)?selectedVouchers.get(i):l;
					voucherIds+=orderList.get(i).get("order_id")+"|"+voucherGroups.get(i).get("one").get(v).get("voucher_id")+"|"+voucherGroups.get(i).get("one").get(v).get("voucher_price")+",";
				}
			}
		}
		adapter.notifyDataSetChanged();
		
		// The total reads all_price from the last row. Example: all_price 150, vouchers 10, bonus
		// 5 and balance 20 give 135.00 while the label contains 当前, and 115.00 once the balance is
		// used.
		if(userPriceView.getText().toString().contains("当前")){
			payAmount=df.format(Double.valueOf(orders.get(orders.size() - 1).get("all_price"))-voucherTotalPrice-Double.valueOf(boundPrice));
		}else{
		    payAmount=df.format(Double.valueOf(orders.get(orders.size() - 1).get("all_price"))-voucherTotalPrice-Double.valueOf(boundPrice)-Double.valueOf(userBalance));
		}
		// A total at or below zero is clamped to 0.00, and voucherIds and bonusId become "0", so
		// SubmitPayClickListener submits directly instead of querying the amounts.
		if(Double.valueOf(payAmount)<=0){
			payAmount="0.00";
			voucherIds="0";
			bonusId="0";
		}
		payButton.setText("支付(￥" +payAmount + ")");
		
	}
	/**
	 * 提交支付
	 */
	public void submitPayment(int pay,String voucherIds,String bonus){
		progressBar.setVisibility(View.VISIBLE);
		RequestParams param=new RequestParams();
		param.put("pay_sn",paySn);
		param.put("order_type","product_buy");
		if(pay==0){
		param.put("payment_code","weixin");
		}
		else{
		param.put("payment_code","alipay");
		}
		ArrayList<String> voList=new ArrayList<String>();
		// A string without a comma, such as the "0" set by updatePrices, sends an empty list;
		// "3|7|5.00,4|9|2.00," gives two entries because split drops the trailing empty piece.
		if(voucherIds.contains(",")){
		for(int i=0;i<voucherIds.split(",").length;i++){
			voList.add(i, voucherIds.split(",")[i]);
		}
		}
		param.put("bonus_id",bonus);
		param.putList("voucher_id",voList);
		//可以支付判断密码是否存在
		if(payPassword.equals("")){
			param.put("pd_pay","0");
		}else{
			param.put("pd_pay","1");
			param.put("pay_passwd",payPassword);
		}
		ShopApi.requestMulti(getActivity(), "https://www.shop.example/shop/index.php?act=payment&op=index&app_name=android",param, new PayCheckCallback(this));
	}
	/**
	 * 请求数据
	 * @param action 请求标识
	 * @param ur 请求地址
	 */
	void requestPayUrl(int action,String ur){
		progressBar.setVisibility(View.VISIBLE);
		RequestParams params=new RequestParams();
		if(action==6){
			params.put("pay_sn", paySn);
		}
		ShopApi.requestMulti(getActivity(), ur, params, new PayOrderRequestCallback(this,action));
	}
	
    /**
     * Parses the pay reply: each list element is one order and yields one voucherGroups entry
     * under key "one" plus one orderList map. all_price, the sum of all order_amount values, and
     * the raw XML go only on the last order's map. Results are appended to the fields, so a second
     * call adds the orders again, and a parse error is printed while the lists keep what was added
     * so far.
     */
    public List<HashMap<String, String>> parseOrderXml(String xml) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(new InputSource(new ByteArrayInputStream(xml.getBytes())));
            NodeList Mess = doc.getElementsByTagName("list");
            ArrayList<HashMap<String, String>> voucherFinal = new ArrayList<HashMap<String, String>>();
            double orderTotal = 0.0;
            int k = 0;
            for (int i = 0; i < Mess.getLength(); i++) {
                // The voucher count per order is the list element's child-node count minus 3; k
                // walks the document-wide voucher_* elements, so the vouchers of all orders are
                // taken in document order.
                for (int j = 0; j < Mess.item(i).getChildNodes().getLength()-3; j++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    //去除空list的item
                    if(Mess.item(i).getChildNodes().getLength()-3!=0){
						map.put("voucher_id", doc.getElementsByTagName("list1").item(i)
                        .getOwnerDocument().getElementsByTagName("voucher_id")
                        .item(k).getFirstChild().getNodeValue());
						map.put("voucher_price", doc.getElementsByTagName("list1").item(i)
                        .getOwnerDocument().getElementsByTagName("voucher_price")
                        .item(k).getFirstChild().getNodeValue());
						// Keys two, four, one, there and five hold voucher_state, voucher_price,
						// voucher_end_date, voucher_limit and store_name.
						map.put("two", doc.getElementsByTagName("list1").item(i)
                        .getOwnerDocument().getElementsByTagName("voucher_state")
                        .item(k).getFirstChild().getNodeValue());
						 map.put("four", doc.getElementsByTagName("list1").item(i)
	                        .getOwnerDocument().getElementsByTagName("voucher_price")
	                        .item(k).getFirstChild().getNodeValue());
						 map.put("one", doc.getElementsByTagName("list1").item(i)
	                        .getOwnerDocument().getElementsByTagName("voucher_end_date")
	                        .item(k).getFirstChild().getNodeValue());
						 map.put("there", doc.getElementsByTagName("list1").item(i)
	                        .getOwnerDocument().getElementsByTagName("voucher_limit")
	                        .item(k).getFirstChild().getNodeValue());
						 map.put("five", doc.getElementsByTagName("list1").item(i)
	                        .getOwnerDocument().getElementsByTagName("store_name")
	                        .item(k).getFirstChild().getNodeValue());
					}
                    voucherFinal.add(map);
                    if (j < Mess.item(i).getChildNodes().getLength()-3) {
                    	k=k+1;
                    }
                }
                // A copy is stored because voucherFinal is cleared and reused for the next order.
                List<HashMap<String, String>> copy=new ArrayList<HashMap<String, String>>();
                copy.addAll(voucherFinal);
                HashMap<String,List<HashMap<String,String>>> voucherFinal1=new HashMap<String,List<HashMap<String,String>>>();
                voucherFinal1.put("one", copy);
                voucherGroups.add(voucherFinal1);
                voucherFinal.clear();
                HashMap<String, String> map2 = new HashMap<String, String>();
                // The i-th order_amount, orders_id and order_sn in the whole document are taken as
                // order i's values. Example: amounts 30.5 and 20 give all_price "50.5" on the
                // second map.
                orderTotal += Double.valueOf(doc.getElementsByTagName("list")
                        .item(i).getOwnerDocument().getElementsByTagName("order_amount")
                        .item(i).getFirstChild().getNodeValue());
                if (i == Mess.getLength() - 1) {
                    map2.put("all_price", String.valueOf(orderTotal));
                    map2.put("content", xml);
                }
                map2.put("order_id", doc.getElementsByTagName("list")
                        .item(i).getOwnerDocument().getElementsByTagName("orders_id")
                        .item(i).getFirstChild().getNodeValue());
                map2.put("order_amount", doc.getElementsByTagName("list")
                        .item(i).getOwnerDocument().getElementsByTagName("order_amount")
                        .item(i).getFirstChild().getNodeValue());
                map2.put("order_sn", doc.getElementsByTagName("list")
                        .item(i).getOwnerDocument().getElementsByTagName("order_sn")
                        .item(i).getFirstChild().getNodeValue());
                orderList.add(map2);
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }
    
}
