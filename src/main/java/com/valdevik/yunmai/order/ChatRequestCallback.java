/*
 * Handles each ChatFragment reply; the type string fixed by the caller decides where new rows go
 * and what onFinish restores, while isShown keeps already shown ids out of owner.messages.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 聊天请求的返回：把 "list" 里没有显示过的消息加入列表。
 * what: "0"/"1" 最新消息，"2" 发送，"3" 更早的记录（加在最前面）
 */
class ChatRequestCallback extends HttpCallback {
    final ChatFragment owner;
    private final String what;

    ChatRequestCallback(ChatFragment owner, String what) {
        this.owner = owner;
        this.what = what;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        try {
            JSONObject object = new JSONObject(s);
            // Cleared only after the send reply parses as JSON, so on failure the typed text stays
            // for another try.
            if (what.equals("2")) {
                owner.inputEdit.setText("");
            }
            // A missing "list" or a literal "[]" leaves messages, adapter and scroll position
            // untouched.
            if (object.has("list") && !object.getString("list").equals("[]")) {
                int insertAt = 0;
                for (HashMap<String, String> row : JsonUtils.jsonToMapList(object.getString("list"))) {
                    if (!isShown(row.get("id"))) {
                        // For type 3, insertAt counts up from 0, so older rows keep server order
                        // at the front: rows A,B land at 0 and 1 ahead of existing ones; other
                        // types append.
                        owner.messages.add(what.equals("3") ? insertAt++ : owner.messages.size(), row);
                    }
                }
                owner.chatAdapter.notifyDataSetChanged();
                // History loads keep the current position; other loads jump to the newest message.
                if (!what.equals("3")) {
                    owner.listView.setSelection(owner.messages.size() - 1);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Linear scan of all shown messages; a null id never matches, so rows without an id are always
     * added.
     */
    private boolean isShown(String id) {
        for (HashMap<String, String> message : owner.messages) {
            if (id != null && id.equals(message.get("id"))) {
                return true;
            }
        }
        return false;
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
        // onFinish runs after success or failure, so the button is re-enabled even when sending
        // fails.
        if (what.equals("2")) {
            owner.sendButton.setEnabled(true);
            owner.sendButton.setText("发送");
        } else if (what.equals("3")) {
            owner.listView.onRefreshComplete();
        }
    }
}
