/*
 * Parses the reply to each request the order fragment sends and chains the checkout steps. Each
 * instance carries the request type it was made for, and onSuccess branches on it. Type 1 fills
 * stores and totals and asks for addresses (0), which ask for freight (7). Submission (3) yields a
 * pay serial, then payment status (4), payment return (5) and payment check (6), which leaves the
 * screen. Results go straight into the owner fragment's fields and views. Any exception is
 * printed; only for a submission does it also warn and re-enable the button.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityGetBoundsFinsih;
import com.valdevik.webapp.ActivityOther;
import com.valdevik.yunmai.adapter.ConfirmShopAdapter;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class OrderResponseHandler extends HttpCallback
{
	final OrderConfirmFragment owner;
	/**
	 * Picks the onSuccess branch that parses the reply; fixed when the handler is built.
	 */
	private final int requestType;

	OrderResponseHandler(OrderConfirmFragment owner, int type)
	{
		this.owner = owner;
		this.requestType = type;
	}

	@Override
	public void onSuccess(String response)
	{
		super.onSuccess(response);
		try
		{
			// Type 0 clears both address lists, then shows the first address and asks for freight,
			// which reads addresses at selectedAddressIndex.
			if (requestType == 0)
			{
				owner.addresses.clear();
				owner.displayAddresses.clear();

				owner.addresses.addAll(XmlResponseParser.parseAddressList(response));
				if (owner.addresses.size() > 0)
				{
					// 取运费
					owner.requestData(7, "http://www.shop.example/shop/index.php?act=buy&op=change_addr&app_name=android");
					owner.displayAddresses.add(owner.addresses.get(0));
					owner.addressAdapter.notifyDataSetChanged();

				}

			} else if (requestType == 1)
			{
				// A preview reply without a list3 tag is treated as out of stock.
				if (response.indexOf("<list3>") != -1)
				{
					owner.freightHash = XmlResponseParser.extractTagOrEmpty(response, "freight_hash");

					owner.requestData(0, "http://www.shop.example/shop/index.php?act=apps&op=address&app_name=android");
					
					owner.descView.setText("此商品享受：" + XmlResponseParser.extractTagOrEmpty(response, "desc"));
					
					// The description row is hidden when the desc tag is empty.
					if(XmlResponseParser.extractTagOrEmpty(response, "desc").toString().equals("")){
						owner.descLayout.setVisibility(View.GONE);
					}
					
					
					
					//确认订单时，解析有无红包和接收数据
					if(!XmlResponseParser.extractTagOrEmpty(response, "list3").toString().equals("")){
					// The substring runs from <list3> through the end of </list3> (8 characters),
					// so the parser sees the whole element; the entries go after the placeholder.
					owner.bonusList.addAll(XmlResponseParser.parseRedPacketList(response.substring(response.indexOf("<list3>"),response.indexOf("</list3>") + 8)));
				}
					// The same reply is then parsed as a DOM document: each list element is one
					// store, and each of its child nodes counts as one goods item.
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document doc = builder.parse(new InputSource(new ByteArrayInputStream(response.getBytes())));
					NodeList carts = doc.getElementsByTagName("list");// 店铺单位
					List<HashMap<String, String>> goodsList = new ArrayList<HashMap<String, String>>();// 商品list

					// A running index into the document-wide goods_* tag lists. It rises once when
					// a store starts and once after each item except the last, so a store of n
					// items moves it by n. Example: stores of 2 and 1 items use indexes 0, 1, then
					// 2.
					int length = -1;

					for (int i = 0; i < carts.getLength(); i++)
					{
						double freight = 0;

						double total = 0;

						length = length + 1;

						for (int j = 0; j < carts.item(i).getChildNodes().getLength(); j++)
						{
							HashMap<String, String> gooslist = new HashMap<String, String>();

							// The lists lookup returns its owner document, so every goods_* tag is
							// read by position across the whole reply, not within the store.
							total = total + Double.valueOf(doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_total").item(length).getFirstChild().getNodeValue());

							// freight keeps the highest goods_freight in the store, not the sum;
							// e.g. items at 5 and 8 give 8.
							if (response.indexOf("goods_freight") != -1)
                            {
								if (doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_freight").item(length).getFirstChild() != null)
								{
									if (Double.valueOf(doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_freight").item(length).getFirstChild().getNodeValue()) > freight)
                                    {
                                        freight = Double.valueOf(doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_freight").item(length)
                                                .getFirstChild().getNodeValue());
                                    }

								}
                            }

							gooslist.put("one", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_name").item(length).getFirstChild().getNodeValue());
							gooslist.put("two", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_price").item(length).getFirstChild().getNodeValue());
							gooslist.put("three", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_num").item(length).getFirstChild().getNodeValue());

							if (doc.getElementsByTagName("goods_image").item(length).getFirstChild() != null)
                            {
								gooslist.put("five", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_image").item(length).getFirstChild()
                                        .getNodeValue());
                            }

							gooslist.put("four", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("goods_total").item(length).getFirstChild()
                                    .getNodeValue());
							gooslist.put("six", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("store_names").item(length).getFirstChild()
                                    .getNodeValue());//店铺的name
							// Holds the highest freight seen so far in this store, so earlier
							// items may carry a smaller value.
							gooslist.put("seven", String.valueOf(freight));//运费
							gooslist.put("ten", doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("store_id").item(length).getFirstChild()
                            .getNodeValue());
							
							// Only the store's last item gets the store totals, each with two
							// decimals: night is goods plus freight and eight is goods alone, e.g.
							// 40 and 8 give "48.00" and "40.00". goodsTotal adds goods only.
							if (j == carts.item(i).getChildNodes().getLength() - 1)
                            {
								DecimalFormat df = new DecimalFormat("#####0.00");
								owner.storeIds = owner.storeIds + doc.getElementsByTagName("lists").item(length).getOwnerDocument().getElementsByTagName("store_id").item(length).getFirstChild()
                                        .getNodeValue() + ",";
								// 每店铺实付款
								gooslist.put("night", String.valueOf(df.format(total + freight)));
								gooslist.put("eight", String.valueOf(df.format(total)));

								owner.goodsTotal += total;
							}
							
							goodsList.add(gooslist);
							if (j < carts.item(i).getChildNodes().getLength() - 1)
                            {
								length = length + 1;
                            }
							// After the last item, a copy of goodsList becomes the store's group,
							// and goodsList is cleared for the next store.
							if (carts.item(i).getChildNodes().getLength() == j + 1)
                            {
								List<HashMap<String, String>> temp = new ArrayList<HashMap<String, String>>();
								temp.addAll(goodsList);
								HashMap<String, List<HashMap<String, String>>> list = new HashMap<String, List<HashMap<String, String>>>();
								list.put("one", temp);
								owner.storeGroups.add(list);
								goodsList.clear();//同一个店铺的商品信息
							}
						}
						// One empty footer map is added per store, and the adapter is rebuilt
						// after each store.
						HashMap<String, String> map = new HashMap<String, String>();
						owner.storeInfos.add(map);//每个店铺的底部信息
						owner.storeAdapter = new ConfirmShopAdapter(owner.getActivity(), owner.storeInfos, owner.storeGroups);
						
						owner.storeListView.setAdapter(owner.storeAdapter);

					}
					
					// When the tag is empty the balance text shows 0, and availableBalance is left
					// unchanged.
					if(doc.getElementsByTagName("available_pd_amount").item(0).getFirstChild() != null){
						
						owner.priceView.setText("当前可用余额为：￥"+doc.getElementsByTagName("available_pd_amount").item(0).getFirstChild().getNodeValue());
						owner.availableBalance = doc.getElementsByTagName("available_pd_amount").item(0).getFirstChild().getNodeValue();
					}else{
					    owner.priceView.setText("当前可用余额为：￥0");
					}
					
				} else
				{

					Toast.makeText(owner.getActivity(), "抱歉你购买的商品某件库存不足", Toast.LENGTH_SHORT).show();
				}
			} else if (requestType == 3)
			{
				// 回调，提交订单
				
				if (response.contains("商品库存不足"))
				{
					Toast.makeText(owner.getActivity(), "抱歉，您购买的商品库存不足，请重购买", Toast.LENGTH_SHORT).show();
					owner.submitButton.setEnabled(true);
				}else
				{
					System.out.println("jjxxconpay_sntent"+response);
					if(response.contains("pay_sn"))
					{
					// The reply is a JSON array whose element at index 2 carries pay_sn; the
					// fragment keeps it for the follow-up requests.
					JSONArray jsons = new JSONArray(response);
					JSONObject json = (JSONObject) jsons.get(2);
					owner.paySn = json.getString("pay_sn");
					owner.requestData(4, "https://www.shop.example/shop/index.php?act=apps&op=order_pay&pay_sn="+owner.paySn+"&fields=order_state,pd_amount,bonus_amount,order_amount");	
					Toast.makeText(owner.getActivity(), "提交订单成功", Toast.LENGTH_SHORT).show();
				}else
				{
					 if (owner.getActivity() != null)
			            {
			                Toast.makeText(owner.getActivity(), "抱歉请求失败,请重试", Toast.LENGTH_SHORT).show();
			            }
					 owner.submitButton.setEnabled(true);
				}
			}
			} else if (requestType == 4)
			{
				// 判断余额与红包是否已付清订单
				double pdAmount = Double.valueOf(XmlResponseParser.extractTagOrZero(response, "pd_amount"));
				double bonusAmount = Double.valueOf(XmlResponseParser.extractTagOrZero(response, "bonus_amount"));
				// Compares balance plus red packet with the order amount in whole cents, so
				// floating-point drift cannot break equality; e.g. 20.00 + 10.00 against 30 gives
				// 3000 on both sides, so the order is fully covered.
				if(Math.round((pdAmount+bonusAmount)*100) != Math.round(Double.valueOf(XmlResponseParser.extractTagOrZero(response, "order_nums"))*100))
				{
					//订单状态为10时跳转并关闭当前页面
					if(XmlResponseParser.extractTagOrZero(response, "order_state").equals("10")){
						Intent p =new Intent(owner.getActivity(),ActivityOther.class);
						p.putExtra("one", "19");
						p.putExtra("pay_sn", owner.paySn);
						owner.startActivity(p);
						owner.getActivity().finish();
					}
					
					
				}else
				{
					// When fully covered, the return request carries pay_sn3 if a red packet was
					// used and pay_sn2 otherwise.
					if(bonusAmount>0)
					{
						owner.requestData(5, "https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn3=" + owner.paySn );
					}else
					{
						owner.requestData(5, "https://www.shop.example/shop/index.php?act=payment&op=return&pay_sn2=" + owner.paySn );
					}
					
				}
			}else if(requestType == 5)
			{
				// The type 5 reply body is not read; it only triggers the payment check.
				owner.requestData(6, "https://www.shop.example/shop/index.php?act=payment&op=check_pay&pay_sn=" +  owner.paySn + "&app_name=android");
			}else if(requestType == 6)
			{
				
				// A reply containing type_id is a JSON array whose index 2 holds it, and it goes
				// to ActivityGetBoundsFinsih; any other reply opens ActivityOther. Both paths
				// close the host activity.
				if(response.contains("type_id"))
				{
					JSONArray jsons = new JSONArray(response);
					JSONObject json = jsons.getJSONObject(2);
					
					
					Intent d =new Intent(owner.getActivity(),ActivityGetBoundsFinsih.class);
					d.putExtra("type_id", json.getString("type_id"));
					owner.startActivity(d);
					owner.getActivity().finish();
				}else
				{
					Intent b =new Intent(owner.getActivity(),ActivityOther.class);
					b.putExtra("one", "3");
					b.putExtra("two", 1);
					owner.startActivity(b);
					owner.getActivity().finish();
				}
				
			}
			else if(requestType == 7)
			{
				// content is a JSON array string of freight values, which are summed; "[]" or a
				// null list gives 0.
				JSONObject jory = new JSONObject(response);
				String strs = jory.getString("content");
				if(strs.equals("[]")){
					owner.freightTotal = 0.00;
				}else
				{
					List<String> freightList = JsonUtils.jsonToStringList(strs);
					if(freightList != null)
					{
						owner.freightTotal = 0.00;
						for(int i = 0 ; i<freightList.size();i++ )
						{
							owner.freightTotal += Double.valueOf(freightList.get(i));
						}
					}else
					{
						owner.freightTotal = 0.0;
					}
				}
				
				
				
				
				// totalPrice leaves out storeDiscount, which only lowers the displayed store
				// total; e.g. goods 99.5 and freight 10 give "109.50".
				DecimalFormat df = new DecimalFormat("#####0.00");
				owner.totalPrice=String.valueOf(df.format(owner.goodsTotal + owner.freightTotal));
				owner.totalPriceView.setText("总运费：￥"+df.format(owner.freightTotal)+"  商品合计：￥"+df.format(owner.goodsTotal)+"  本店合计：￥"+df.format(owner.goodsTotal + owner.freightTotal - owner.storeDiscount));
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			// Only a failed submission is reported to the user; for other types the exception is
			// only printed.
			if (requestType == 3)
			{
				if (owner.getActivity() != null)
				{
					Toast.makeText(owner.getActivity(), "抱歉请求失败,请重试", Toast.LENGTH_SHORT).show();
				}
				owner.submitButton.setEnabled(true);
			}
		}

	}

	@Override
	public void onFailure(Throwable arg0, String arg1)
	{
		super.onFailure(arg0, arg1);
		// Any transport failure re-enables submit, whatever request type failed.
		owner.submitButton.setEnabled(true);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		// Hides the spinner that requestData showed.
		if (owner.waitingLayout != null && owner.waitingLayout.getVisibility() == View.VISIBLE)
        {
			owner.waitingLayout.setVisibility(View.GONE);
        }
	}
}
