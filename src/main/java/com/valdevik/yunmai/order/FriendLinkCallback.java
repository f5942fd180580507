/*
 * Feeds FriendLinkFragment from the friend list reply: onStart shows the progress bar, success or
 * failure hides it, and on success the JSON "list" becomes rows appended to friendList before the
 * adapter is notified.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FriendLinkCallback extends HttpCallback{
    final FriendLinkFragment fragment;

    FriendLinkCallback(FriendLinkFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // Hidden before parsing, so it stays hidden even when parsing fails.
        fragment.progressBar.setVisibility(View.GONE);
        try {

                JSONObject jsonObject=new JSONObject(content);
                    ArrayList<HashMap<String,String>> list=JsonUtils.jsonToMapList(jsonObject.getString("list"));
                    fragment.friendList.addAll(list);
                    fragment.adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // Only a JSONException (bad body or missing "list") shows the toast; any other
            // exception is only printed.
            if (e instanceof JSONException && fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        fragment.progressBar.setVisibility(View.GONE);

        // getActivity() returns null once detached, so the toast is skipped then.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

            fragment.progressBar.setVisibility(View.VISIBLE);

    }



}
