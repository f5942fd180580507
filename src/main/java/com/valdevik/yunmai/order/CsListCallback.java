/*
 * Handles the online customer-service list response for ChatSelectFragment. On success it parses
 * the JSON, appends the csList array as maps to the fragment's dataList and refreshes the adapter.
 * A parse error or a request failure shows the content_faile message, but only while the fragment
 * still has an activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import org.json.JSONObject;

class CsListCallback extends HttpCallback {
    final ChatSelectFragment owner;

    CsListCallback(ChatSelectFragment chatselectfragment) {
        super();
        owner = chatselectfragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        try {
            // Appends to whatever dataList already holds. onCreateView starts the list empty.
            owner.dataList.addAll(JsonUtils.jsonToMapList((new JSONObject(s)).getString("csList")));
            owner.adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
            // getActivity returns null once the fragment is detached, and then the toast is
            // skipped.
            if (owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
