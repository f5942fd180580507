/*
 * Turns every message delivered to it into a poll request on ChatFragment, ignoring the message
 * contents.
 */
package com.valdevik.yunmai.order;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler {

	final ChatFragment chatFragment;

	ChatHandler(ChatFragment chatFragment) {
		this.chatFragment = chatFragment;
	}

	@Override
    public void handleMessage(Message msg) {
        // Code 0 sends isInit=0, marking this as a repeat fetch rather than the first load.
        this.chatFragment.sendRequest("0",
                "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=getRecentMsgList&app_name=android");
    }
}
