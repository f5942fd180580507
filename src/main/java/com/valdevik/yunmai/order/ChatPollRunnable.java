/*
 * The loop rechecks owner.active after each 5-second sleep, so no message is posted once the
 * screen stops; an interrupt ends the thread at once.
 */
package com.valdevik.yunmai.order;

/**
 * 轮询：界面存在期间每 5 秒通知 ChatHandler 拉取最新消息
 */
class ChatPollRunnable implements Runnable {
    final ChatFragment owner;

    ChatPollRunnable(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.active) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
            if (owner.active) {
                owner.handler.sendEmptyMessage(0);
            }
        }
    }
}
