/*
 * On pull-to-refresh, sends a type 3 request to getLogMsgList; ChatRequestCallback puts those rows
 * at the front and calls onRefreshComplete when done.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.tool.MyRefreshListView;

/**
 * 下拉加载更早的聊天记录
 */
class ChatRefreshListener implements MyRefreshListView.OnRefreshListener {
    final ChatFragment owner;

    ChatRefreshListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.sendRequest("3", "http://www.shop.example/maishop/index.php?act=maimai_chat&op=index&fn=getLogMsgList&app_name=android");
    }
}
