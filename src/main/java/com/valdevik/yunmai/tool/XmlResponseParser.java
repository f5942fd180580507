/*
 * Turns XML response strings into lists of string maps, plus one array, for list screens. Two
 * helpers cut the text of a single tag out of a raw string. Every other method parses the whole
 * string into a DOM and counts the record elements (`list`, `list2`, `lists` or `sale_list`). For
 * each index i it then reads the i-th occurrence of each field tag anywhere in the document, so
 * fields pair with records by document order, not by nesting. Results use short keys such as `one`
 * and `two`, and a few methods put derived totals on the last entry. No state is kept between
 * calls, and the list parsers pass parse errors and missing-value exceptions to the caller.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;

import com.valdevik.webapp.R;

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
 * Holds only static methods and no fields, so calls need no instance and share nothing with each
 * other.
 */
public class XmlResponseParser {
	/**
	 * Slices the raw string without any XML parsing and falls back to "0.00" whenever the slice
	 * throws.
	 */
	public static String extractTagOrZero(String xml, String tag) {
		String res = "0.00";
		try {
			String startTag = "<" + tag + ">";
			String endTag = "</" + tag + ">";
			// The offset tag.length() + 2 is the length of `<tag>`, so the slice starts just after
			// it. For "<a><price>12.5</price></a>" and tag "price", the start is 3 + 7 = 10 and
			// the end is 14, giving "12.5". A missing end tag gives an end index of -1 and a null
			// xml a NullPointerException; both are caught and leave the default.
			res = xml.substring(xml.indexOf(startTag) + tag.length() + 2,
					xml.indexOf(endTag));
		} catch (Exception e) {
		}
		return res;
	}
	/**
	 * Same slicing as extractTagOrZero, with the empty string as the fallback when the slice
	 * throws.
	 */
	public static String extractTagOrEmpty(String xml, String tag) {
		String res = "";
		try {
			String startTag = "<" + tag + ">";
			String endTag = "</" + tag + ">";
			res = xml.substring(xml.indexOf(startTag) + tag.length() + 2,
					xml.indexOf(endTag));
		} catch (Exception e) {
		}
		return res;
	}
	/**
	 * The four checked fields become "" when their element is empty. area_id and city_id are read
	 * unchecked, so an empty one throws a NullPointerException out of the method.
	 */
	public static List<HashMap<String, String>> parseAddressList(String xml_data) throws Exception{
		// A fresh factory and builder are made on every call and never cached, so concurrent calls
		// never share a DocumentBuilder.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		// The string is turned into bytes with the platform default charset before parsing, so any
		// encoding named in the XML declaration has to match those bytes. Malformed XML makes
		// parse throw a SAXException to the caller.
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		// Only the count of `list` elements is used. Fields below are found by index in the whole
		// document, so the i-th address_id is taken as belonging to the i-th list. A response with
		// no `list` yields an empty list.
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// getFirstChild() is null for an empty element such as `<address_id/>`, which is why
			// it is checked before getNodeValue(). item(i) itself is not checked, so fewer
			// address_id elements than list elements ends in a NullPointerException.
			if(doc.getElementsByTagName("address_id").item(i).getFirstChild()!=null){
				map.put("five", doc.getElementsByTagName("address_id").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("five", "");
			}
			if(doc.getElementsByTagName("area_info").item(i).getFirstChild()!=null){
				// Only area_info is checked. When it has text, address is appended unchecked, and
				// an empty address then throws. When area_info is empty, `two` is "" whatever
				// address holds.
				map.put("two", doc.getElementsByTagName("area_info").item(i).getFirstChild().getNodeValue()+doc.getElementsByTagName("address").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("two", "");
			}
			if(doc.getElementsByTagName("mob_phone").item(i).getFirstChild()!=null){
				map.put("three", doc.getElementsByTagName("mob_phone").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("three", "");
			}
			if(doc.getElementsByTagName("true_name").item(i).getFirstChild()!=null){
				map.put("one", doc.getElementsByTagName("true_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("one", "");
			}
			map.put("area_id", doc.getElementsByTagName("area_id").item(i).getFirstChild().getNodeValue());
			map.put("six", doc.getElementsByTagName("city_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * Goods name, store_rate1, state text and member name each fall back to "" when empty, while
	 * order_id has to carry text or the call throws.
	 */
	public static List<HashMap<String, String>> parseOrderList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			doc.getElementsByTagName("goods_name").item(i).getFirstChild();
			HashMap<String, String> map = new HashMap<String, String>();
			if(doc.getElementsByTagName("goods_name").item(i).getFirstChild()!=null){
				map.put("two", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("two", "");
			}
			if(doc.getElementsByTagName("store_rate1").item(i).getFirstChild()!=null){
				map.put("three", doc.getElementsByTagName("store_rate1").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("three", "");
			}
			if(doc.getElementsByTagName("state_desc").item(i).getFirstChild()!=null){
				map.put("four", doc.getElementsByTagName("state_desc").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("four", "");
			}
			if(doc.getElementsByTagName("member_name").item(i).getFirstChild()!=null){
				map.put("one", doc.getElementsByTagName("member_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("one", "");
			}
			map.put("order_id", doc.getElementsByTagName("order_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}
	/**
	 * Reads type, money and add_time for each `list` with no empty checks, so any empty one
	 * throws. The values stay raw strings, with no number parsing.
	 */
	public static List<HashMap<String, String>> parseTypeMoneyList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("type").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("money").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("add_time").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * Computes each order's amount after discounts. A voucher_price other than "0.00" is
	 * subtracted from order_amount. Failing that, a bonus_money other than "0.00" is subtracted.
	 * Otherwise the amount stays as sent, and the running sum of these amounts goes on the last
	 * map.
	 */
	public static List<HashMap<String, String>> parseSaleList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		// all is assigned on both paths of the first if/else in every iteration, so it is
		// definitely set before s += all. The second block only overwrites it in the bonus case.
		double all;
		NodeList items = doc.getElementsByTagName("sale_list");
		// Formats with at least one integer digit and exactly two decimals, for example 90.0 as
		// "90.00" and 1234.567 as "1234.57". DecimalFormat rounds half-even by default.
		DecimalFormat fnum = new DecimalFormat("#####0.00");
		double s=0;
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			// This is a string comparison with "0.00", so values such as "0" or "0.0" take the
			// voucher branch; they still parse with Double.valueOf and subtract nothing.
			if(!doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue().equals("0.00")){
				map.put("voucher_price", (doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue()));
				map.put("voucher_desc", "优惠券( 活动代金券 )");
				// Example: order_amount "100.00" and voucher_price "10.00" give all_order_amount
				// "90.00" and all = 90.0. bonus_money is set to "0.00" here, so a bonus is never
				// applied on top of a voucher.
				map.put("all_order_amount", fnum.format(Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue()).doubleValue()-Double.valueOf(doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue()).doubleValue()
						));
				all =Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue())-Double.valueOf(doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue());
				map.put("bonus_money", "0.00");
			}else{
				map.put("voucher_price", "0.00");
				map.put("bonus_money", "0.00");
				// Without a voucher the raw order_amount string is kept unformatted; the bonus
				// block below may replace it.
				map.put("all_order_amount", (doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue()));
				all =Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue());
			}
			// Repeats the no-voucher test so a bonus is only considered when voucher_price is
			// exactly "0.00". After a voucher this block is skipped and the voucher figures stand.
			if(doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue().equals("0.00")){
				if(!doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue().equals("0.00")){
					map.put("bonus_money",(doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue()));
					// bonus_name is read only here, so the key exists only on maps where a bonus
					// applied. The name is wrapped in the literal prefix and parentheses.
					map.put("bonus_name", "红包("+doc.getElementsByTagName("bonus_name").item(i).getFirstChild().getNodeValue()+")");
					// Example: order_amount "50.00" with bonus_money "5.50" gives all_order_amount
					// "44.50" and all = 44.5. voucher_price stays "0.00" from the first else
					// branch.
					map.put("all_order_amount", fnum.format(Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue()).doubleValue()-Double.valueOf(doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue()).doubleValue()));
					all =Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue())-Double.valueOf(doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue());
				}else{
					map.put("bonus_money", "0.00");
					map.put("voucher_price", "0.00");
					map.put("all_order_amount", (doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue()));
					all =Double.valueOf(doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue());
				}
			}
			map.put("order_sn", doc.getElementsByTagName("order_sn").item(i).getFirstChild().getNodeValue());
			// order_amount keeps the original figure next to the discounted all_order_amount.
			map.put("order_amount", doc.getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue());
			s += all;
			// the last entry also carries the sum over all orders
			if(items.getLength()-1==i){
				// s is written with String.valueOf, not fnum, so the two examples above sum to
				// "134.5" rather than a two-decimal string. A response with no `sale_list`
				// produces no map and so no all_price.
				map.put("all_price",String.valueOf(s));
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Seven fields per `list`, all read unchecked. The image value goes under `four` exactly as
	 * sent, with no URL prefix added.
	 */
	public static List<HashMap<String, String>> parseGoodsPriceList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("goods_marketprice").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("goods_price").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			map.put("store_id", doc.getElementsByTagName("store_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_id", doc.getElementsByTagName("goods_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_commonid", doc.getElementsByTagName("goods_commonid").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("goods_image").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * Maps area_id to `one` and area_name to `two` for each `list`, with both required to have
	 * text.
	 */
	public static List<HashMap<String, String>> parseAreaList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("one", doc.getElementsByTagName("area_id").item(i).getFirstChild().getNodeValue());
			map.put("two", doc.getElementsByTagName("area_name").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}


	/**
	 * Returns an array sized to the number of `list` elements instead of a list of maps. Each
	 * UserInfo gets area_name, area_id and PinyinUtil.toInitialPinyin applied to area_name, in
	 * that argument order. No `list` elements give a zero-length array.
	 */
	public static UserInfo[] parseAreaEntries(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		UserInfo[] users = new UserInfo[items.getLength()];
		for (int i = 0; i < items.getLength(); i++) {
			users[i]=new UserInfo(doc.getElementsByTagName("area_name").item(i).getFirstChild().getNodeValue(),doc.getElementsByTagName("area_id").item(i).getFirstChild().getNodeValue(),PinyinUtil.toInitialPinyin(doc.getElementsByTagName("area_name").item(i).getFirstChild().getNodeValue()));
		}

		return users;
	}

	/**
	 * Keys here are the tag names themselves. Matching is on the exact element name, so `id` does
	 * not pick up `address_id`, but any other element named `id` in the document counts toward the
	 * index.
	 */
	public static List<HashMap<String, String>> parseBankList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", doc.getElementsByTagName("id").item(i).getFirstChild().getNodeValue());
			map.put("bank_name", doc.getElementsByTagName("bank_name").item(i).getFirstChild().getNodeValue());
			map.put("bank_user", doc.getElementsByTagName("bank_user").item(i).getFirstChild().getNodeValue());
			map.put("bank_no", doc.getElementsByTagName("bank_no").item(i).getFirstChild().getNodeValue());
			map.put("address", doc.getElementsByTagName("address").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * name, intro and images_url go to `one`, `two` and `three`. An element named `name` anywhere
	 * in the document, not only inside `list`, shifts the index.
	 */
	public static List<HashMap<String, String>> parseIntroList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("intro").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("images_url").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("name").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * The category id goes under `two` and the name under `one`, both required to have text.
	 */
	public static List<HashMap<String, String>> parseCategoryList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("gc_id").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("gc_name").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * As parseCategoryList, with gc_img added under the key `there`, which is spelled exactly so
	 * in the map.
	 */
	public static List<HashMap<String, String>> parseCategoryImageList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("gc_id").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("gc_name").item(i).getFirstChild().getNodeValue());
			map.put("there", doc.getElementsByTagName("gc_img").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}

	/**
	 * Six voucher fields per `list`, all read unchecked. The limit goes under `there`, the price
	 * under `four`, and store_id keeps its tag name as key.
	 */
	public static List<HashMap<String, String>> parseVoucherList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("voucher_state").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("voucher_price").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("voucher_end_date").item(i).getFirstChild().getNodeValue());
			map.put("there", doc.getElementsByTagName("voucher_limit").item(i).getFirstChild().getNodeValue());
			map.put("five", doc.getElementsByTagName("store_name").item(i).getFirstChild().getNodeValue());
			map.put("store_id", doc.getElementsByTagName("store_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}


	/**
	 * Presence here is tested with item(i) != null, which asks whether the document holds at least
	 * i+1 such elements. An element that exists but is empty still throws.
	 */
	public static List<HashMap<String, String>> parseCouponList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("type_money").item(i).getFirstChild().getNodeValue());
			// `six` takes bonus_money when present. Otherwise it takes send_amount plus a unit
			// suffix, but only when there is also no i-th member_name. When member_name exists but
			// bonus_money does not, `six` is left unset.
			if(doc.getElementsByTagName("bonus_money").item(i)!=null){
				map.put("six", doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue());
			}else{
				if(doc.getElementsByTagName("member_name").item(i)==null){
					map.put("six", doc.getElementsByTagName("send_amount").item(i).getFirstChild().getNodeValue()+"位");
				}
			}
			// `five` prefers bonus_id and falls back to type_id, so the same key can carry either
			// kind of id.
			if(doc.getElementsByTagName("bonus_id").item(i)!=null){
				map.put("five", doc.getElementsByTagName("bonus_id").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("five", doc.getElementsByTagName("type_id").item(i).getFirstChild().getNodeValue());
			}
			map.put("overdue", doc.getElementsByTagName("overdue").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("use_end_date").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("type_name").item(i).getFirstChild().getNodeValue());
			// `three` uses member_name when present and send_amount otherwise, each wrapped in
			// literal text. With two records and a single member_name element, the first record
			// takes the member_name branch and the second falls to send_amount.
			if(doc.getElementsByTagName("member_name").item(i)!=null){
				map.put("three", "来自"+doc.getElementsByTagName("member_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("three", "发给"+doc.getElementsByTagName("send_amount").item(i).getFirstChild().getNodeValue()+"位好友");
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Uses the same branch rules as parseCouponList for `six` and `five`, but counts `list2`
	 * elements. It puts bonus_name under `one`, fixes overdue to "1" and leaves `three` as "" when
	 * member_name is missing.
	 */
	public static List<HashMap<String, String>> parseBonusList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list2");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("type_money").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("bonus_name").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("bonus_money").item(i)!=null){
				map.put("six", doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue());
			}else{
				if(doc.getElementsByTagName("member_name").item(i)==null){
					map.put("six", doc.getElementsByTagName("send_amount").item(i).getFirstChild().getNodeValue()+"位");
				}
			}
			if(doc.getElementsByTagName("bonus_id").item(i)!=null){
				map.put("five", doc.getElementsByTagName("bonus_id").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("five", doc.getElementsByTagName("type_id").item(i).getFirstChild().getNodeValue());
			}
			map.put("overdue", "1");
			map.put("four", doc.getElementsByTagName("use_end_date").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("member_name").item(i)!=null){
				map.put("three", "来自"+doc.getElementsByTagName("member_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("three", "");
			}
			list.add(map);
		}
		return list;
	}


	/**
	 * For each `list2`, the store name and order number get literal label text and goods_amount a
	 * currency suffix, while add_time stays raw.
	 */
	public static List<HashMap<String, String>> parseStoreOrderList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list2");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("three", "店铺名称："+doc.getElementsByTagName("store_name").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("add_time").item(i).getFirstChild().getNodeValue());
			map.put("one", "订单号"+doc.getElementsByTagName("order_sn").item(i).getFirstChild().getNodeValue());
			map.put("two", doc.getElementsByTagName("goods_amount").item(i).getFirstChild().getNodeValue()+"元");
			list.add(map);
		}
		return list;
	}

	/**
	 * Reads four pdc_ fields per `list` as raw strings. The payment state is passed through, not
	 * interpreted here.
	 */
	public static List<HashMap<String, String>> parsePdcLogList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("pdc_add_time").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("pdc_amount").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("pdc_sn").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("pdc_payment_state").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * add_time, buyer_message and seller_message are optional. When empty, their keys `four`,
	 * `six` and `seven` are left out of the map instead of being set to "", so lookups return
	 * null.
	 */
	public static List<HashMap<String, String>> parseRefundList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("one", doc.getElementsByTagName("order_sn").item(i).getFirstChild().getNodeValue());
			map.put("three", "店铺："+doc.getElementsByTagName("store_name").item(i).getFirstChild().getNodeValue());
			map.put("two", doc.getElementsByTagName("refund_sn").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("add_time").item(i).getFirstChild()!=null ){
				map.put("four", doc.getElementsByTagName("add_time").item(i).getFirstChild().getNodeValue());
			}
			map.put("five", "退款金额："+doc.getElementsByTagName("refund_amount").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("buyer_message").item(i).getFirstChild()!=null ){
				map.put("six", "退款原因："+doc.getElementsByTagName("buyer_message").item(i).getFirstChild().getNodeValue());
			}
			if(doc.getElementsByTagName("seller_message").item(i).getFirstChild()!=null){
				map.put("seven", doc.getElementsByTagName("seller_message").item(i).getFirstChild().getNodeValue());
			}
			// refund_state goes under the key `night` and seller_state under `eight`; the map
			// carries exactly those spellings.
			map.put("night", doc.getElementsByTagName("refund_state").item(i).getFirstChild().getNodeValue());
			map.put("eight", doc.getElementsByTagName("seller_state").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * `three` is a literal label plus the zero-based loop index, so the first entry ends in 0, not
	 * 1.
	 */
	public static List<HashMap<String, String>> parseRedPacketList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list2");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("bonus_money").item(i).getFirstChild().getNodeValue());
			map.put("three","个人红包"+String.valueOf(i));
			map.put("one", doc.getElementsByTagName("bonus_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * Four message fields per `list2`, all required to have text, so an empty message_body throws.
	 */
	public static List<HashMap<String, String>> parseMessageList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list2");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("message_time").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("message_title").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("from_member_name").item(i).getFirstChild().getNodeValue());
			map.put("four", doc.getElementsByTagName("message_body").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * brand_class goes under `tv_title` and b_id under `one`.
	 */
	public static List<HashMap<String, String>> parseBrandList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", doc.getElementsByTagName("brand_class").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("b_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * member_id and shop_id have to carry text, while the name and avatar fall back to "".
	 */
	public static List<HashMap<String, String>> parseMemberList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));

		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("member_id", doc.getElementsByTagName("member_id").item(i).getFirstChild().getNodeValue());
			map.put("shop_id", doc.getElementsByTagName("shop_id").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("member_name").item(i).getFirstChild()!=null){
				map.put("member_name", doc.getElementsByTagName("member_name").item(i).getFirstChild().getNodeValue());

			}else{
				map.put("member_name", "");

			}
			if(doc.getElementsByTagName("member_avatar").item(i).getFirstChild()!=null){
				map.put("member_avatar", doc.getElementsByTagName("member_avatar").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("member_avatar", "");
			}

			// total is tested for existence, not emptiness. Records beyond the number of `total`
			// elements take store_rate1 at the same index, so a response with no total tag uses
			// store_rate1 for every record.
			if(doc.getElementsByTagName("total").item(i)!=null){
				map.put("total", doc.getElementsByTagName("total").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("total", doc.getElementsByTagName("store_rate1").item(i).getFirstChild().getNodeValue());
			}
			list.add(map);
		}
		return list;
	}
	/**
	 * Counts `lists` elements, not `list`, and pairs goods_name with goods_pay_price by index.
	 */
	public static List<HashMap<String, String>> parseGoodsPayList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("lists");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("one", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			map.put("two", doc.getElementsByTagName("goods_pay_price").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

	/**
	 * One map per `lists` element, holding only its `value` text under `one`.
	 */
	public static List<HashMap<String, String>> parseValueList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("lists");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("one", doc.getElementsByTagName("value").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}

		return list;
	}


	/**
	 * Several values are stored twice under different keys: goods_name as `four` and `goods_name`,
	 * store_id as `ten` and `store_id`, goods_pay_price as `six` and `goods_price`. goods_commonid
	 * is the only optional field and is omitted when empty.
	 */
	public static List<HashMap<String, String>> parseOrderGoodsList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("lists");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("four", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			map.put("five", doc.getElementsByTagName("goods_image").item(i).getFirstChild().getNodeValue());
			map.put("ten", doc.getElementsByTagName("store_id").item(i).getFirstChild().getNodeValue());
			map.put("six", doc.getElementsByTagName("goods_pay_price").item(i).getFirstChild().getNodeValue());
			map.put("seven", doc.getElementsByTagName("goods_num").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("goods_commonid").item(i).getFirstChild()!=null){

				map.put("goods_commonid", doc.getElementsByTagName("goods_commonid").item(i).getFirstChild().getNodeValue());
			}
			map.put("goods_id", doc.getElementsByTagName("goods_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_name", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			map.put("store_id", doc.getElementsByTagName("store_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_price", doc.getElementsByTagName("goods_pay_price").item(i).getFirstChild().getNodeValue());

			list.add(map);
		}
		return list;
	}

	/**
	 * Builds a map per cart `list` item, each with state "0". Across items it accumulates the
	 * goods_total sum, two encodings of the cart id and quantity pairs, and the shop ids.
	 */
	public static List<HashMap<String, String>> parseCartList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		// These accumulators live across the loop and are written only to the last map. With no
		// `list` elements the result is empty and none of them is emitted.
		double all=0.00;
		String cart_id="";
		String cart_ids="";
		String shop_ids="";
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("two", doc.getElementsByTagName("goods_price").item(i).getFirstChild().getNodeValue());
			map.put("three", doc.getElementsByTagName("goods_num").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("store_name").item(i).getFirstChild()!=null){
				map.put("one", doc.getElementsByTagName("store_name").item(i).getFirstChild().getNodeValue());
			}else{
				map.put("one", "");
			}
			map.put("four", doc.getElementsByTagName("goods_total").item(i).getFirstChild().getNodeValue());
			if(doc.getElementsByTagName("goods_image").item(i).getFirstChild()!=null){
				map.put("five", doc.getElementsByTagName("goods_image").item(i).getFirstChild().getNodeValue());
			}
			map.put("store_id", doc.getElementsByTagName("store_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_name", doc.getElementsByTagName("goods_name").item(i).getFirstChild().getNodeValue());
			map.put("state", "0");
			if(doc.getElementsByTagName("shop_id").item(i).getFirstChild()!=null){
				map.put("shop_id", doc.getElementsByTagName("shop_id").item(i).getFirstChild().getNodeValue());
				// Only non-empty shop ids are appended, each followed by a comma, so the joined
				// string ends in a comma and skips blank shops.
				shop_ids+=doc.getElementsByTagName("shop_id").item(i).getFirstChild().getNodeValue()+",";
			}else{
				map.put("shop_id", "");
			}
			map.put("cart_id", doc.getElementsByTagName("cart_id").item(i).getFirstChild().getNodeValue());
			map.put("goods_id", doc.getElementsByTagName("goods_id").item(i).getFirstChild().getNodeValue());
			// goods_total is parsed with Double.valueOf, so a non-numeric total throws
			// NumberFormatException. The sum is later written with String.valueOf, so 30.0 + 12.5
			// gives "42.5".
			all+=Double.valueOf(doc.getElementsByTagName("goods_total").item(i).getFirstChild().getNodeValue());
			// Builds a URL query fragment in which %5B%5D and %7C are the percent-encodings of []
			// and |. Cart 11 with quantity 2 and cart 12 with quantity 1 yield
			// "&cart_id%5B%5D=11%7C2&cart_id%5B%5D=12%7C1".
			cart_id+="&cart_id%5B%5D="+doc.getElementsByTagName("cart_id").item(i).getFirstChild().getNodeValue()+"%7C"+doc.getElementsByTagName("goods_num").item(i).getFirstChild().getNodeValue();
			// The same pairs unencoded and comma-joined with a trailing comma, here "11|2,12|1,".
			cart_ids+=doc.getElementsByTagName("cart_id").item(i).getFirstChild().getNodeValue()+"|"+doc.getElementsByTagName("goods_num").item(i).getFirstChild().getNodeValue()+",";
			// the last entry also carries the total and the joined cart and shop ids
			if(i==items.getLength()-1){
				map.put("six", String.valueOf(all));
				map.put("seven", cart_id);
				map.put("eight", cart_ids);
				map.put("night", shop_ids);
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Each map holds only the adv_pic value, under `iv_pic`.
	 */
	public static List<HashMap<String, String>> parseAdvList(String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("iv_pic", doc.getElementsByTagName("adv_pic").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}
	/**
	 * Needs a Context to read the R.string.storepicurl resource, which is prepended to each
	 * brand_pic value to form `iv_pic`. The resource is read again for every record.
	 */
	public static List<HashMap<String, String>> parseBrandPicList(Context context,String xml_data) throws Exception{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String,String>>();
		Document doc = builder.parse(new InputSource(new ByteArrayInputStream(xml_data.getBytes())));
		NodeList items = doc.getElementsByTagName("list");
		for (int i = 0; i < items.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("iv_pic", context.getResources().getString(R.string.storepicurl)+doc.getElementsByTagName("brand_pic").item(i).getFirstChild().getNodeValue());
			map.put("one", doc.getElementsByTagName("brand_id").item(i).getFirstChild().getNodeValue());
			list.add(map);
		}
		return list;
	}

}
