/*
 * Handles the two kinds of account request that WithdrawFragment.requestAccount sends, chosen by
 * the method string. Type "1" reads JSON and shows one toast when resultcode is "200" and another
 * toast otherwise. Type "2" parses a bank list from XML and replaces accountList's contents with
 * it. Any other type leaves the response unused.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import org.json.JSONObject;

class WithdrawAccountCallback extends HttpCallback {
	final WithdrawFragment fragment;

	WithdrawAccountCallback(WithdrawFragment f1, String method) {
		fragment = f1;
		type = method;
	}

	/**
	 * Copied from requestAccount's method argument.
	 */
	private final String type;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		if (type.equals("1")) {
			try {
				JSONObject json = new JSONObject(content);
				if (json.getString("resultcode").equals("200")) {
					Toast.makeText(fragment.getActivity(), "注册成功", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(fragment.getActivity(), "用户名已经注册，请重试",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (type.equals("2")) {
			try {
				int oldCount = fragment.accountList.size();
				fragment.accountList
						.addAll(XmlResponseParser.parseBankList(content));
				// Swaps contents in place so accountList keeps the same object: new rows are
				// appended, then the old prefix is removed. With 3 old rows and 2 parsed, the list
				// grows to 5 and then shrinks to the 2 new ones. If parsing throws, nothing has
				// been added yet and the old rows stay.
				fragment.accountList.subList(0, oldCount).clear();
				fragment.accountAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
				if (fragment.getActivity() != null) {
					Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
