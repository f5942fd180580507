/*
 * An animation listener that acts only when the animation ends, so the content stays on screen
 * while the collapse plays and is removed afterwards; the start and repeat callbacks do nothing.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdevik.webapp.R;

/**
 * 收起动画结束后隐藏内容，图标换回向下箭头（与 YunMessageToggleListener 的展开相反）
 */
class ColloaSubListener implements Animation.AnimationListener {
    final YunMessageAdapter adapter;
    private final LinearLayout content;
    private final ImageView icon;

    ColloaSubListener(YunMessageAdapter adapter, LinearLayout content, ImageView icon) {
        this.adapter = adapter;
        this.content = content;
        this.icon = icon;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden content also gives up its space in the layout.
        content.setVisibility(View.GONE);
        icon.setBackgroundResource(R.drawable.message_down);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
