/*
 * Shows one goods item's detail page with an image pager and dot tabs, specification grids, store
 * and price text, a quantity field and a web view. The string array argument "two" seeds ids, type
 * and flags. onCreateView wires listener objects that share the fragment's package fields, then
 * starts two loads, and onResume adds a cart-count load. loadGoods builds parameters by key and
 * passes the key to GoodsLoadCallback. Selection state lives in the adapters' selected positions,
 * which highlightItem and selectTitle move and the key-2 request reads.
 */
package com.valdevik.yunmai.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.GoodsSpecAdapter;
import com.valdevik.yunmai.adapter.CircleTabAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreDetailFragment extends NavigationFragment {

	List<HashMap<String, String>> titleList;
	/**
	 * Given to the grid adapters in onCreateView; titleList backs the tab grid, the others the
	 * size, colour and group grids.
	 */
	List<HashMap<String, String>> sizeList;
	List<HashMap<String, String>> colorList;
	List<HashMap<String, String>> colorItems;
	List<HashMap<String, String>> groupList;

	ViewPager imagePager;
	GridView titleGrid, sizeGrid;
	TextView messageText, myMessageText, goodsNameText,commissionsText,scoresText;
	ImageView deleteIcon, shareIcon, likeIcon, chatIcon, loveIcon, goodsImage, brandImage;
	LinearLayout shareLayout, deleteLayout, loveLayout, chatLayout, carLayout;
	RelativeLayout shopLayout;
	TextView factoryText, descText, serviceText, speedText, newPriceText, oldPriceText, storeNameText, commissionText, numText, cartNumText;
	CircleTabAdapter titleAdapter;
	WebView detailWeb;
	ProgressBar loadingBar;
	GridView colorGrid, groupGrid;
	GoodsSpecAdapter sizeAdapter, colorAdapter, groupAdapter;
	String[] specArray;
	LinearLayout allLayout, colorLayout, groupLayout, sizeLayout;
	EditText quantityEdit;
	Button addButton, delButton, addCarButton, buyButton;
	/**
	 * "1" shows the plain star and any other non-null value the filled star; onCreateView replaces
	 * the default from argument index 7.
	 */
	String favFlag = "1";
	/**
	 * Comma-separated goods ids, one per colour and size pair in colour-major order; when empty,
	 * the key-2 request sends goodsKey instead.
	 */
	String specIds = "";

	String shareAppKey = "YOUR_SHARE_APP_KEY";
	String selectedGoodsId = "", shopId = "", skuId = "", goodsKey = "", specKey = "", quantity = "0", goodsFlag = "";
	String goodsId, storeTitle, goodsUnit, goodsPrice;
	String goodsCode, goodsCategory = "", colorSpec = "";
	String storeId = "", goodsImageUrl = "", specName = "";
	String pendingShopId = "", selectedSpec = "";

	UMSocialService socialService;

	ScrollView scrollView;
	/**
	 * Parsed from argument index 0; the value 1 makes loadGoods send goodsId as shop_good_id.
	 */
	int goodsType;

	/**
	 * The system recreates fragments through this no-argument constructor, so values passed to the
	 * other constructors are lost after recreation.
	 */
	public StoreDetailFragment() {
	}

	/**
	 * Keeps the social service; the other constructors leave it null.
	 */
	public StoreDetailFragment(UMSocialService mController) {
		super();
		this.socialService = mController;
	}

	/**
	 * The flag set here is overwritten by argument index 7 in onCreateView.
	 */
	public StoreDetailFragment(String favFlag) {
		super();
		this.favFlag = favFlag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_detailed, null);
		// The "two" array must have at least 8 entries and index 0 must parse as an integer, or
		// this throws. Exactly 10 entries also supply quantity (index 8) and goodsFlag (index 9);
		// index 2 is never read.
		if (getArguments().getStringArray("two").length == 10) {
			goodsType = Integer.valueOf(getArguments().getStringArray("two")[0]);
			goodsId = getArguments().getStringArray("two")[1];
			selectedGoodsId = getArguments().getStringArray("two")[3];
			goodsUnit = getArguments().getStringArray("two")[4];
			goodsPrice = getArguments().getStringArray("two")[5];
			storeTitle = getArguments().getStringArray("two")[6];
			favFlag = getArguments().getStringArray("two")[7];
			quantity = getArguments().getStringArray("two")[8];
			goodsFlag = getArguments().getStringArray("two")[9];
		} else {
			goodsType = Integer.valueOf(getArguments().getStringArray("two")[0]);
			goodsId = getArguments().getStringArray("two")[1];
			selectedGoodsId = getArguments().getStringArray("two")[3];
			goodsUnit = getArguments().getStringArray("two")[4];
			goodsPrice = getArguments().getStringArray("two")[5];
			storeTitle = getArguments().getStringArray("two")[6];
			favFlag = getArguments().getStringArray("two")[7];
		}

		sizeLayout = (LinearLayout) view.findViewById(R.id.ll_size);
		imagePager = (ViewPager) view.findViewById(R.id.vp_view);
		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		colorGrid = (GridView) view.findViewById(R.id.gv_color);
		sizeGrid = (GridView) view.findViewById(R.id.gv_size);
		groupGrid = (GridView) view.findViewById(R.id.gv_group);
		groupLayout = (LinearLayout) view.findViewById(R.id.ll_group);
		scrollView = (ScrollView) view.findViewById(R.id.sv_scroll);
		colorLayout = (LinearLayout) view.findViewById(R.id.ll_color);
		allLayout = (LinearLayout) view.findViewById(R.id.ll_all);
		allLayout.setVisibility(View.GONE);
		chatLayout = (LinearLayout) view.findViewById(R.id.fragment_store_detailed_layout_chat);
		carLayout = (LinearLayout) view.findViewById(R.id.fragment_store_detailed_layout_car);
		goodsImage = (ImageView) view.findViewById(R.id.iv_goods);
		brandImage = (ImageView) view.findViewById(R.id.iv_brand);
		messageText = (TextView) view.findViewById(R.id.tv_message);
		myMessageText = (TextView) view.findViewById(R.id.tv_messagemine);
		cartNumText = (TextView) view.findViewById(R.id.tv_cart_num);
		deleteIcon = (ImageView) view.findViewById(R.id.iv_del);

		shareIcon = (ImageView) view.findViewById(R.id.iv_share);
		loveIcon = (ImageView) view.findViewById(R.id.iv_love);
		deleteLayout = (LinearLayout) view.findViewById(R.id.ll_del);
		shareLayout = (LinearLayout) view.findViewById(R.id.ll_share);
		loveLayout = (LinearLayout) view.findViewById(R.id.ll_love);
		factoryText = (TextView) view.findViewById(R.id.tv_factory);
		descText = (TextView) view.findViewById(R.id.tv_decp);
		serviceText = (TextView) view.findViewById(R.id.tv_service);
		speedText = (TextView) view.findViewById(R.id.tv_speed);
		goodsNameText = (TextView) view.findViewById(R.id.tv_goods_name);
		newPriceText = (TextView) view.findViewById(R.id.tv_new_price);
		oldPriceText = (TextView) view.findViewById(R.id.tv_old_price);
		storeNameText = (TextView) view.findViewById(R.id.tv_store_name);
		commissionText = (TextView) view.findViewById(R.id.tv_commission);
		numText = (TextView) view.findViewById(R.id.tv_num);
		commissionsText  = (TextView) view.findViewById(R.id.tv_commissions);
		scoresText = (TextView) view.findViewById(R.id.tv_scores);
		addButton = (Button) view.findViewById(R.id.btn_add);
		delButton = (Button) view.findViewById(R.id.btn_del);
		addCarButton = (Button) view.findViewById(R.id.btn_add_car);
		buyButton = (Button) view.findViewById(R.id.btn_buy);
		quantityEdit = (EditText) view.findViewById(R.id.ed_view);

		detailWeb = (WebView) view.findViewById(R.id.tv_detailed);

		loadingBar = (ProgressBar) view.findViewById(R.id.pb_view);

		likeIcon = (ImageView) view.findViewById(R.id.iv_zing);
		chatIcon = (ImageView) view.findViewById(R.id.iv_chat);

		shopLayout = (RelativeLayout) view.findViewById(R.id.rl_shop);

		titleList = new ArrayList<HashMap<String, String>>();
		sizeList = new ArrayList<HashMap<String, String>>();
		colorItems = new ArrayList<HashMap<String, String>>();
		groupList = new ArrayList<HashMap<String, String>>();

		sizeAdapter = new GoodsSpecAdapter(getActivity(), sizeList);
		colorAdapter = new GoodsSpecAdapter(getActivity(), colorItems);
		groupAdapter = new GoodsSpecAdapter(getActivity(), groupList);

		colorGrid.setAdapter(colorAdapter);
		sizeGrid.setAdapter(sizeAdapter);
		groupGrid.setAdapter(groupAdapter);

		WebSettings settings = detailWeb.getSettings();

		titleAdapter = new CircleTabAdapter(getActivity(), titleList);
		titleGrid.setAdapter(titleAdapter);
		// Tab 0 counts as selected before any data arrives, so the first dot can be styled and
		// moved away from.
		titleAdapter.setSelectedPosition(0);

		loadingBar.bringToFront();

		likeIcon.setOnClickListener(new ShareDialogListener(this));

		chatLayout.setOnClickListener(new ContactSellerListener(this));
		myMessageText.setOnClickListener(new OpenShopListener(this));
		messageText.setOnClickListener(new OpenStoreListener(this));
		shopLayout.bringToFront();
		shopLayout.setOnClickListener(new ActivityOpenClickListener(this));

		addButton.setOnClickListener(new QuantityIncreaseListener(this));

		delButton.setOnClickListener(new QuantityDecreaseListener(this));

		addCarButton.setOnClickListener(new AddToCartClickListener(this));

		buyButton.setOnClickListener(new BuyClickListener(this));
		// A null flag from the arguments leaves the star icon as the layout set it.
		if (favFlag != null) {
			if (favFlag.equals("1")) {
				loveIcon.setImageResource(R.drawable.btn_star);
			} else {
				loveIcon.setImageResource(R.drawable.btn_staron);
			}
		}
		deleteLayout.setOnClickListener(new FavoriteClickListener(this));
		loveLayout.setOnClickListener(new OrderPopupListener(this));
		shareLayout.setOnClickListener(new ShareGoodsListener(this));
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);

		imagePager.setAdapter(new ImagePagerAdapter(this, getChildFragmentManager()));
		imagePager.setOnPageChangeListener(new PageChangeListener(this));

		titleGrid.setOnItemClickListener(new GridTabClickListener(this));

		colorGrid.setOnItemClickListener(new SpecClickListener(this));

		// The first size and colour are selected up front, so a key-2 request before any tap uses
		// index 0 in specIds.
		sizeAdapter.setSelectedPosition(0);
		colorAdapter.setSelectedPosition(0);

		sizeGrid.setOnItemClickListener(new SecondSpecClickListener(this));

		// Key 0 requests the goods data and key 1 its images; both go out together and
		// GoodsLoadCallback tells them apart by key.
		loadGoods("http://www.shop.example/maishop/index.php?act=apps&op=goods&app_name=android", 0);
		loadGoods("http://www.shop.example/maishop/index.php?act=apps&op=goods_img&app_name=android", 1);
		// "0", the default when only 8 arguments are given, is shown as 1.
		if (quantity.equals("0"))
			quantity = "1";
		quantityEdit.setText(quantity);
		return view;
	}

	/**
	 * 显示GridView选中条目
	 */
	public void highlightItem(GridView gv, GoodsSpecAdapter adapter, int position) {
		// Positions are used as child indexes, which match adapter positions only while the first
		// item is the first child; a missing old child is not restyled, and the selection moves
		// only if the new child exists.
		View v = gv.getChildAt(adapter.getSelectedPosition());
		if (v != null) {
			TextView button = (TextView) v.findViewById(R.id.tv_type);
			button.setBackgroundResource(R.drawable.bg_btn_white_selector);
		}
		View vs = gv.getChildAt(position);
		if (vs != null) {
			TextView b = (TextView) vs.findViewById(R.id.tv_type);
			b.setBackgroundResource(R.drawable.bg_btn_white_selectors);
			adapter.setSelectedPosition(position);
		}
	}

	/**
	 * 选择GridView条目
	 */
	public void selectTitle(int position) {
		// Swaps the gray and red dot backgrounds between the old and new tab, with the same
		// child-index rule as highlightItem.
		View v = titleGrid.getChildAt(titleAdapter.getSelectedPosition());
		if (v != null) {
			ImageView button = (ImageView) v.findViewById(R.id.iv_bg);
			button.setBackgroundResource(R.drawable.bg_cricle_gray);
		}
		View vs = titleGrid.getChildAt(position);
		if (vs != null) {
			ImageView b = (ImageView) vs.findViewById(R.id.iv_bg);
			b.setBackgroundResource(R.drawable.bg_cricle_red);
			titleAdapter.setSelectedPosition(position);
		}
		// The pager moves to position even when the tab view for it is missing.
		imagePager.setCurrentItem(position);
	}

	/**
	 * Shows the loading bar and sends params unchanged; FavoriteCallback gets the reply with the
	 * given context.
	 */
	public void addToCollection(Context context, View v, RequestParams params) {
		loadingBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(context, "http://www.shop.example/maishop/index.php?act=ajax&op=add_to_colle&app_name=android", params, new FavoriteCallback(this, context));
	}

	/**
	 * Same pattern as addToCollection, sent to the add_to_shop endpoint with ShelfGoodsCallback
	 * handling the reply.
	 */
	public void addToShop(Context context, RequestParams params, int type) {
		loadingBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(context, "http://www.shop.example/maishop/index.php?act=ajax&op=add_to_shop&app_name=android", params, new ShelfGoodsCallback(this, context));
	}

	@Override
	public void onResume() {
		super.onResume();

		// When the stored "shop_imag_flag" equals "1", the goods and image loads repeat on each
		// resume; the cart count (key 3) reloads on every resume.
		if (PrefsUtil.getString2(getActivity(), "shop_imag_flag").equals("1")) {
			loadGoods("http://www.shop.example/maishop/index.php?act=apps&op=goods&app_name=android", 0);
			loadGoods("http://www.shop.example/maishop/index.php?act=apps&op=goods_img&app_name=android", 1);
		}
		loadGoods("http://www.shop.example/maishop/index.php?act=apps&op=cart_num&app_name=android", 3);
	}

	/**
	 * 加載數據
	 */
	void loadGoods(String url, int key) {
		// Key 3 sends no parameters; key 2 sends shop_id, the chosen goods id and the quantity
		// text. Any other key identifies the item by goodsId, or by selectedGoodsId when that is
		// set.
		loadingBar.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		if (key != 3) {
			if (key == 2) {
				params.put("shop_id", shopId);
				if (!specIds.equals("")) {
					// Flattens the colour and size grids colour-major. Example: with 3 sizes,
					// colour 1 and size 2 give 1×3+2 = 5, the sixth id. specIds must hold at least
					// colours × sizes ids, and the pick is kept in selectedGoodsId for later
					// loads.
					int position = colorAdapter.getSelectedPosition() * sizeList.size() + sizeAdapter.getSelectedPosition();
					selectedGoodsId = specIds.split(",")[position];
				}

				params.put("goods_id", specIds.equals("") ? goodsKey : selectedGoodsId);

				params.put("quantity", quantityEdit.getText().toString());
			} else {
				// goodsType 1 sends goodsId as shop_good_id whatever selectedGoodsId holds.
				if (goodsType == 1) {
					params.put("shop_good_id", goodsId);
				} else {
					if (selectedGoodsId != null && !selectedGoodsId.equals("")) {
						// goodsFlag is set from argument index 9 when 10 arguments are given;
						// empty sends the id as "id", otherwise as "goods_id".
						if (goodsFlag.equals("")) {
							params.put("id", selectedGoodsId);
						} else {
							params.put("goods_id", selectedGoodsId);
						}

					} else {
						params.put("goods_id", goodsId);
					}
				}
			}

		}
		// Every key posts to url, and GoodsLoadCallback receives the same key with the reply.
		ShopApi.requestPost(getActivity(), url, params, new GoodsLoadCallback(this, key));
	}
}
