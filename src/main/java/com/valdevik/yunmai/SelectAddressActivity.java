/*
 * Shows a fixed list of areas with a letter sidebar for jumping through it. The areas are parsed
 * from an embedded XML string and sorted with PinyinComparator. onCreate builds the list and wires
 * the sidebar to onLetterTouched. That method finds the first entry whose pinyin starts with the
 * touched letter, scrolls there and briefly shows the letter in a hint view. HideLetterRunnable,
 * posted through the activity's handler, hides the hint again.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ContactAdapter;
import com.valdevik.yunmai.tool.PinyinComparator;
import com.valdevik.yunmai.tool.UserInfo;
import com.valdevik.yunmai.tool.XmlResponseParser;
import com.valdevik.yunmai.view.MyLetterView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SelectAddressActivity extends Activity implements
		MyLetterView.LetterTouchListener {
	private ImageView backButton;

	private ListView listView;

	private MyLetterView letterView;
	private TextView letterHint;
	/**
	 * One shared instance, so removeCallbacks in onLetterTouched can cancel a hide that an earlier
	 * touch posted.
	 */
	private HideLetterRunnable hideLetterTask = new HideLetterRunnable();

	List<HashMap<String, String>> mapList;
	String currentLetter;
	List<UserInfo> displayList;
	List<UserInfo> areaList;
	ContactAdapter adapter;

	/**
	 * In this class it is used only to post and cancel hideLetterTask.
	 */
	private Handler handler = new SelectAddressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_contacts);
		backButton = (ImageView) findViewById(R.id.home_contacts_back);
		listView = (ListView) findViewById(R.id.lvShow);
		letterHint = (TextView) findViewById(R.id.tvLetter);
		letterHint.setVisibility(View.INVISIBLE);
		displayList = new ArrayList<UserInfo>();
		// The adapter holds displayList itself, so adding to that list and calling
		// notifyDataSetChanged is enough to refresh the rows.
		adapter = new ContactAdapter(SelectAddressActivity.this, displayList);
		listView.setAdapter(adapter);
		letterView = (MyLetterView) findViewById(R.id.myView);
		letterView.setOnTouchingLetterChangedListener(this);
		backButton.setOnClickListener(new AddressCancelListener(this));
		listView.setOnItemClickListener(new AddressSelectListener(this));
		try {
			// Each list element carries an area id, name, parent id, sort value and depth.
			String xmlString = "<p><list><area_id>40</area_id><area_name>天津市</area_name><area_parent_id>2</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>90</area_id><area_name>晋中市</area_name><area_parent_id>4</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>129</area_id><area_name>延边朝鲜族自治州</area_name><area_parent_id>7</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>39</area_id><area_name>上海市</area_name><area_parent_id>9</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>175</area_id><area_name>杭州市</area_name><area_parent_id>11</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>186</area_id><area_name>合肥市</area_name><area_parent_id>12</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>211</area_id><area_name>宁德市</area_name><area_parent_id>13</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>218</area_id><area_name>赣州市</area_name><area_parent_id>14</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>275</area_id><area_name>长沙市</area_name><area_parent_id>18</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>289</area_id><area_name>广州市</area_name><area_parent_id>19</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>291</area_id><area_name>深圳市</area_name><area_parent_id>19</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>294</area_id><area_name>佛山市</area_name><area_parent_id>19</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>305</area_id><area_name>东莞市</area_name><area_parent_id>19</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>306</area_id><area_name>中山市</area_name><area_parent_id>19</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>469</area_id><area_name>海西蒙古族藏族自治州</area_name><area_parent_id>29</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list><list><area_id>481</area_id><area_name>巴音郭楞蒙古自治州</area_name><area_parent_id>31</area_parent_id><area_sort>0</area_sort><area_deep>2</area_deep></list></p>";
			UserInfo[] infos = XmlResponseParser.parseAreaEntries(xmlString);
			// Sorting before the list is filled lets findPositionByPrefix take the first prefix
			// match as the start of that letter's group.
			Arrays.sort(infos, new PinyinComparator());
			// Arrays.asList is a fixed-size view of the array; addAll copies its entries into the
			// growable displayList.
			List<UserInfo> infolist = Arrays.asList(infos);
			displayList.addAll(infolist);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			// If parsing fails, the list stays empty and the screen still opens.
			e.printStackTrace();
		}
	}

	private class HideLetterRunnable implements Runnable {

		@Override
		public void run() {
			letterHint.setVisibility(View.GONE);
		}

	}

	@Override
	public void onLetterTouched(String letter) {
		// findPositionByPrefix falls back to 0 rather than a negative value, so a letter with no
		// matching entry still shows the hint and scrolls to the top.
		if (findPositionByPrefix(letter) > 0
				|| findPositionByPrefix(letter) == 0) {
			letterHint.setText(letter);
			letterHint.setVisibility(View.VISIBLE);
			// Cancelling before reposting keeps the hint visible while the finger moves across
			// letters, and hides it one second after the last touch.
			handler.removeCallbacks(hideLetterTask);
			handler.postDelayed(hideLetterTask, 1000);
			int position = findPositionByPrefix(letter);
			if (position != -1) {
				listView.setSelection(position);
			}
		}
	}

	/**
	 * Linear scan for the first entry whose getPy value starts with prefix, case-sensitively. E.g.
	 * with values beijing, guangzhou, shanghai, prefix s gives 2. Prefix x runs i up to 3, which
	 * equals the size, so i is reset to 0.
	 */
	public int findPositionByPrefix(String prefix) {
		int i = 0;
		for (; i < displayList.size(); i++) {
			if (displayList.get(i).getPy().startsWith(prefix)) {
				break;
			}
		}
		// no entry starts with the prefix: fall back to the first one
		if (i == displayList.size()) {
			i = 0;
		}
		Log.i("coder", "i" + i + displayList.get(i));
		return i;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Push and analytics sessions are paired with the calls in onPause, so each resume has a
		// matching pause.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}
}
