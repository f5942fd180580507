/*
 * Static Android helpers used across the app's screens. They cover text checks, sizing GridViews
 * into a single row, rotating a grid's data list with slide animations, dialog and popup builders,
 * login and shop checks, network status, and JPEG compression and cache files. Grid dimensions
 * pass through DensityUtil.dpToPx, and the two scroll methods resize through setGridWidthByInt
 * before animating. saveMemberInfo writes the member and shop fields to PrefsUtil storage, which
 * requireShopLogin and requireShopName later read, so those checks reflect the last saved login
 * response. decodeAndCompressFile feeds a decoded file into the 200 KB compression loop.
 */
package com.valdevik.yunmai.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.ActivityLogin;
import com.valdevik.yunmai.net.CancelDialogListener;
import com.valdevik.yunmai.net.FinishActivityListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
	int first = 0;
	int second = 0;
	static int counter = 0;

	public AppUtils(int first, int second) {
		this.first = first;
		this.second = second;
	}

	// 隐藏软键盘
	public static void hideKeyboard(Context context, EditText edt_send) {
		// Does nothing when edt_send is null; otherwise hides the soft keyboard for the window the
		// field belongs to, then drops the field's focus.
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (edt_send != null) {
			imm.hideSoftInputFromWindow(edt_send.getWindowToken(), 0);
			edt_send.clearFocus();
		}
	}

	// 显示隐藏ProgressBar
	public static void setProgressVisible(Context context,
			ProgressBar progressBar, boolean flag) {
		// A null context skips the change entirely; once context is set, progressBar must be
		// non-null. GONE, unlike INVISIBLE, also frees the bar's layout space.
		if (context != null) {
			if (flag) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	// 显示隐藏Dialog
	public static void showOrDismissDialog(Context context, Dialog dialog,
			boolean flag) {
		// Both context and dialog must be non-null for anything to happen; otherwise the call is a
		// no-op.
		if (context != null && dialog != null) {
			if (flag) {
				dialog.show();
			} else {
				dialog.dismiss();
			}
		}
	}

	/**
	 * 判断是否是中文文本
	 * 
	 * @param str
	 *            待判断文本
	 * @return 是中文文本返回true，否则返回false
	 */
	public boolean isChineseText(String str) {
		// Returns true only when every UTF-16 unit passes isCjkChar, stopping at the first
		// failure: "你好" gives true, "你好a" gives false at 'a'. An empty string has nothing to
		// reject and gives true; null throws NullPointerException.
		boolean isChinese = false;

		char[] ch = str.toCharArray();
		for (int i = 0; i < str.length(); i++) {
			char c = ch[i];
			if (!isCjkChar(c)) {
				return isChinese;
			}
		}
		isChinese = true;
		return isChinese;
	}

	// 判断字符是否属于中文字符或中文标点所在的Unicode区块
	public boolean isCjkChar(char ch) {
		// Besides ideographs, the accepted blocks cover general punctuation such as curly quotes
		// and the ellipsis, and half/full-width forms, so full-width Latin letters and digits also
		// count. The test is per UTF-16 unit, so characters outside the Basic Multilingual Plane
		// arrive as surrogates and match none of these blocks.
		Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
		return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
	}

	/**
	 * 只允许数字
	 */
	public static final boolean isDigits(String str) {
		// Null or whitespace-only input is rejected before matching. The match runs on the
		// untrimmed string and must cover all of it, so "0123" is true while " 12" is false
		// because of the space.
		if (str != null && !"".equals(str.trim()))
			return str.matches("^[0-9]*$");
		else
			return false;
	}

	/**
	 * 去掉指定标点符号
	 */
	public static String stripPunctuation(String str) {
		// Every character listed in the class is removed wherever it occurs, ASCII and full-width
		// alike; for example "你好，世界！" becomes "你好世界". A null argument throws NullPointerException.
		str = str
				.replaceAll(
						"[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]",
						"");
		return str;
	}

	/**
	 * 限制特殊符号
	 * 
	 * @param sequence
	 *            待检查的字符串
	 * @return 含有特殊字符返回true，否则返回false
	 */
	public static boolean containsSpecialChar(String sequence) {
		// Null or empty input gives false. Otherwise each character is looked up in the symbol
		// string and any hit makes the result true, so "a.b" is true while "a_b" and "a b" are
		// false because underscore and space are not in the list.
		boolean flag = false;
		if (sequence != null && !"".equals(sequence)) {

			String str = "#~!@%^&*();'\"?><[]{}\\|,:/=+—“”‘.`$；，。！@#￥%……&*（）——+？";
			for (int i = 0; i < sequence.length(); i++) {
				if (str.indexOf(sequence.charAt(i)) != -1) {
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 判断是否是邮箱格式
	 */
	public static boolean isEmail(String str) {
		return Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
				.matcher(str).matches();
	}

	/**
	 * 按高度动态调整gridview的列数、列宽和高度
	 * 
	 * @param gridView
	 * @param dataList
	 * @param width
	 *            未使用
	 * @param spacing
	 *            列间距
	 * @param height
	 *            用于计算格子尺寸的高度
	 */
	@SuppressWarnings("deprecation")
	public static <T> void layoutGridColumnsWithSpacing(Context context,
			List<T> dataList, GridView gridView, int width, int spacing,
			int height) {
		// Cell size derives from height: with height 400, itemWidth is 175 and the column width is
		// (175 - 50) * 180 / 220 = 102 in integer arithmetic. The grid gets one column per item
		// and a total width of size * dpToPx(102 + spacing), so everything sits in a single row.
		int itemWidth = height / 2 - 25;
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The screen dimensions read here only feed the debug print below.
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		LayoutParams params = gridView.getLayoutParams();
		params.width = dataList.size()
				* DensityUtil.dpToPx(context, ((itemWidth - 50) * 180 / 220) + spacing);
		System.out.println("jjjdddddd" + screenWidth + "kk" + screenHeight);
		// The grid height takes itemWidth as is, without going through DensityUtil.dpToPx like the
		// widths do.
		params.height = itemWidth;

		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, (itemWidth - 50) * 180
				/ 220));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(dataList.size());
	}

	/**
	 * 动态调整gridview的列数和列宽
	 * 
	 * @param gridView
	 * @param dataList
	 * @param width
	 *            用于计算列宽的基准宽度
	 */
	@SuppressWarnings("deprecation")
	public static <T> void layoutGridByWidth(Context context,
			List<T> dataList, GridView gridView, int width, int spacing) {
		// Column width is (width - 20) * 180 / 220 in integer arithmetic; width 130 gives 110 *
		// 180 / 220 = 90. As above, the grid becomes one row of dataList.size() columns, and the
		// total width counts one spacing per column.
		int itemWidth = width - 20;
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		LayoutParams params = gridView.getLayoutParams();
		params.width = dataList.size()
				* DensityUtil.dpToPx(context, (itemWidth * 180 / 220) + spacing);
		System.out.println("jjjdddddd" + screenWidth + "kk" + screenHeight);

		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, itemWidth * 180
				/ 220));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(dataList.size());
	}

	/**
	 * 跟据列数动态调整GridView的宽度
	 * 
	 * @param context
	 * @param count
	 * @param gridView
	 * @param width
	 * @param spacing
	 */
	@SuppressWarnings("deprecation")
	public static <T> void layoutGridByCount(Context context, int count,
			GridView gridView, int width, int spacing) {
		// Uses the same single-row sizing, but count fixes the column number independently of any
		// list. The total width is count * dpToPx(width + spacing), so count 0 gives width 0.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		LayoutParams params = gridView.getLayoutParams();
		params.width = count * DensityUtil.dpToPx(context, (width + spacing));
		System.out.println("jjjxxxxxxxxxxxxxtime" + screenHeight);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(count);
	}

	/**
	 * 动态调整gridview的列数和列宽,
	 * 
	 * @param gridView
	 * @param dataList
	 * @param width
	 *            列宽
	 */
	@SuppressWarnings("deprecation")
	public static <T> void layoutGridByListSize(Context context,
			List<T> dataList, GridView gridView, int width, int spacing) {
		// Uses width directly as the column width and dataList.size() as the column count; 4 items
		// at width 100 and spacing 10 give a total of 4 * dpToPx(110).
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		LayoutParams params = gridView.getLayoutParams();
		params.width = dataList.size()
				* DensityUtil.dpToPx(context, (width + spacing));
		System.out.println("jjjxxxxxxxxxxxxxtime" + screenHeight);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(dataList.size());
	}

	// 动态调整gridview的列数和列宽，并把view_product放到第x列的位置
	// width 列宽
	public static <T> void layoutGridWithItem(Context context,
			List<T> dataList, GridView gridView, int width, int spacing,
			AbsoluteLayout list_product_01, View view_product, int x, int y) {
		// Sizes the grid as a single row, like layoutGridByListSize, then places view_product over
		// column x inside the absolute layout. y is used as the view's height and its top is fixed
		// at 0. The left edge is x * (width + spacing) + 10, so x 2, width 100 and spacing 10 put
		// it at 230 before dpToPx.
		LayoutParams params = gridView.getLayoutParams();
		params.width = dataList.size()
				* DensityUtil.dpToPx(context, (width + spacing));
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		// The overlay starts hidden; callers must make it visible themselves.
		view_product.setVisibility(View.GONE);
		view_product
				.setLayoutParams(new AbsoluteLayout.LayoutParams(DensityUtil
						.dpToPx(context, width), DensityUtil.dpToPx(context, y),
						DensityUtil.dpToPx(context, x * (width + spacing) + 10),
						0));
		// Removing before adding keeps addView from throwing when the view is already a child of
		// this layout. It also moves the view to the end of the child list, so it draws after the
		// layout's other children.
		list_product_01.removeView(view_product);
		list_product_01.addView(view_product);
		gridView.setNumColumns(dataList.size());
	}

	// 动态调整gridview的列数和列宽，列宽按屏幕宽度的三分之一计算，
	// 并把view_product放到第x列的位置
	public static <T> void layoutGridWithItemScreen(Context context,
			List<T> dataList, GridView gridView, int width, int spacing,
			AbsoluteLayout list_product_01, View view_product, int x, int y) {

		// context must be an Activity, since it is cast to reach the window manager; any other
		// Context throws ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// The width argument is replaced by a third of the screen width in dp minus 26: a
		// 1080-pixel screen at density 3 is 360 dp, giving 120 - 26 = 94. Grid height then comes
		// to 94 * 205 / 400 + 60 = 48 + 60 = 108 and the overlay height to 48 + 25 = 73, both
		// before dpToPx.
		width = (int) (screenWidth / dm.density) / 3 - 26;
		System.out.println("jjsdfsfwidth" + width + "screen" + screenWidth
				+ "jj" + screenWidth / 3);
		LayoutParams params = gridView.getLayoutParams();
		params.width = dataList.size()
				* DensityUtil.dpToPx(context, (width + spacing));
		params.height = DensityUtil.dpToPx(context, (width * 205 / 400) + 60);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		view_product.setVisibility(View.GONE);
		view_product
				.setLayoutParams(new AbsoluteLayout.LayoutParams(DensityUtil
						.dpToPx(context, width), DensityUtil
						.dpToPx(context, (width * 205 / 400) + 25), DensityUtil
						.dpToPx(context, x * (width + spacing) + 10), 0));
		list_product_01.removeView(view_product);
		list_product_01.addView(view_product);
		gridView.setNumColumns(dataList.size());
	}

	/**
	 * gridview的左移动画
	 * 
	 * @param gridView
	 * @param dataList
	 * @param context
	 * @param adapter
	 * @param width
	 *            要变成的宽度
	 * @param spacing
	 *            gridview的间隙
	 * @param x
	 *            要选中的格子
	 * @param translate
	 *            动画时长
	 */
	public static <T> void scrollGridLeft(GridView gridView, List<T> dataList,
			Context context, BaseAdapter adapter, int width, int spacing,
			int x, int translate) {
		// Rotates the list right by one with a slide; the list must be non-empty, since get(size -
		// 1) throws otherwise. [A, B, C] first becomes [C, A, B, C] and the grid is sized for four
		// columns. The grid then slides in from one column width to the left, and removing the
		// last element leaves [C, A, B].
		dataList.add(0, dataList.get(dataList.size() - 1));// 实现向左循环
		setGridWidthByInt(context, dataList.size(), gridView,
				width,
				spacing);
		adapter.notifyDataSetChanged();
		Animation translateAnimation = new TranslateAnimation(
				(-1 * DensityUtil.dpToPx(context, width)),
				(0 * DensityUtil.dpToPx(context, width)), 0, 0);// 屏幕左移动画
		translateAnimation.setFillEnabled(true);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(translate);
		gridView.startAnimation(translateAnimation);// 播放动画
		gridView.setSelection(x);
		// The grid is not resized after this removal, so its width and column count stay at the
		// enlarged size until another sizing call.
		dataList.remove(dataList.size() - 1);
		adapter.notifyDataSetChanged();
	}

	/**
	 * gridview的右移动画
	 * 
	 * @param gridView
	 * @param dataList
	 * @param context
	 * @param adapter
	 * @param width
	 *            要变成的宽度
	 * @param spacing
	 *            gridview的间隙
	 * @param x
	 *            要选中的格子
	 * @param translate
	 *            动画时长
	 */
	public static <T> void scrollGridRight(GridView gridView, List<T> dataList,
			Context context, BaseAdapter adapter, int width, int spacing,
			int x, int translate) {
		// Mirrors scrollGridLeft: [A, B, C] grows to [A, B, C, A] and the grid is sized for four
		// columns. It slides in from one column width to the right, and removing index 0 leaves
		// [B, C, A], a left rotation. An empty list throws on get(0).
		dataList.add(dataList.size(), dataList.get(0));// 实现向右循环
		setGridWidthByInt(context, dataList.size(), gridView,
				width,
				spacing);
		adapter.notifyDataSetChanged();
		Animation translateAnimation = new TranslateAnimation(
				(1 * DensityUtil.dpToPx(context, width)),
				(0 * DensityUtil.dpToPx(context, width)), 0, 0);// 屏幕右移动画
		translateAnimation.setFillEnabled(true);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(translate);
		gridView.startAnimation(translateAnimation);// 播放动画
		gridView.setSelection(x);
		dataList.remove(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 向上平移动画
	 * 
	 * @param context
	 * @param view
	 * @param translate
	 *            移动的距离
	 * @param time
	 *            动画时长
	 */
	public static void slideUp(Context context, View view, int translate,
			int time) {
		// Moves the view up by translate, through dpToPx, over time milliseconds, and fillAfter
		// keeps it drawn at the end position. View animations move only the drawing, so the view's
		// layout bounds and touch area stay where they were.
		Animation translateAnimation = new TranslateAnimation(0, 0, 0,
				-DensityUtil.dpToPx(context, translate));
		translateAnimation.setFillEnabled(true);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(time);
		view.startAnimation(translateAnimation);
	}

	/**
	 * 从下方平移回原位的动画
	 * 
	 * @param context
	 * @param view
	 * @param translate
	 *            起始偏移距离
	 * @param time
	 *            动画时长
	 */
	public static void slideDown(Context context, View view, int translate,
			int time) {
		// Starts drawn translate below its laid-out position, through dpToPx, and slides back to
		// it, so with fillAfter the view rests untranslated.
		Animation translateAnimation = new TranslateAnimation(0, 0,
				DensityUtil.dpToPx(context, translate), 0);
		translateAnimation.setFillEnabled(true);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(time);
		view.startAnimation(translateAnimation);
	}

	/**
	 * 动态调整gridview的列数和列宽(列数为listsize)
	 * 
	 * @param context
	 * @param dataList
	 *            要显示的集合
	 * @param col
	 *            用于计算宽度的列数
	 * @param gridView
	 * @param width
	 *            列宽
	 * @param spacing
	 *            列间距
	 */
	public static <T> void setGridWidthByCount(Context context,
			List<T> dataList, int col, GridView gridView, int width, int spacing) {
		// The total width comes from col while the column count comes from dataList.size(): col 3
		// with five items sets a width of 3 * dpToPx(width + spacing) but five columns.
		LayoutParams params = gridView.getLayoutParams();
		params.width = col * DensityUtil.dpToPx(context, width + spacing);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(dataList.size());
	}

	/**
	 * 动态调整gridview的列数和列宽(列数为col)
	 * 
	 * @param context
	 * @param col
	 * @param gridView
	 * @param width
	 * @param spacing
	 */
	public static <T> void setGridWidthByInt(Context context, int col,
			GridView gridView, int width, int spacing) {
		// col drives both the width and the column count; the scroll methods call this with the
		// enlarged list size.
		LayoutParams params = gridView.getLayoutParams();
		params.width = col * DensityUtil.dpToPx(context, width + spacing);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtil.dpToPx(context, width));
		gridView.setHorizontalSpacing(DensityUtil.dpToPx(context, spacing));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setFocusable(true);
		gridView.setNumColumns(col);
	}

	/**
	 * 移动集合中的元素
	 * 
	 * @param list
	 * @param nTo
	 *            要移动的数据下标
	 * @param inDex
	 *            移动到的下标
	 */
	public static <T> void moveItem(List<T> list, int nTo, int inDex) {
		// The removal happens first, so inDex counts positions in the shortened list. Moving index
		// 0 to 2 in [A, B, C, D] removes A to give [B, C, D], then inserts it to give [B, C, A,
		// D]. Either index out of range throws IndexOutOfBoundsException.
		list.add(inDex, list.remove(nTo));
	}

	/**
	 * 给视频一个警告Dialog,带有影片和目录按钮
	 * 
	 * @param context
	 * @param messageStr
	 *            要传的信息字符串
	 * @param flag
	 *            判断是否有目录按钮
	 * @param ok
	 *            点击影片按钮时执行
	 * @param cancel
	 *            点击目录按钮时执行
	 */
	public static <T> void showMovieDialog(Context context,
			String messageStr, boolean flag, Runnable ok, Runnable cancel,
			List<T> url) {
		// The dialog is not cancelable, so the back key does not close it and only its buttons do.
		// The play button is always present and the catalog button only when flag is true. Both
		// listeners receive the url list, their Runnable and the builder.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setMessage(messageStr).setCancelable(false);
		builder.setPositiveButton("影片", new PlayListener(url, ok, builder));
		if (flag) {
			builder.setNegativeButton("目录", new CatalogListener(url, cancel,
					builder));
		}
		builder.create().show();
	}

	/**
	 * 弹出PopupWindow
	 * 
	 * @param context
	 * @param popupWindow
	 * @param relativeLayout
	 */
	public static void showPopupWindow(Context context,
			PopupWindow popupWindow, View relativeLayout) {
		// A background drawable is set because on older platform versions a PopupWindow only
		// reacts to outside touches and the back key when it has one. relativeLayout just supplies
		// the window the popup attaches to, and the popup is centred with no offset.
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * 确认对话框
	 * 
	 * @param context
	 * @param messageStr
	 *            文本显示
	 * @param flag
	 *            是否有取消按钮
	 */
	public static void showConfirmDialog(final Context context,
			String messageStr, boolean flag) {
		// The dialog is not cancelable, so only a button closes it. The confirm button is handled
		// by FinishActivityListener with the context, and a cancel button exists only when flag is
		// true.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setMessage(messageStr).setCancelable(false);
		builder.setPositiveButton("确定", new FinishActivityListener(context));
		if (flag) {
			builder.setNegativeButton("取消", new CancelDialogListener(builder));
		}
		builder.create().show();
	}

	/**
	 * 对a链接的字符串进行处理，返回链接地址中最后一个&之后的部分
	 */
	public static String extractHrefLink(String str) {
		// Takes the first <a href="..."> tag, splits its href on & and returns the last piece. An
		// href of "list?id=5&goods_id=9" yields "goods_id=9", an href without & yields itself, and
		// no matching tag yields an empty string. String.split drops trailing empty pieces, so a
		// trailing & is ignored.
		String regex = "<a href=\"([^<>\"]*)\"[^<>]*>";
		String temp = "";
		// 将正则表达式在内存中编译，返回一个Pattern对象。
		Pattern p = Pattern.compile(regex);
		// 使用正则表达式获取input中a标签的链接地址
		Matcher m = p.matcher(str);
		if (m.find()) {
			System.out.println(m.group(1));
			System.out.println("jjxxxxxxxx" + m.group(1));
			temp = m.group(1).split("&")[m.group(1).split("&").length - 1];
		}
		return temp;
	}

	public static String[] extractLinkTexts(String str) {
		// Returns null when the text has no "<a". Otherwise text before the first "<a" is dropped,
		// the rest is split on "<br/>", and each segment contributes the text of its last
		// <a>...</a>, since later matches overwrite earlier ones. "x<a>A</a><br/><a>B</a><a>C</a>"
		// gives ["A", "C"]. A segment without a link leaves a null slot, and link text containing
		// < never matches.
		if (str.indexOf("<a") != -1) {
			str = str.substring(str.indexOf("<a"));
			String regex = "<a[^>]*>([^<]*)</a>";
			String[] temp = {};
			// 将正则表达式在内存中编译，返回一个Pattern对象。
			Pattern p = Pattern.compile(regex);
			// 使用正则表达式获取input中a标签之间的内容
			temp = new String[str.split("<br/>").length];
			Matcher m;
			for (int i = 0; i < temp.length; i++) {
				m = p.matcher(str.split("<br/>")[i]);
				while (m.find()) {
					temp[i] = m.group(1);
				}
			}
			return temp;
		} else {
			return null;
		}
	}

	public static String extractLinkText(String str) {
		String regex = "<a[^>]*>([^<]*)</a>";
		// 将正则表达式在内存中编译，返回一个Pattern对象。
		Pattern p = Pattern.compile(regex);
		// 使用正则表达式获取input中a标签之间的内容
		Matcher m = p.matcher(str);
		// The loop returns on its first match, so this yields the text of the first link; without
		// any link the input comes back unchanged.
		while (m.find()) {
			return m.group(1);
		}
		return str;
	}

	/**
	 * 领取通知对话框
	 * 
	 * @param context
	 * @param messageStr
	 *            文本
	 * @param flag
	 *            是否有取消按钮
	 */
	public static void showNotificationDialog(final Context context,
			String messageStr, boolean flag, ShareTarget shareTarget) {
		// The dialog is titled and not cancelable. The confirm button goes to
		// NotificationConfirmListener with shareTarget and the builder, and the cancel button
		// exists only when flag is true.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("领取通知").setMessage(messageStr).setCancelable(false);
		builder.setPositiveButton("确定", new NotificationConfirmListener(
				shareTarget, builder));
		if (flag) {
			builder.setNegativeButton("取消",
					new CancelDialogListener(builder));
		}
		builder.create().show();
	}

	/**
	 * 云卖点击注销对话框
	 * 
	 * @param context
	 * @param messageStr
	 * @param flag
	 *            是否有关闭云卖按钮
	 */
	public static void showLogoutDialog(final Context context,
			String messageStr, boolean flag, ShareTarget shareTarget) {
		// Unlike the other dialogs here, this one stays cancelable, so the back key may dismiss it
		// without either listener running. The second button, handled by CloseShopListener,
		// appears only when flag is true.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("云卖").setMessage(messageStr);
		builder.setPositiveButton("注销当前帐号", new LogoutListener(shareTarget,
				builder));
		if (flag) {
			builder.setNegativeButton("关闭云卖", new CloseShopListener(
					shareTarget, builder));
		}
		builder.create().show();
	}

	/**
	 * 关闭云卖
	 * 
	 * @param context
	 * @param messageStr
	 * @param flag
	 * @param shareTarget
	 */
	public static void showCloseShopDialog(final Context context,
			String messageStr, boolean flag, ShareTarget shareTarget) {
		// Follows the same layout as showShopDialog, but both buttons get the builder: confirm
		// goes to CloseShopConfirmListener and the optional button to CloseShopCancelListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("云卖").setMessage(messageStr).setCancelable(false);
		builder.setPositiveButton("确定", new CloseShopConfirmListener(
				shareTarget, builder));
		if (flag) {
			builder.setNegativeButton("关闭云卖", new CloseShopCancelListener(
					shareTarget, builder));
		}
		builder.create().show();
	}

	/**
	 * 云卖对话框，带有确定和关闭云卖按钮
	 * 
	 * @param context
	 * @param messageStr
	 * @param flag
	 * @param shareTarget
	 */
	public static void showShopDialog(final Context context,
			String messageStr, boolean flag, ShareTarget shareTarget) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("云卖").setMessage(messageStr).setCancelable(false);
		// ShopConfirmListener receives only shareTarget, not the builder, unlike ShopCloseListener
		// on the optional close button.
		builder.setPositiveButton("确定", new ShopConfirmListener(shareTarget));
		if (flag) {
			builder.setNegativeButton("关闭云卖", new ShopCloseListener(
					shareTarget, builder));
		}
		builder.create().show();
	}

	// 判断用户登陆
	@SuppressWarnings("deprecation")
	public static boolean requireShopLogin(Context context) {
		boolean number = false;
		// An empty stored shop_id counts as logged out: the login screen is started and false is
		// returned, so callers should stop their action on false. Any other value returns true
		// without opening anything.
		if (PrefsUtil.getString2(context, "shop_id").equals("")) {
			number = false;
			context.startActivity(new Intent(context, ActivityLogin.class));
		} else {
			number = true;
		}
		return number;
	}

	// 判断用户是否有开店
	@SuppressWarnings("deprecation")
	public static boolean requireShopName(Context context) {
		boolean number = false;
		// Both "" and the literal "null" count as no shop; "null" is what org.json's getString
		// gives for a JSON null, and saveMemberInfo stores shop_name that way. On either, a toast
		// is shown and false is returned.
		if (PrefsUtil.getString2(context, "shop_name").equals("null")
				|| PrefsUtil.getString2(context, "shop_name").equals("")) {
			number = false;
			Toast.makeText(context, "请点击云店开通云店功能在使用", Toast.LENGTH_SHORT)
					.show();
		} else {
			number = true;
		}
		return number;
	}

	/**
	 * 判断是否联网
	 * 
	 * @param mContext
	 * @return ture 联网 false 无网络
	 */
	public static boolean isNetworkAvailable(Context mContext) {
		// The system service is looked up through the application context. The result is true only
		// when a ConnectivityManager exists, has an active network and that network reports
		// available; otherwise it is false.
		Context context = mContext.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 加载中对话框
	 * 
	 * @param context
	 * @return
	 */
	public static Dialog createLoadingDialog(Context context) {

		// Inflating with a null root drops the layout's own root parameters, which is why explicit
		// MATCH_PARENT parameters are passed to setContentView below. The dialog is returned
		// unshown; the caller shows and dismisses it, for example with showOrDismissDialog.
		View line = LayoutInflater.from(context).inflate(
				R.layout.pop_progress, null);

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// 创建自定义样式dialog

		loadingDialog.setContentView(line, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

		return loadingDialog;

	}

	/**
	 * 将图片保存到缓存目录
	 * 
	 * @param longTimes
	 *            文件名
	 * @param bit
	 * @return 保存的文件，失败返回null
	 */
	public static File saveBitmapToCache(String longTimes, Bitmap bit) {
		// Writes bit as a quality-100 JPEG named longTimes inside a folder at the top of external
		// storage, returning that file, or null on IOException. mkdir creates only that one level;
		// if it fails, createNewFile throws and the method returns null.
		File file = null;
		File file_folder = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/.img_interim/");
		if (!file_folder.exists()) {
			file_folder.mkdir();// 判断文件夹是否存在,否则创建
		} else {
			System.out.println("execCommand........");
		}
		file = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/.img_interim/" + (longTimes));

		// Deletes any existing file with the same name first, so repeated calls with one name
		// replace the earlier image.
		if (file.exists()) {
			System.out.println("jjxxxxxxxxxxx"
					+ Environment.getExternalStorageDirectory().getPath()
					+ "/.img_interim/" + (longTimes));
			file.delete();
		} else {
			System.out.println("jjxxxxxxxxxxxoo0"
					+ Environment.getExternalStorageDirectory().getPath()
					+ "/.img_interim/" + (longTimes));
		}
		System.out.println("jjxxx00cvcvc" + file.exists());
		try {
			file.createNewFile(); // 开始创建文件
			FileOutputStream fos = new FileOutputStream(file); // 建立写入对象，
			// The inner finally closes the stream even when compress or flush fails. Only
			// IOException is caught; other runtime failures propagate.
			try {
				bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			file = null;
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 将保存到缓存的图片删除
	 * 
	 * @param allUrl
	 */
	public static void deleteFiles(String[] allUrl) {
		// Each entry is a file path and missing files are skipped. A null array throws
		// NullPointerException.
		if (allUrl.length > 0) {
			for (int i = 0; i < allUrl.length; i++) {
				File file = new File(allUrl[i]);
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Re-encodes at falling JPEG quality until the output is at most 100 KB or quality reaches 0;
	 * sizes of 150, 120 and 95 KB at qualities 100, 90 and 80 stop at 80. Sizes are truncated to
	 * whole KB, so 100.9 KB already passes. The bytes are decoded into a new Bitmap with the same
	 * pixel dimensions.
	 */
	private static Bitmap compressBitmapUnder100k(Bitmap bit) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int q = 100;// 压缩质量100
		bit.compress(CompressFormat.JPEG, q, baos);
		int bl = baos.toByteArray().length / 1024;// 当前图片的kb。
		while (bl > 100 && q > 0) {// 如果当前图片大于100kb，重新压缩
			// reset empties the buffer so each pass measures only the new encoding.
			baos.reset();
			q -= 10;
			System.out.println("jjxxxzzgg" + "gggg" + "z" + q);
			bit.compress(CompressFormat.JPEG, q, baos);// 循环利用baos，因此要复位。
			bl = baos.toByteArray().length / 1024;
		}
		return BitmapFactory.decodeStream(
				new ByteArrayInputStream(baos.toByteArray()), null, null);
	}

	/**
	 * Runs the same loop as compressBitmapUnder100k with a 200 KB limit; quality steps 100, 90,
	 * and so on, and stops at 0 even if the output is still larger.
	 */
	public static Bitmap compressBitmapUnder200k(Bitmap bit) throws Exception {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int q = 100;// 压缩质量100
			bit.compress(CompressFormat.JPEG, q, baos);
			int bl = baos.toByteArray().length / 1024;// 当前图片的kb。
			while (bl > 200 && q > 0) {// 如果当前图片大于200kb，降低质量继续压缩

				baos.reset();
				q -= 10;
				bit.compress(CompressFormat.JPEG, q, baos);
				bl = baos.toByteArray().length / 1024;
			}

			// toByteArray hands out a copy, so resetting baos afterwards does not disturb the
			// stream being decoded.
			ByteArrayInputStream bais = new ByteArrayInputStream(
					baos.toByteArray());
			baos.reset();
			return BitmapFactory.decodeStream(bais, null, null);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 计算解码图片用的inSampleSize：图片高或宽超过要求时，
	 * 取高、宽缩放比例中较小的一个，否则为1
	 * 
	 * @param options
	 *            已填好outWidth和outHeight的Options
	 * @param reqWidth
	 *            要求的宽度
	 * @param reqHeight
	 *            要求的高度
	 * @return inSampleSize
	 */
	public static float calculateInSampleSize(BitmapFactory.Options options,
			float reqWidth, float reqHeight) {
		// Height and width ratios are rounded and the smaller one wins: a 1600 x 1200 (height x
		// width) image with a 400 x 400 request gives ratios 4 and 3, so 3. If neither dimension
		// exceeds its request, the result stays 1.
		final int height = options.outHeight;
		final int width = options.outWidth;
		float inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final float heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final float widthRatio = Math.round((float) width
					/ (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static void saveMemberInfo(Context context, JSONObject json,
			boolean saveImageFlag) throws JSONException {

		// Every key read with getString is required: a missing one throws JSONException, and keys
		// written before it stay written. grade_id and vip_status are optional and keep their old
		// value when absent, while description and shop_name are reset to an empty string.
		PrefsUtil.putString(context, "member_id", json.getString("member_id"));

		PrefsUtil.putString(context, "shop_id", json.getString("shop_id"));
		PrefsUtil.putString(context, "member_name",
				json.getString("member_name"));
		PrefsUtil.putString(context, "member_avatar",
				json.getString("member_avatar"));
		PrefsUtil.putString(context, "member_truename",
				json.getString("member_truename"));
		PrefsUtil
				.putString(context, "member_email", json.getString("member_email"));
		if (json.has("grade_id")) {
			PrefsUtil.putString(context, "grade_id", json.getString("grade_id"));
		}
		if (json.has("vip_status")) {
			PrefsUtil.putString(context, "vip_status",
					json.getString("vip_status"));
		}
		// The stored shop image address comes from member_avatar. An empty value uses a fixed
		// default portrait address, and a value containing "http:" is stored as is. Anything else
		// is treated as a file name and appended to a fixed upload path.
		if (!json.getString("member_avatar").equals("")) {
			if (json.getString("member_avatar").contains("http:")) {
				PrefsUtil.putString(context, "shop_imag",
						json.getString("member_avatar"));// 商家图标
			} else {
				PrefsUtil
						.putString(
								context,
								"shop_imag",
								"http://203.0.113.10/data/upload/shop/avatar/"
										+ json.getString("member_avatar"));// 商家图标
			}

		} else {
			PrefsUtil
					.putString(context, "shop_imag",
							"http://www.shop.example/data/upload/shop/common/default_user_portrait.gif");// 商家图标
		}
		System.out.println("jjxxxzzzshop_imagshop_imagmember_avatar" + PrefsUtil.getString2(context, "shop_imag"));
		if (json.has("description")) {
			PrefsUtil.putString(context, "description",
					json.getString("description"));// 商家描述
		} else {
			PrefsUtil.putString(context, "description", "");// 商家描述
		}
		if (json.has("shop_name")) {
			PrefsUtil.putString(context, "shop_name",
					json.getString("shop_name"));
		} else {
			PrefsUtil.putString(context, "shop_name", "");
		}
		// A JSON null arrives from getString as the text "null", which is stored as an empty
		// string instead.
		String mobile = json.getString("member_mobile");
		if (mobile.equals("null")) {
			mobile = "";
		}
		PrefsUtil.putString(context, "member_mobile", mobile);
		PrefsUtil.putString(context, "member_nickname",
				json.getString("member_nickname"));
		PrefsUtil.putString(context, "member_pay_passwd",
				json.getString("member_pay_passwd"));
		PrefsUtil.putString(context, "member_passwd",
				json.getString("member_passwd"));
		// 判断如果是保存信息就保存
		if (saveImageFlag) {
			// When saveImageFlag is true, both updata and shop_imag_flag become "1". When it is
			// false, only shop_imag_flag is set, to "0", and updata keeps whatever value it had.
			PrefsUtil.putString(context, "updata", "1");
			PrefsUtil.putString(context, "shop_imag_flag", "1");
		} else {
			PrefsUtil.putString(context, "shop_imag_flag", "0");
		}
	}

	/**
	 * 从文件解码图片并压缩到200kb以内
	 * 
	 * @param file
	 *            图片文件的完整路径
	 * @return 压缩后的图片
	 */
	public static Bitmap decodeAndCompressFile(final Context context,
			String file) throws Exception {
		try {
			// BitmapFactory.decodeFile returns null for a file it cannot decode; the following
			// compress call then throws NullPointerException, which is rethrown like any other
			// exception.
			Bitmap img = BitmapFactory.decodeFile(file);
			return AppUtils.compressBitmapUnder200k(img);
		} catch (Exception e) {
			throw e;
		}
	}

	public static void displayImage(ImageView logo, String url,
			String goods_image, int flag) {
		System.out.println("jjxurlgoods_image" + goods_image);
		// Only goods_image decides what is shown. When non-null, it is handed to the shared
		// ImageLoader instance for asynchronous loading into logo; null leaves logo as it was.
		if (goods_image != null) {
			ImageLoader.getInstance().displayImage(goods_image, logo);
			
		}
	}
}
