/*
 * Loads an article into HelpFragment's web view from a JSON reply, or shows an error toast on
 * failure. Success, failure and finish each call fragment.showContent() to swap the loading layout
 * for the web view, except when success finds the activity gone.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ArticleCallback extends HttpCallback {

	ArticleCallback(HelpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);

		// A detached or finishing fragment has no activity to draw into, so the response is
		// dropped.
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}

		fragment.showContent();
		String content = null;
		try {
			JSONObject object = new JSONObject(t);
			// If the body lacks article or article_content, the exception leaves content null and
			// nothing is loaded, so the web view shows empty.
			content = object.getJSONObject("article").getString("article_content");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (content != null) {
			// The inline style stretches every img to the web view's width so wide pictures in the
			// article don't overflow.
			String text = "<html><style>img{width:100%;}</style><body>" + content + "</body></html>";
			fragment.webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
		}
	}

	@Override
	public void onFailure(Throwable error, String strMsg) {
		super.onFailure(error, strMsg);
		if (fragment.getActivity() != null) {
			fragment.showContent();
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		fragment.showContent();
	}

	final HelpFragment fragment;
}
