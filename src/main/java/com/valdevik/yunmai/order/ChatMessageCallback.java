/*
 * Adapts ShareTarget for chat: share is a no-op, and onError reuses the send path by placing the
 * title in inputEdit before the type 2 addMsg request, whose reply then clears the box.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

/**
 * 点击客服消息里的问题链接：把问题标题作为消息发出
 */
class ChatMessageCallback implements ShareTarget {
    final ChatFragment owner;

    ChatMessageCallback(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void share(Context context, String content, String fromUrl, String toUrl, String tag) {
    }

    @Override
    public void onError(String title) {
        owner.inputEdit.setText(title);
        owner.sendRequest("2", "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=addMsg&app_name=android");
    }
}
