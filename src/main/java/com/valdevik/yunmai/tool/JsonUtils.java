/*
 * Converts org.json data into Java lists. The three map-list methods take the key set of one
 * sample element of an array (the first or the last) and build, for every element, a HashMap with
 * exactly those keys and string values. jsonToStringList collects the values of one object
 * instead. Each method returns null when parsing fails. The array methods also return null when
 * index 0 is null or the array is empty, because isNull reports a missing index as null.
 */
package com.valdevik.yunmai.tool;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Json 转换帮助类
 * 
 * 
 */

public class JsonUtils {
	/**
	 * Keys missing from an element map to "", and keys that appear only in later elements are
	 * dropped. Any element that is not an object aborts the whole conversion with null.
	 */
	public static ArrayList<HashMap<String, String>> jsonToMapList(
			String jsonData) {
		ArrayList<HashMap<String, String>> dataList = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonData);

			// An empty array or a JSON null first element yields null rather than an empty list.
			if (!jsonArray.isNull(0)) {

				JSONObject jsonObject = jsonArray.getJSONObject(0); // 取第一个JSON数据

				ArrayList<Object> titles = new ArrayList<Object>();

				Iterator<?> it = jsonObject.keys();
				int j = 0;
				while (it.hasNext()) { // 循环得到key
					// j always equals the list size, so this simply appends the keys in iterator
					// order.
					titles.add(j, it.next());
					j++;
				}

				dataList = new ArrayList<HashMap<String, String>>();

				// 把jsonArray转换成List
				for (int i = 0; i < jsonArray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					for (int k = 0; k < titles.size(); k++) {

						// The lookup key has "\r\n" replaced by "," while the map key keeps the
						// original text, so a key "a\r\nb" is stored under its original name but
						// read from "a,b" in each element.
						if (!jsonArray.getJSONObject(i).has(
								titles.get(k).toString().replace("\r\n", ","))) {
							map.put(titles.get(k).toString(),
									"");

						} else {
							map.put(titles.get(k).toString(),
									jsonArray
											.getJSONObject(i)
											.getString(
													titles.get(k).toString()
															.replace("\r\n",
																	",")));
						}

					}

					dataList.add(map);
				}
			}// end if判断是否为空
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("json", "json转list出错.");
			dataList = null;
		}
		return dataList;
	}

	/**
	 * Works like jsonToMapList except that the key set comes from the last element and optString
	 * supplies "" for absent keys. The emptiness check still looks at index 0, so the array [null,
	 * {"a":1}] yields null.
	 */
	public static ArrayList<HashMap<String, String>> jsonToMapListUsingLast(
			String jsonData) {
		ArrayList<HashMap<String, String>> dataList = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonData);

			if (!jsonArray.isNull(0)) {

				// For a one-element array this is the same object as index 0.
				JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length()-1); // 取最后一个JSON数据

				ArrayList<Object> titles = new ArrayList<Object>();

				Iterator<?> it = jsonObject.keys();
				int j = 0;
				while (it.hasNext()) { // 循环得到key
					titles.add(j, it.next());
					j++;
				}

				dataList = new ArrayList<HashMap<String, String>>();

				// 把jsonArray转换成List
				for (int i = 0; i < jsonArray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					for (int k = 0; k < titles.size(); k++) {
						map.put(titles.get(k).toString(),
								jsonArray
										.getJSONObject(i)
										.optString(
												titles.get(k).toString()
														.replace("\r\n", ","), ""));
					}

					dataList.add(map);
				}
			}// end if判断是否为空
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("json", "json转list出错.");
			dataList = null;
		}
		return dataList;
	}
	
	//json转list方法2
	public static ArrayList<String> jsonToStringList(String jsonData){
		ArrayList<String> jsonStringList  = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			jsonStringList = new ArrayList<String>();
			Iterator<String> iterator = jsonObject.keys();
			int j = 0;
			while (iterator.hasNext()) {
				jsonStringList.add(j, jsonObject.getString(iterator.next()));
				j++;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("json", "json转list出错.");
			jsonStringList = null;
		}
		return jsonStringList;
	}

	/**
	 * Same conversion as jsonToMapListUsingLast's inner loop but keyed on the first element of an
	 * already parsed array. jsonArray must be non-null, because only JSONException is caught.
	 */
	public static ArrayList<HashMap<String, String>> jsonArrayToMapList(
			JSONArray jsonArray) {
		ArrayList<HashMap<String, String>> dataList = null;
		try {
			if (!jsonArray.isNull(0)) {

				JSONObject jsonObject = jsonArray.getJSONObject(0); // 取第一个JSON数据

				ArrayList<Object> titles = new ArrayList<Object>();

				Iterator<?> it = jsonObject.keys();
				int j = 0;
				while (it.hasNext()) { // 循环得到key
					titles.add(j, it.next());
					j++;
				}

				dataList = new ArrayList<HashMap<String, String>>();

				// 把jsonArray转换成List
				for (int i = 0; i < jsonArray.length(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					for (int k = 0; k < titles.size(); k++) {
						map.put(titles.get(k).toString(),
								jsonArray
										.getJSONObject(i)
										.optString(
												titles.get(k).toString()
														.replace("\r\n", ","), ""));
					}

					dataList.add(map);
				}
			}// end if判断是否为空
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("json", "json转list出错.");
			dataList = null;
		}
		return dataList;
	}

}
