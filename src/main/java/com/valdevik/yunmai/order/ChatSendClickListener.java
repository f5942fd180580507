/*
 * Triggers the owner's type 2 request to addMsg; ChatRequestCallback clears the input and restores
 * the button when it finishes.
 */
package com.valdevik.yunmai.order;

import android.view.View;

/**
 * 发送聊天消息
 */
class ChatSendClickListener implements View.OnClickListener {
    final ChatFragment owner;

    ChatSendClickListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.sendRequest("2", "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=addMsg&app_name=android");
    }
}
