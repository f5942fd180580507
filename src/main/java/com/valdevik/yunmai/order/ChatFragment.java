/*
 * Runs a chat screen with one member. It loads recent messages, sends typed messages, fetches
 * older history on pull-to-refresh, and starts a background polling thread. All network work goes
 * through sendRequest, whose what code selects the parameters: 1 for the initial load, 0 for a
 * poll, 2 to send inputEdit's text, and 3 to fetch messages older than the top one. Each response
 * goes to ChatRequestCallback along with the same code. ChatHandler turns any message it receives
 * into a code 0 request.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.FacePicAdapter;
import com.valdevik.yunmai.adapter.MessageAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.Emoticons;
import com.valdevik.yunmai.tool.MyRefreshListView;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天界面
 */
public class ChatFragment extends NavigationFragment {

    MyRefreshListView listView;
    EditText inputEdit;
    Button sendButton;
    ImageButton emojiButton;
    /**
     * messages backs the chat adapter, and its first entry's id is sent as topid when older
     * history is requested.
     */
    List<HashMap<String, String>> messages, history;
    GridView emojiGrid;
    int[] emojiIcons;
    String[] emojiNames;
    ArrayList pending;

    MessageAdapter chatAdapter;

    String memberId = "", topId = "";
    String shopName = "";
    /**
     * Set to false only in onDestroy.
     */
    public boolean active = true;
    /**
     * Any message delivered to this handler triggers a poll request through sendRequest("0").
     */
    Handler handler = new ChatHandler(this);

    private Thread pollThread;

    private String pendingText;
    private String pendingName;
    private String pendingId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat_detailed, null);

        // The member id comes from the "two" argument, so the fragment must be created with
        // arguments or this line throws.
        memberId = getArguments().getString("two");
        shopName = getArguments().getString("shop_name");

        messages = new ArrayList<>();
        history = new ArrayList<>();
        listView = (MyRefreshListView) view.findViewById(R.id.list);
        pending = new ArrayList();
        emojiGrid = (GridView) view.findViewById(R.id.gv_view);

        emojiIcons = Emoticons.drawables;
        emojiNames = Emoticons.codes;

        inputEdit = (EditText) view.findViewById(R.id.ed_comments);
        sendButton = (Button) view.findViewById(R.id.btn_comments);

        chatAdapter = new MessageAdapter(getActivity(), messages, new ChatMessageCallback(this));
        listView.setAdapter(chatAdapter);

        listView.setonRefreshListener(new ChatRefreshListener(this));

        // The initial load sends isInit=1.
        sendRequest("1", "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=getRecentMsgList&app_name=android");
        sendButton.setOnClickListener(new ChatSendClickListener(this));

        // 把轮询请求作为一个线程来运行
        pollThread = new Thread(new ChatPollRunnable(this));
        // The thread starts on each view creation. onDestroy does not interrupt it; it only sets
        // active to false.
        pollThread.start();

        FacePicAdapter facePicAdapter = new FacePicAdapter(getActivity(), emojiIcons, emojiNames);
        emojiGrid.setAdapter(facePicAdapter);
        emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));

        emojiButton = (ImageButton) view.findViewById(R.id.chatting_biaoqing_btn);
        emojiButton.setOnClickListener(new EmojiPanelToggleListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    void sendRequest(String what, String url) {

        RequestParams requestParams = new RequestParams();

        // Codes 1 and 0 build the same parameters and differ only in the isInit value.
        if (what.equals("1")) {

            requestParams.put("member_id", memberId);
            requestParams.put("isInit", what);

        } else if (what.equals("0")) {

            requestParams.put("member_id", memberId);
            requestParams.put("isInit", what);

        } else if (what.equals("2")) {

            // Empty input shows a toast and returns before any request, leaving the send button
            // enabled.
            if (inputEdit.getText().toString().equals("")) {

                Toast.makeText(getActivity(), "请完善信息在提交", Toast.LENGTH_SHORT).show();
                return;
            }

            // The button is disabled and relabelled while sending, and nothing in this method
            // enables it again.
            sendButton.setEnabled(false);
            sendButton.setText("正在发送...");
            requestParams.put("member_id", memberId);

            // Without a shop name, the nickname comes from PrefsUtil.getString2 with an empty
            // default.
            if (shopName.equals("")) {

                requestParams.put("nickname", PrefsUtil.getString2(getActivity(), ""));
            } else {

                requestParams.put("nickname", shopName);
            }
            requestParams.put("t_msg", inputEdit.getText().toString());

        } else if (what.equals("3")) {

            requestParams.put("member_id", memberId);

            // With no messages loaded, no topid is sent and the request carries only member_id.
            if (messages.size() != 0) {

                topId = messages.get(0).get("id");
                requestParams.put("topid", topId);
            }
        }

        // An unrecognised code still sends a request, with empty parameters.
        ShopApi.requestPost(getActivity(), url, requestParams, new ChatRequestCallback(this, what));
    }
}
