/*
 * Handles the friend list response for FriendSelectFragment. The friedList field is parsed into
 * maps and appended to the fragment's friends list, and then the adapter is refreshed. Parse
 * errors and request failures both show the content_faile message while the fragment still has an
 * activity.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import org.json.JSONObject;

class FriendListCallback extends HttpCallback {
    final FriendSelectFragment owner;

    FriendListCallback(FriendSelectFragment friendselectfragment) {
        super();
        owner = friendselectfragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        try {
            owner.friends.addAll(JsonUtils.jsonToMapList((new JSONObject(s)).getString("friedList")));
            owner.adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            // Nothing is added when parsing fails, because addAll only runs after the whole array
            // has been converted.
            exception.printStackTrace();
            if (owner.getActivity() != null) Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        if (owner.getActivity() != null) Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
