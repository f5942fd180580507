/*
 * Drives the shopping cart list, where each row shows one cart item from a map of strings with a
 * checkbox, quantity buttons, a remove button and a toggle between a display layout and an edit
 * layout. Selection is kept in checkedStates, indexed like items. Each bind and each checkbox
 * change recomputes the selected total into the shared priceView and the selected quantity into
 * the settle button. Quantity changes and removals go to the server through ShopApi, and
 * UpdateQuantityCallback and CartDeleteCallback handle the replies using this adapter's state. The
 * price view and select-all button must be set through their setters before rows are bound or
 * toggled, because they are used without null checks.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.order.ShopCartFragment;
import com.valdevik.yunmai.tool.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartAdapter extends BaseAdapter {
    /**
     * Each map is one cart item; "two" is parsed as a double and multiplied by "three", which is
     * also summed as an integer quantity, and "cart_id", "goods_id", "store_id" and "goods_name"
     * are read as well.
     */
    List<HashMap<String, String>> items;
    Context context = null;
    /**
     * The list this adapter feeds; setAllChecked and UpdateQuantityCallback reach its visible
     * child rows directly through it.
     */
    ListView listView;
    /*
     * 多选状态管理器
     */
    List<Boolean> checkedStates = new ArrayList<Boolean>();
    /**
     * Receives the new quantity text after the server accepts a change; UpdateQuantityCallback
     * calls it without a null check, so it must be supplied.
     */
    QuantityChangeListener quantityListener;
    /**
     * Total label outside the list, rewritten on every bind and on every checkbox change.
     */
    TextView priceView;

    private Button selectAllButton;
    Button settleButton;
    TextView cartCountView;

    // 是否处于管理（编辑）模式
    private boolean editMode = false;

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only records the mode; rows show it when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Position is the row index and quantity is the confirmed count as text.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(int position, String quantity);
    }

    /**
     * Replaces the data and resets every selection to unchecked, keeping checkedStates the same
     * length as items; it does not notify the list, so the caller triggers the redraw.
     */
    public void updateItems(List<HashMap<String, String>> itemList) {
        this.items = itemList;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * The context must be an Activity because getView casts it to inflate rows, and items must not
     * be null because its size seeds checkedStates here.
     */
    public ShopCartAdapter(Context context, QuantityChangeListener quantityListener,
                           List<HashMap<String, String>> items, ListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        this.quantityListener = quantityListener;
        // One false per item, so getView and the checkbox listener can index checkedStates by row
        // position.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final CartItemHolder holder;
        // A new view gets its children looked up once; a recycled row keeps its holder in the tag,
        // and every text, tag and listener is reassigned below so nothing from its previous
        // position carries over.
        if (view == null) {
            holder = new CartItemHolder();
            view = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.item_shop_car_list_contant, null);
            holder.showStoreLayout = (RelativeLayout) view
                    .findViewById(R.id.item_shop_car_list_contant_layout_showstore);
            holder.editStoreLayout = (LinearLayout) view
                    .findViewById(R.id.item_shop_car_list_contant_layout_editstore);
            holder.storeImageView = (ImageView) view
                    .findViewById(R.id.item_shop_car_list_contant_iv_store);
            holder.goodsNameView = (TextView) view
                    .findViewById(R.id.item_shop_car_list_contant_tv_storename);
            holder.priceView = (TextView) view.findViewById(R.id.item_shop_car_list_contant_tv_storeprice);
            holder.oldPriceView = (TextView) view
                    .findViewById(R.id.item_shop_car_list_contant_tv_storeprice_before);
            holder.storeCountView = (TextView) view
                    .findViewById(R.id.item_shop_car_list_contant_tv_storecount);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_shop_car_list_contant_checkbox);
            holder.addButton = (Button) view.findViewById(R.id.item_shop_car_list_contant_btn_add);
            holder.editToggleView = (TextView) view.findViewById(R.id.item_shop_car_list_contant_tv_edit);
            holder.cutButton = (Button) view.findViewById(R.id.item_shop_car_list_contant_btn_cut);
            holder.countView = (TextView) view.findViewById(R.id.item_shop_car_list_contant_tv_count);
            holder.addProgressBar = (ProgressBar) view
                    .findViewById(R.id.item_shop_car_list_contant_pb_count_waitting);
            holder.removeButton = (Button) view.findViewById(R.id.item_shop_car_list_contant_btn_remove);
            holder.removeProgressBar = (ProgressBar) view
                    .findViewById(R.id.item_shop_car_list_contant_pb_remove_waitting);
            holder.shopNameView = (TextView) view
                    .findViewById(R.id.item_shop_car_list_top_tv_shopname);
            holder.shopLayout = (LinearLayout) view
                    .findViewById(R.id.item_shop_car_list_top_layout_shop);
            view.setTag(holder);
        } else {
            holder = (CartItemHolder) view.getTag();
        }
        // The adapter-wide mode overrides any per-row toggle made through EditToggleListener
        // whenever the row is bound again.
        if (editMode) {
            holder.editToggleView.setText("完成");
            switchToEditLayout(holder.showStoreLayout, holder.editStoreLayout);
        } else {
            holder.editToggleView.setText("编辑");
            switchToShowLayout(holder.showStoreLayout, holder.editStoreLayout);
        }

        // Listeners are recreated on each bind so they capture the current position, and the
        // buttons also carry it in their tags for the click handlers.
        holder.shopLayout.setOnClickListener(new StoreOpenListener(this, position));
        // 绑定商品图片
        AppUtils.displayImage(holder.storeImageView, items.get(position).get("store_id"),
                items.get(position).get("five"), position);
        holder.editToggleView.setOnClickListener(new EditToggleListener(holder.showStoreLayout,
                holder.editStoreLayout));
        holder.shopNameView.setText(items.get(position).get("one").toString());
        holder.goodsNameView.setText(items.get(position).get("goods_name"));
        holder.priceView.setText(items.get(position).get("two"));
        // Cleared on every bind so a recycled row never keeps another item's old price.
        holder.oldPriceView.setText("");
        holder.storeCountView.setText(items.get(position).get("three"));
        holder.countView.setText(items.get(position).get("three"));
        // Tag and listener are set before setChecked below, so if a recycled box changes state the
        // new listener fires with this row's position and writes back the value already stored in
        // checkedStates.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener());
        holder.addButton.setTag(position);
        holder.addButton.setOnClickListener(new AddClickListener(holder.addProgressBar, holder.countView,
                holder.cutButton));
        holder.cutButton.setTag(position);
        holder.cutButton.setOnClickListener(new CutClickListener(holder.addProgressBar,
                holder.countView, holder.cutButton));
        holder.removeButton.setTag(position);
        holder.removeButton.setOnClickListener(new RemoveClickListener(holder.removeProgressBar,
                holder.removeButton));

        // Sums price times quantity over checked items only, e.g. checked items 12.50 x 2 and 3.00
        // x 1 give "28.00"; every item's "two" and "three" are parsed, so any non-numeric value
        // throws.
        DecimalFormat df = new DecimalFormat("0.00");
        Double totalPrice = 0.00;
        for (int i = 0; i < items.size(); i++) {
            Double price = Double.parseDouble(items.get(i).get("two"));
            Double number = Double.parseDouble(items.get(i).get("three"));
            if (checkedStates.get(i)) {
                totalPrice += price * number;
            }
            priceView.setText(df.format(totalPrice));
        }
        // The background image mirrors the stored selection for this position.
        holder.checkBox.setBackgroundResource(checkedStates.get(position) ? R.drawable.car_check_on : R.drawable.car_check_off);

        if (checkedStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The settle label counts quantities, not rows, so the example above gives 3.
        if (settleButton != null) {
            settleButton.setText("结算(" + getCheckedCount() + ")");
        }

        return view;
    }

    /**
     * Flips one row between the display and edit layouts based on the toggle's current text; it
     * leaves editMode unchanged, so the next bind returns the row to the adapter-wide mode.
     */
    private class EditToggleListener implements View.OnClickListener {

        private RelativeLayout showStoreLayout;
        private LinearLayout editStoreLayout;

        public EditToggleListener(RelativeLayout showStoreLayout2, LinearLayout editStoreLayout2) {
            this.showStoreLayout = showStoreLayout2;
            this.editStoreLayout = editStoreLayout2;
        }

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            //如果标题是编辑，点击之后状态就会变到完成
            if (textView.getText().equals("编辑")) {
                textView.setText("完成");
                switchToEditLayout(showStoreLayout, editStoreLayout);
            } else {
                textView.setText("编辑");
                switchToShowLayout(showStoreLayout, editStoreLayout);
            }
        }

    }

    private void switchToEditLayout(RelativeLayout showStoreLayout, LinearLayout editStoreLayout) {
        if (showStoreLayout != null)
            showStoreLayout.setVisibility(View.GONE);
        if (editStoreLayout != null)
            editStoreLayout.setVisibility(View.VISIBLE);
    }

    private void switchToShowLayout(RelativeLayout showStoreLayout, LinearLayout editStoreLayout) {
        if (showStoreLayout != null)
            showStoreLayout.setVisibility(View.VISIBLE);
        if (editStoreLayout != null)
            editStoreLayout.setVisibility(View.GONE);
    }

    /**
     * Starts an increase; the count on screen stays unchanged until UpdateQuantityCallback sees a
     * success reply.
     */
    private class AddClickListener implements View.OnClickListener {

        private TextView countView;
        private Button actionButton; // 请求期间禁用的减少按钮
        private ProgressBar progressBar;

        public AddClickListener(ProgressBar progressBar2, TextView countView2, Button actionButton) {
            this.progressBar = progressBar2;
            this.countView = countView2;
            this.actionButton = actionButton;
        }

        @Override
        public void onClick(View v) {
            Button addButton = (Button) v;
            // The position comes from the tag set in getView, so it follows the row's latest bind.
            int position = (Integer) addButton.getTag();
            showLoadingHideText(progressBar, countView);
            actionButton.setEnabled(false);
            updateQuantity(context, true, position, progressBar, countView, actionButton);
        }

    }

    private class CutClickListener implements View.OnClickListener {

        private TextView countView;
        private Button actionButton; // 请求期间禁用的减少按钮
        private ProgressBar progressBar;

        public CutClickListener(ProgressBar progressBar2, TextView countView2, Button actionButton) {
            this.progressBar = progressBar2;
            this.countView = countView2;
            this.actionButton = actionButton;
        }

        @Override
        public void onClick(View v) {

            // Refuses to go below 1: for a count of "1", 1 - 1 = 0 < 1, so no request is sent and
            // the count is shown again; count text that is not an integer throws here.
            if (Integer.parseInt(countView.getText().toString()) - 1 < 1) {

                progressBar.setVisibility(View.GONE);
                countView.setVisibility(View.VISIBLE);
                return;
            } else {
                actionButton.setEnabled(false);
                Button addButton = (Button) v;
                int position = (Integer) addButton.getTag();
                showLoadingHideText(progressBar, countView);
                updateQuantity(context, false, position, progressBar, countView, actionButton);
            }
        }

    }

    private void showLoading(ProgressBar grogressBar, Button button) {
        if (grogressBar != null)
            grogressBar.setVisibility(View.VISIBLE);
        if (button != null)
            button.setVisibility(View.GONE);
    }

    private void hideLoading(ProgressBar grogressBar, Button button) {
        if (grogressBar != null)
            grogressBar.setVisibility(View.GONE);
        if (button != null)
            button.setVisibility(View.VISIBLE);
    }

    private void showLoadingHideText(ProgressBar progress, TextView textView) {
        if (progress != null)
            progress.setVisibility(View.VISIBLE);
        if (textView != null)
            textView.setVisibility(View.GONE);
    }

    /**
     * Package-private so UpdateQuantityCallback can restore the count view when a request
     * finishes.
     */
    void hideLoadingShowText(ProgressBar progress, TextView textView) {
        if (progress != null)
            progress.setVisibility(View.GONE);
        if (textView != null)
            textView.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before any row is bound, since getView writes to this view without a null
     * check.
     */
    public void setPriceView(TextView priceView) {
        this.priceView = priceView;
    }

    /**
     * Needed before checkbox changes, since CheckedChangeListener sets this button's background
     * without a null check whenever any item is unchecked.
     */
    public void setSelectAllButton(Button selectAllButton) {
        this.selectAllButton = selectAllButton;
    }

    /**
     * 设置结算按钮和购物车数量视图
     */
    public void setSettleViews(Button settleButton, TextView cartCountView) {
        this.settleButton = settleButton;
        this.cartCountView = cartCountView;
    }

    class CartItemHolder {
        public RelativeLayout showStoreLayout;
        public LinearLayout editStoreLayout;
        public ImageView storeImageView;
        public TextView shopNameView;
        public TextView goodsNameView;
        public TextView priceView;
        public TextView oldPriceView;
        public TextView storeCountView;
        public Button cutButton;
        public TextView countView;
        public Button addButton;
        public TextView editToggleView;
        public Button removeButton;
        public CheckBox checkBox;
        public ProgressBar removeProgressBar;
        public ProgressBar addProgressBar;
        public LinearLayout shopLayout;
    }

    /**
     * Stores the new state for the tagged position and recomputes the totals; any unchecked item
     * clears the static ShopCartFragment.allChecked flag and shows the select-all button as off.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (Integer) buttonView.getTag();
            checkedStates.set(position, isChecked);
            int totalNumber = 0; // 选中项的数量总和
            DecimalFormat df = new DecimalFormat("0.00");
            Double totalPrice = 0.00;
            for (int i = 0; i < items.size(); i++) {
                Double price = Double.parseDouble(items.get(i).get("two"));
                Double number = Double.parseDouble(items.get(i).get("three"));
                if (checkedStates.get(i)) {
                    // Summed with Integer.valueOf, so a "three" such as "2.0" throws here even
                    // though the line above parsed it as a double.
                    totalNumber += Integer.valueOf(items.get(i).get("three")).intValue();
                    totalPrice += price * number;
                } else {
                    ShopCartFragment.allChecked = false;
                    selectAllButton.setBackgroundResource(R.drawable.car_check_off);
                }
                priceView.setText(df.format(totalPrice));
            }
            if (settleButton != null) {
                settleButton.setText("结算(" + totalNumber + ")");
            }
        }
    }

    /**
     * Shows the progress bar and sends the row's cart_id and goods_id for deletion;
     * CartDeleteCallback handles the reply.
     */
    private class RemoveClickListener implements View.OnClickListener {

        private ProgressBar progressBar;
        private Button removeButton;

        public RemoveClickListener(ProgressBar progressBar2, Button removeButton) {
            this.progressBar = progressBar2;
            this.removeButton = removeButton;
        }

        @Override
        public void onClick(View v) {
            Button deleteButton = (Button) v;
            int position = (Integer) deleteButton.getTag();
            removeButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            RequestParams requestParams = new RequestParams();
            requestParams.put("cart_id", items.get(position).get("cart_id").toString());
            requestParams.put("goods_id", items.get(position).get("goods_id").toString());
            deleteItem(requestParams, position, progressBar, removeButton);
        }

    }

    /**
     * 将所有商品设置为选中或未选中
     *
     * @param allChecked
     */
    public void setAllChecked(boolean allChecked) {
        // Rebuilds the list at the size of items with the same value for all entries, then updates
        // the checkboxes of rows that currently exist as child views.
        checkedStates.clear();
        // 更新商品checkbox视图
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(allChecked);
        }
        for (int i = 0; i < checkedStates.size(); i++) {
            View child = listView.getChildAt(i);
            // 只有可见的行才有子视图
            if (child == null) {
                continue;
            }
            CheckBox checkBox = (CheckBox) child.findViewById(
                    R.id.item_shop_car_list_contant_checkbox);
            // A CheckBox fires its listener only when its state actually changes, so boxes already
            // in the target state do not recompute the totals.
            checkBox.setChecked(allChecked); // 会触发onCheckedChanged回调
        }
    }

    /**
     * Sums the "three" quantities of checked items rather than counting rows, e.g. checked
     * quantities 2 and 1 give 3.
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i)) {
                count += Integer.valueOf(items.get(i).get("three"));
            }
        }
        return count;
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the selection directly.
     */
    public List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Posts the deletion; the position and progress bar go to CartDeleteCallback along with this
     * adapter.
     */
    public void deleteItem(final RequestParams requestParams,
                           final int position, final ProgressBar progressBar, final Button btn) {
        String path = "http://www.shop.example/mall/index.php?act=cart&op=del&app_name=android";
        ShopApi.requestPost(context, path, requestParams, new CartDeleteCallback(this, position,
                progressBar));
    }

    /**
     * Sends the count on screen plus or minus one, both in the query string and as request
     * parameters, with form_submit set to "ok"; e.g. a count of "3" requests 4 for an add and 2
     * for a cut.
     */
    public void updateQuantity(Context context, final boolean isAdd, final int position, ProgressBar progressBar2,
                               final TextView countView, final Button button) {
        String path = null;
        RequestParams requestParams = new RequestParams();
        if (isAdd) {
            path = "http://www.shop.example/mall/index.php?act=cart&op=update&cart_id="
                    + items.get(position).get("cart_id").toString() + "&quantity="
                    + String.valueOf(Integer.parseInt(countView.getText().toString()) + 1)
                    + "&app_name=android";
            requestParams.put("cart_id", items.get(position).get("cart_id").toString());
            requestParams.put("quantity", String.valueOf(Integer.parseInt(countView.getText().toString()) + 1));
        } else {
            path = "http://www.shop.example/mall/index.php?act=cart&op=update&cart_id="
                    + items.get(position).get("cart_id").toString() + "&quantity="
                    + String.valueOf(Integer.parseInt(countView.getText().toString()) - 1)
                    + "&app_name=android";
            requestParams.put("cart_id", items.get(position).get("cart_id").toString());
            requestParams.put("quantity", String.valueOf(Integer.parseInt(countView.getText().toString()) - 1));
        }
        requestParams.put("form_submit", "ok");
        ShopApi.requestMulti(context, path, requestParams, new UpdateQuantityCallback(this,
                isAdd, countView, position, context, progressBar2, button));
    }
}
