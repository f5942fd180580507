/*
 * Handles the points response. It reads member_points into the score label and appends the list
 * rows to ScoreFragment's items behind the placeholder. Unlike RecordCallback, a parse error here
 * also shows the content_faile toast, as a network failure does, and in both cases only while the
 * fragment has an activity.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class ScoreCallback extends HttpCallback {
	final ScoreFragment fragment;

	ScoreCallback(ScoreFragment f1) {
		fragment = f1;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			JSONObject json = new JSONObject(content);
			// The score is set before the list is parsed, so a bad list still leaves the new score
			// on screen.
			fragment.scoreView.setText(json.getString("member_points"));
			ArrayList<HashMap<String, String>> pArrayList = JsonUtils
					.jsonToMapList(json.getString("list"));
			// Appended after the placeholder row, then redrawn.
			fragment.items.addAll(pArrayList);
			fragment.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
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
		// The spinner is hidden when the request starts.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
