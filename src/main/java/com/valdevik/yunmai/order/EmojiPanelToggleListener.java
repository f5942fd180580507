/*
 * Flips the emoji grid between VISIBLE and GONE; an INVISIBLE grid counts as hidden and becomes
 * VISIBLE.
 */
package com.valdevik.yunmai.order;

import android.view.View;

/**
 * 显示或隐藏表情面板
 */
class EmojiPanelToggleListener implements View.OnClickListener {
    final ChatFragment owner;

    EmojiPanelToggleListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.emojiGrid.setVisibility(owner.emojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
