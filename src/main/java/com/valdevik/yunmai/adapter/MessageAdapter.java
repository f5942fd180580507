/*
 * Renders a chat conversation, one row per message map, choosing a side and format from its keys.
 * A map with no "f_name" is a service message, rendered as HTML on side A with its links rerouted
 * to LinkSpan. Otherwise side A shows messages whose "f_id" differs from the stored "member_id",
 * and side B shows the user's own. Bracketed text in those messages goes through ExpressionUtils.
 * Clicking a rerouted link passes a title string to the ShareTarget given at construction.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.ExpressionUtils;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Activity activity;
    private List<HashMap<String, String>> data;
    /**
     * Passed as the pattern argument to ExpressionUtils.buildExpressionText for messages
     * containing brackets.
     */
    String linkPattern = "[a-z]{1,8}|[a-z]{1,7}|[a-z]{1,6}|[a-z]{1,5},[a-z]{1,3}|[a-z]{1,4}|[a-z]{1,2}";

    ShareTarget listener;

    public MessageAdapter(Activity activity, List<HashMap<String, String>> data, ShareTarget listener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; callers index data directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and a new holder, so hiding one side never leaks into
        // another row through recycling.
        convertView = activity.getLayoutInflater().inflate(R.layout.item_detailed, null);
        MessageViewHolder messageViewHolder = new MessageViewHolder();
        messageViewHolder.messageA = (TextView) convertView.findViewById(R.id.messageA);
        messageViewHolder.dateA = (TextView) convertView.findViewById(R.id.dateA);
        messageViewHolder.messageB = (TextView) convertView.findViewById(R.id.messageB);
        messageViewHolder.dateB = (TextView) convertView.findViewById(R.id.dateB);
        messageViewHolder.layoutB = (LinearLayout) convertView.findViewById(R.id.layoutB);
        messageViewHolder.layoutA = (LinearLayout) convertView.findViewById(R.id.layoutA);
        messageViewHolder.avatarA = (ImageView) convertView.findViewById(R.id.iv_a);
        messageViewHolder.avatarB = (ImageView) convertView.findViewById(R.id.iv_b);
        convertView.setTag(messageViewHolder);
        /**客服信息*/
        if (data.get(position).get("f_name") == null) {
            messageViewHolder.layoutB.setVisibility(View.GONE);
            // Wrapping t_msg in an html/body shell lets Html.fromHtml parse it, turning any
            // anchors into URLSpan ranges in the resulting text.
            messageViewHolder.messageA.setText(Html.fromHtml("<html><head> </head><body>" + data.get(position).get("t_msg") + "</body></html>"));
            // Without a movement method, the spans in the TextView would not respond to taps.
            messageViewHolder.messageA.setMovementMethod(LinkMovementMethod.getInstance());

            // Fixed HTML used only as the source of link titles; it is never displayed. Its anchor
            // texts are matched to the message's links by order.
            String invalidHtml = "亲，我是易购哥，很高兴为您服务喔！<br/>以下是您关心的吗：<br/>" +
                    "<a href=\"#\" class=\"question\" title=\"如何设置发货\">如何设置发货?</a><br/>" +
                    "<a href=\"#\" class=\"question\" title=\"如何申请品牌\">如何申请品牌?</a><br/>" +
                    "<a href=\"#\" class=\"question\" title=\"如何发布商品\">如何发布商品?</a><br/>" +
                    "<a href=\"#\" class=\"question\" title=\"发布商品的时候选择品牌没有看到我的品牌怎么办\">发布商品的时候选择品牌没有看到我的品牌怎么办?</a><br/>" +
                    "<a href=\"#\" class=\"question\" title=\"如何提现\">如何提现?</a><br/>" +
                    "<a href=\"#\" class=\"question\" title=\"如何设置库存警报\">如何设置库存警报?</a><br/>" +
                    "如果不是以上问题，你也可以输入关键词(关键词尽量简短)提问喔，或点击这里<a class=\"question\" href=\"index.php?act=article&amp;op=article&amp;ac_id=2\">进入易购帮助中心</a>获得更全面帮助哦~ ";

            String linkTitles[] = AppUtils.extractLinkTexts(invalidHtml);

            CharSequence text = messageViewHolder.messageA.getText();

            // Adds 2 pixels of extra spacing and doubles the line height multiplier.
            messageViewHolder.messageA.setLineSpacing(2.0f,2.0f);

            // Html.fromHtml normally yields a Spanned; the check guards the cast below for the
            // case where the TextView holds plain text.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) messageViewHolder.messageA.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);


                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Clearing all spans removes the original URLSpans and any other formatting from
                // fromHtml, so only the LinkSpans added below remain on the link ranges.
                style.clearSpans();

                int i = 0;
                for (URLSpan url : urls) {
                    // The i-th link gets the i-th extracted title. If extractLinkTexts returns
                    // null or fewer titles than there are links, the extra links get an empty
                    // string. Example: 7 links and 6 titles give the seventh link "".
                    LinkSpan myURLSpan = new LinkSpan(activity,  linkTitles == null || i >= linkTitles.length ? "" : linkTitles[i], listener);
                    style.setSpan(myURLSpan, sp.getSpanStart(url),sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
                messageViewHolder.messageA.setText(style);
            }


            // A missing "add_time" or one of exactly "0" hides the date. Any other value is shown
            // as the raw string, unformatted.
            if (data.get(position).get("add_time") == null || data.get(position).get("add_time").equals("0")) {
                messageViewHolder.dateA.setVisibility(View.GONE);
            } else {
                messageViewHolder.dateA.setText(data.get(position).get("add_time"));
            }
            ImageLoader.getInstance().displayImage(data.get(position).get("avatar"), messageViewHolder.avatarA);

        }else if (!data.get(position).get("f_id").equals(PrefsUtil.getString2(activity, "member_id"))) {
            messageViewHolder.layoutB.setVisibility(View.GONE);
            // When both brackets appear, "[" is removed and each "]" becomes a space, e.g.
            // "[smile]hi" becomes "smile hi", before expression parsing.
            if (data.get(position).get("t_msg").indexOf("[") != -1 && data.get(position).get("t_msg").indexOf("]") != -1) {
                String info = data.get(position).get("t_msg").replace("[", "").replace("]", " ");
                SpannableString sp = ExpressionUtils.buildExpressionText(activity, info, linkPattern);
                messageViewHolder.messageA.setText(sp);
            } else {
                String info = data.get(position).get("t_msg");
                messageViewHolder.messageA.setText(info);
            }
            // Here "add_time" must be present, since equals is called on it directly.
            if (data.get(position).get("add_time").equals("0")) {
                messageViewHolder.dateA.setVisibility(View.GONE);
            } else {
                messageViewHolder.dateA.setText(data.get(position).get("add_time"));
            }
            ImageLoader.getInstance().displayImage(data.get(position).get("avatar"), messageViewHolder.avatarA);
        } else {
            messageViewHolder.layoutA.setVisibility(View.GONE);
            if (data.get(position).get("t_msg").indexOf("[") != -1 && data.get(position).get("t_msg").indexOf("]") != -1) {
                String info = data.get(position).get("t_msg").replace("[", "").replace("]", " ");
                SpannableString sp = ExpressionUtils.buildExpressionText(activity, info, linkPattern);
                messageViewHolder.messageB.setText(sp);
            } else {
                String info = data.get(position).get("t_msg");
                messageViewHolder.messageB.setText(info);
            }
            // Unlike the other party's messages on side A, a missing "add_time" also hides the date here.
            if (data.get(position).get("add_time") == null || data.get(position).get("add_time").equals("0")) {
                messageViewHolder.dateB.setVisibility(View.GONE);
            } else {
                messageViewHolder.dateB.setText(data.get(position).get("add_time"));
            }
            ImageLoader.getInstance().displayImage(data.get(position).get("avatar"), messageViewHolder.avatarB);
        }
        return convertView;
    }


    /**
     * Replaces a URLSpan so that a tap goes to the ShareTarget instead of following the href; the
     * stored string is the link's title, not its address.
     */
    private static class LinkSpan extends ClickableSpan {
        private String url;
        Context context;
        ShareTarget listener;
        LinkSpan(Context context, String url, ShareTarget listener) {
            this.url = url;
            this.context = context;
            this.listener = listener;
        }
        @Override
        public void onClick(View widget) {
            // The title is delivered through the listener's onError method, which is the only
            // callback LinkSpan uses.
            listener.onError(url);
        }
    }

    /**
     * @param time
     *            单位秒
     * @return
     */
    public static String formatTime(String time) {
        // The format depends on the device's default time zone and locale, since neither is set.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the seconds string; non-numeric input throws NumberFormatException. The ×1000
        // converts to the milliseconds Date expects, e.g. "1" becomes 1000 ms.
        Long stamp = Long.valueOf(time);
        long totalTime = stamp * 1000L;
        return dateFormat.format(new Date(totalTime));
    }


    /**
     * A and B are the two sides of the conversation; each row keeps one side and hides the other.
     */
    class MessageViewHolder {
        TextView messageA;
        TextView dateA;
        TextView messageB;
        TextView dateB;
        LinearLayout layoutB;
        LinearLayout layoutA;
        ImageView avatarA;
        ImageView avatarB;
    }

}
