/*
 * Shows the order-confirmation screen and drives checkout from it. onCreateView reads four strings
 * from the argument array and sends the first request (type 1). OrderResponseHandler handles its
 * reply: it fills the store list, then fetches addresses, which in turn fetch freight. requestData
 * builds parameters for each numeric request type and sends them with a new handler bound to that
 * same type, so the type numbers here and in the handler must agree. Taps pick or add an address,
 * enter a pay password, or submit. Activity results replace the selected address and refresh
 * freight. The handler writes straight into this fragment's package-private fields, so those
 * fields are shared state.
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
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.ShowAddressActivity;
import com.valdevik.yunmai.adapter.AddressAdapter;
import com.valdevik.yunmai.adapter.ConfirmShopAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.InputItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself in onCreateView as the click listener of the address, add-address, balance,
 * red-packet and submit views.
 */
public class OrderConfirmFragment extends XmlCatalogFragment  implements View.OnClickListener,InputItemView.AreaCallback
{
	
	private ListView addressListView = null;
	ListView storeListView = null;
	ConfirmShopAdapter storeAdapter = null;
	AddressAdapter addressAdapter = null;
	TextView priceView = null;//可用余额
	TextView totalPriceView =null;//总价合计
	private TextView newMoneyView = null;
	private LinearLayout addressLayout = null;//地址li
	private LinearLayout addressAddLayout = null;//添加地址li
	private LinearLayout balanceLayout = null;//购物金额li
	private LinearLayout luckyMoneyLayout = null;//红包li
	LinearLayout waitingLayout = null;
	 //商品优惠说明
	LinearLayout descLayout;
	TextView descView;
	
	//地址实体集list
	ArrayList<HashMap<String, String>> addresses;
	/**
	 * The address adapter shows this list, which the address-handling paths here and in the
	 * handler fill with only the selected address.
	 */
	ArrayList<HashMap<String, String>> displayAddresses;//显示用的地址实体的list
	
	//红包实体集List
	ArrayList<HashMap<String, String>> bonusList;
	
	//每个店铺的底部信息List
	ArrayList<HashMap<String, String>> storeInfos;
	/**
	 * One entry per store, each map holding that store's goods list under key "one"; appended
	 * while the type 1 reply is parsed.
	 */
	List<HashMap<String, List<HashMap<String, String>>>> storeGroups =new ArrayList<HashMap<String,List<HashMap<String,String>>>>();
	
	/**
	 * When empty, submission sends pd_pay 0; PayPasswordCallback fills it.
	 */
	String payPassword = "";//支付密码
	String vatHash="";//发票数据
	 /**
	  * Indexes addresses, not displayAddresses; submission (type 3) and freight (type 7) read
	  * addresses at this index, so it must stay within that list's bounds.
	  */
	 private int selectedAddressIndex = 0;//默认选中的地址
	 String submitToken = "";
	 /**
	  * Grows by each store id followed by a comma, e.g. "12,15,", while the type 1 reply is
	  * parsed.
	  */
	 String storeIds  = "";	
	 
	 public String shopIds;//店铺的id
	 public String cartIds;//商品的id
	 String ifCart="";//判断是否是购物车
	 /**
	  * An empty id is sent as bonus_id 0.
	  */
	 String bonusId ="";//红包的id
	 /**
	  * Sum of goods totals over all stores, without freight; added to once per store by the type 1
	  * reply.
	  */
	 double goodsTotal = 0; 
	 /**
	  * Stays -1 until a freight (type 7) reply sets it.
	  */
	 double freightTotal = -1; 
	 String totalPrice = ""; 
	 
	 String pendingOrderInfo ="";
	 String availableBalance = "";
	 
	 /**
	  * Used by the type 4, 5 and 6 follow-up requests.
	  */
	 String paySn = ""; //保存从提交订单返回来的pay_sn
	 String extraParams;
	 public static final int TYPE_NORMAL = 1;
	 public static final int TYPE_CART = 2;
	 
