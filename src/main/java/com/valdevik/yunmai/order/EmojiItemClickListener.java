/*
 * Inserts the tapped emoji code, emojiNames[position], into the chat input.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击表情：把表情代码插入输入框的光标处
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final ChatFragment owner;

    EmojiItemClickListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSelectionStart gives -1 when there is no selection, so Math.max clamps it and the
        // code goes at the start.
        owner.inputEdit.getText().insert(Math.max(0, owner.inputEdit.getSelectionStart()), owner.emojiNames[position]);
    }
}
