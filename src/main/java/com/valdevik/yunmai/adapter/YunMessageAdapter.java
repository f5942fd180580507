/*
 * Shows messages, one row per map in records, reading "message_body", "message_title",
 * "message_update_time" and "from_member_name". Rows are reused through a view holder kept in each
 * row's tag. The same holder is tagged on the row's toggle area, so a YunMessageToggleListener can
 * find the row's views on click. That listener calls back into expand and collapseWithIcon to
 * animate the content.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class YunMessageAdapter extends BaseAdapter {
    private Activity activity;
    private List<HashMap<String,String>> records;

    public YunMessageAdapter(Activity activity,List<HashMap<String,String>> records){
        this.records = records;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class YunMessageViewHolder {
        public TextView typeView;
        public TextView commissionView;
        public TextView timeView;
        public TextView contentView;
        public ImageView showIcon;
        public LinearLayout showLayout;
        public LinearLayout contentParentLayout;
        public LinearLayout contentLayout;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YunMessageViewHolder holder = null;

        // On first use of a row, inflate it and look up its views once. Storing the holder in the
        // tag lets later calls with this convertView skip findViewById.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_yun_message, null);
            holder = new YunMessageViewHolder();
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.showIcon = (ImageView) convertView.findViewById(R.id.item_yun_message_iv_show);
            holder.showLayout = (LinearLayout) convertView.findViewById(R.id.item_yun_message_layout_show);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.item_yun_message_layout_contant);
            holder.contentParentLayout = (LinearLayout) convertView.findViewById(R.id.item_yun_message_layout_contant_parent);

            convertView.setTag(holder);
        } else {
            holder = (YunMessageViewHolder) convertView.getTag();
        }

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // the message body arrives with escaped angle brackets
        String content=records.get(position).get("message_body").replaceAll("&lt;","<").replaceAll("&gt;",">");
        // Html.fromHtml parses the markup, but concatenating the result with a String keeps only
        // its plain text, so the tags are dropped.
        content="\t\t"+Html.fromHtml("<html><head> </head><body> <div>"+content+"</div> </body></html>");
        // Here tv_time holds the title and body, and tv_commission gets the date, so the view
        // names do not match what they show.
        holder.timeView.setText("标题："+records.get(position).get("message_title")+"\n\n" +content);
        // update time is given in seconds
        String time=sdf.format(new Date(Long.parseLong(records.get(position).get("message_update_time"))*1000));
        // The multiplication is done in long arithmetic, so "90" becomes 90000 ms. A missing or
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        holder.commissionView.setText(time);
        holder.contentView.setText(records.get(position).get("message_title"));
        holder.typeView.setText(records.get(position).get("from_member_name"));

        // Tagging the toggle area with the holder lets the listener reach this row's views. Each
        // bind attaches a new listener, which replaces the previous one.
        holder.showLayout.setTag(holder);
        holder.showLayout.setOnClickListener(new YunMessageToggleListener(this));

        return convertView;
    }

    /**
     * Slides the content down from one of its own heights above into place over 1000 ms, and fades
     * it from 20% to full opacity over 2000 ms. AnimationSet(true) makes both parts share one
     * interpolator.
     */
    final void expand(LinearLayout viewLayout, LinearLayout contant){
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, -1f,Animation.RELATIVE_TO_SELF,0f);
        translateAnimation.setDuration(1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f,1.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        contant.startAnimation(animationSet);
    }
    /**
     * Slides the content up by its own height over 1000 ms with the same 2000 ms fade as expand.
     * ColloaSubListener, attached to the translate part, receives the content layout and the icon.
     */
    final void collapseWithIcon(LinearLayout viewLayout, LinearLayout contant,final ImageView icon){
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,-1f);
        translateAnimation.setDuration(1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f,1.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        translateAnimation.setAnimationListener(new ColloaSubListener(this, contant, icon));
        contant.startAnimation(animationSet);
    }

}