	 /**
	  * Subtracted only in the displayed store total, not in totalPrice.
	  */
	 double storeDiscount = 0;
	 Button submitButton;//提交订单按钮
	 /**
	  * Taken from the type 1 reply and sent back with every freight (type 7) request.
	  */
	 String freightHash = "";
	 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_ensure_oder, null);
		// The "two" array must hold at least four strings: extra query text appended as-is to the
		// first URL, comma-separated cart ids, comma-separated shop ids, and the cart flag.
		extraParams = getArguments().getStringArray("two")[0];//购物车的扩展参数
		cartIds = getArguments().getStringArray("two")[1];//商品的id
		shopIds = getArguments().getStringArray("two")[2];//店铺的id
		ifCart = getArguments().getStringArray("two")[3];//判断是否来自购物车
		
		addressListView = (ListView) view.findViewById(R.id.fragment_ensuer_oder_lv_address);
		storeListView = (ListView) view.findViewById(R.id.fragment_ensuer_oder_lv_storedetail);
		submitButton = (Button) view.findViewById(R.id.fragment_ensuer_oder_btn_submit);
		submitButton.setOnClickListener(this);
		priceView = (TextView) view.findViewById(R.id.tv_price);
		totalPriceView = (TextView) view.findViewById(R.id.tv_all_price);
		newMoneyView = (TextView) view.findViewById(R.id.tv_new_money);
		descView = (TextView) view.findViewById(R.id.tv_desc);
		addressLayout = (LinearLayout) view.findViewById(R.id.fragment_ensuer_oder_layout_address);
		addressLayout.setOnClickListener(this);
		addressAddLayout = (LinearLayout) view.findViewById(R.id.fragment_ensuer_oder_layout_address_add);
		addressAddLayout.setOnClickListener(this);
		waitingLayout = (LinearLayout) view.findViewById(R.id.fragment_ensuer_oder_layout_waitting);
		descLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
		balanceLayout = (LinearLayout) view.findViewById(R.id.fragment_ensuer_oder_layout_balance);
		balanceLayout.setOnClickListener(this);
		luckyMoneyLayout = (LinearLayout)view.findViewById(R.id.fragment_ensuer_oder_layout_luckymoney);
		// The red-packet row starts hidden, though it still gets a click listener.
		luckyMoneyLayout.setVisibility(View.GONE);
		luckyMoneyLayout.setOnClickListener(this);
		
		
		
		//默认红包为不使用
		bonusList = new ArrayList<HashMap<String,String>>();
		// Seeds the red-packet list with a placeholder whose id is -1, so a size of 1 means the
		// user has no red packets; the type 1 reply appends real ones after it.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("two", "请选择");
		map.put("one", "-1");
		bonusList.add(map);
		
		displayAddresses = new ArrayList<HashMap<String, String>>();
		addresses = new ArrayList<HashMap<String, String>>();
		// The adapter is built on displayAddresses itself, so changing that list and calling
		// notifyDataSetChanged updates the view.
		addressAdapter = new AddressAdapter(getActivity(), R.layout.item_address, displayAddresses, selectedAddressIndex);
		addressListView.setAdapter(addressAdapter);
		storeInfos = new ArrayList<HashMap<String,String>>();
		
		//是否来自购物车，区分下一步请求
		
		if(ifCart.equals("0")){
			requestData(1, "http://www.shop.example/shop/index.php?ifcart=0&act=apps&op=buy_goods2&app_name=android"+extraParams );
		}else{
			requestData(1, "http://www.shop.example/shop/index.php?ifcart=1&act=apps&op=buy_goods2&&app_name=android"+extraParams );
		}
		return view;
	}
	/**
	 * Shows the spinner, fills parameters only for types 3, 6 and 7 (other types send none), and
	 * sends through ShopApi; the handler's onFinish hides the spinner again. Types used: 0
	 * addresses, 1 order preview, 3 submit, 4 payment status, 5 payment return, 6 payment check, 7
	 * freight.
	 */
	void requestData(int requestType,String url){
		if (waitingLayout != null && waitingLayout.getVisibility() == View.GONE)
        {
			waitingLayout.setVisibility(View.VISIBLE);
        }
		
		RequestParams rq = new RequestParams();
		
		if(requestType==3){			
			// Submission needs an address; without one, this undoes the spinner and the disabled
			// button that onClick set before calling here.
			if(addresses.size()==0){
				Toast.makeText(getActivity(), "请输入收货地址", Toast.LENGTH_SHORT).show();
				waitingLayout.setVisibility(View.GONE);
				submitButton.setEnabled(true);
				return;
			}
			
			ArrayList<String> sid = new ArrayList<String>();
			// Each comma-separated id becomes one shop_id[] element, e.g. "3,7" gives "3" and "7";
			// cart ids below are split the same way.
			for (int i = 0; i<shopIds.split(",").length;i++) {
			sid.add(i, shopIds.split(",")[i]);
			  }
		
			HashMap<String, String> map = new HashMap<String, String>();
			
			ArrayList<String> cid = new ArrayList<String>();
			for (int i = 0; i<cartIds.split(",").length;i++) {
				cid.add(i, cartIds.split(",")[i]);
				  }
			
			rq.put("shop_id[]", sid);
			rq.put("cart_id[]", cid);	
			// pay_message[] is sent as an empty map.
			rq.put("pay_message[]", map);
			
			if(bonusId.equals("")){
				rq.put("bonus_id", "0");//红包的id
			}else{
				rq.put("bonus_id", bonusId);
			}
			// The password field is sent even when empty; pd_pay is 1 only when a pay password was
			// entered.
			if(!payPassword.equals("")){
				rq.put("password", payPassword);
				rq.put("pd_pay", "1");
			}else{
				rq.put("password", payPassword);
				rq.put("pd_pay", "0");
			}
			
			rq.put("pay_name", "online");
			// ifcart is sent only for cart orders.
			if(ifCart.equals("1")){
			rq.put("ifcart", ifCart);
			}
			rq.put("vat_hash", vatHash);
			// The address id and city id come from the selected address's "five" and "six"
			// entries.
			rq.put("address_id", addresses.get(selectedAddressIndex).get("five"));
			rq.put("buy_city_id", addresses.get(selectedAddressIndex).get("six"));
			rq.put("app_name", "android");
			rq.put("form_submit", "ok");
		}else if(requestType == 6){
			rq.put("pay_sn", paySn);
		}else if(requestType == 7){
			// Callers send this only when addresses is non-empty, because it reads the selected
			// address.
			rq.put("freight_hash", freightHash);
			rq.put("city_id", addresses.get(selectedAddressIndex).get("six"));
			rq.put("area_id", addresses.get(selectedAddressIndex).get("area_id"));
		}
		ShopApi.requestByType(getActivity(), url, rq, new OrderResponseHandler(this, requestType), requestType);
	}
	@Override
	public void onClick(View v)
    {
		switch ((v.getId()))
		{
		case R.id.fragment_ensuer_oder_layout_address:
			//修改地址
			if(addresses.size()==0){
				Toast.makeText(getActivity(), "请添加新的地址", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent =new Intent(getActivity(),ShowAddressActivity.class);
			// Passes the full list and the current index; result code 1 in onActivityResult
			// handles the answer.
			intent.putExtra("AddressMoreList", addresses);
			intent.putExtra("Index", selectedAddressIndex);
			startActivityForResult(intent, 0);
			break;
		case R.id.fragment_ensuer_oder_layout_address_add:
			//添加地址
			String[] names = new String[] { "收货人", "手机号", "归属地", "详细地址" };
			String[] values = new String[] { "", "", "", "" };
			String[] params = new String[] { "true_name", "mob_phone", "area_info", "address" };
			Intent intent2 = new Intent(getActivity(), EditTextActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArray("TO_TITLE_NAME", names);
			bundle.putStringArray("TO_VALUE", values);
			bundle.putStringArray("TO_PARAMS", params);
			bundle.putString("TO_URL", "http://www.shop.example/shop/index.php?act=buy&op=add_addr&app_name=android");
			intent2.putExtras(bundle);
			startActivityForResult(intent2, 0);
			break;
		case R.id.fragment_ensuer_oder_layout_balance:
			//选择购物金额支付 首先判断是否设置过支付密码
			if(PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("1"))
			{
				 UserEditDialog2 dialog = new UserEditDialog2(priceView,  "https://www.shop.example/shop/index.php?act=buy&op=check_pay_passwd&app_name=android", "支付密码", "password", payPassword, new PayPasswordCallback(this));
		            dialog.setPasswordMode();
		            dialog.show(getFragmentManager() , "");
			}else
			{
				Toast.makeText(getActivity(), "请在个人中心设置支付密码，再使用", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.fragment_ensuer_oder_layout_luckymoney:
			//选择红包支付
			
			if(bonusList.size()==1)
			{
				Toast.makeText(getActivity(), "抱歉你的红包为空", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (PrefsUtil.getString2(getActivity(), "member_pay_passwd").equals("0")) {
				Toast.makeText(getActivity(), "请设置支付密码后在使用红包", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.fragment_ensuer_oder_btn_submit:
			submitToken ="";
			// Disabling blocks a second submission; the button comes back on each failure path of
			// the type 3 reply, and through onFailure for any request type.
			submitButton.setEnabled(false);
			requestData(3,"https://www.shop.example/shop/index.php?act=buy&op=buy_step2&app_name=android"  );
			//提交订单
			break;
		default:
			break;
		}
		
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; only result codes 1 and 2 tell the picker's answer from
		// the editor's.
		if (resultCode == 1)
		{
			displayAddresses.clear();
			// A missing position defaults to 0; a returned list replaces addresses, otherwise the
			// old list is kept.
			selectedAddressIndex = data.getIntExtra("position", 0);
			if (data.getSerializableExtra("AddressMoreList") != null)
			{
				addresses = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("AddressMoreList");
			}
			
			 // With no addresses left, the adapter gets an empty list and no freight request is
			 // sent, since type 7 reads the selected address.
			 if(addresses.size() == 0){  
				 
				 addressAdapter.setItems(new ArrayList<HashMap<String, String>>());
	            
				 
				 addressAdapter.notifyDataSetChanged();
			 }
			 else{
				 
				 // Shows only the chosen address and fetches freight for it again.
				 displayAddresses.add(addresses.get(selectedAddressIndex));
				 addressAdapter.setItems(displayAddresses);
				 addressAdapter.notifyDataSetChanged();
				 //运费更新
				 requestData(7, "http://www.shop.example/shop/index.php?act=buy&op=change_addr&app_name=android");
			 }
			
			
		} else if (resultCode == 2)
        {
			// Puts the one new address first in addresses and selects it; the adapter switches to
			// a list holding only that address.
			ArrayList<HashMap<String, String>> added = new ArrayList<HashMap<String,String>>();
			added.add((HashMap<String, String>) data.getSerializableExtra("address"));
            addresses.add(0 , (HashMap<String, String>) data.getSerializableExtra("address"));
            selectedAddressIndex = 0 ;
            addressAdapter.setItems(added);
			addressAdapter.notifyDataSetChanged();
        }
		
	}
	
	
	 @Override
    public void onAreaSelected(String provinceName, String cityName, String districtName)
    {
		 
    }

    @Override
    public void onAreaSelectedWithCode(String provinceCode, String cityCode, String districtCode, String areaInfo)
    {
    }
	
}
