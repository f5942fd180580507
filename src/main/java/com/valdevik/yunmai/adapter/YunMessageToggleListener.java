/*
 * Opens or closes one message row when its show area is clicked, finding the row's views through
 * the holder tagged on the clicked view.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.webapp.R;

class YunMessageToggleListener implements View.OnClickListener {
    final YunMessageAdapter adapter;

    YunMessageToggleListener(YunMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        YunMessageAdapter.YunMessageViewHolder holder = (YunMessageAdapter.YunMessageViewHolder) v.getTag();
        // GONE means closed, so swap the icon and make the content visible as it slides in.
        // Otherwise this method only starts the collapse animation.
        if(holder.contentLayout.getVisibility() == View.GONE){
            holder.showIcon.setBackgroundResource(R.drawable.message_up);
            adapter.expand(holder.contentParentLayout, holder.contentLayout);
            holder.contentLayout.setVisibility(View.VISIBLE);
        }else{
            adapter.collapseWithIcon(holder.contentParentLayout, holder.contentLayout, holder.showIcon);
        }
    }
}
