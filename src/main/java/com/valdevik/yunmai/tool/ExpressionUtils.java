/*
 * Turns emoticon tokens in a message into inline images. buildExpressionText compiles the caller's
 * regex and calls addExpression from offset 0. addExpression finds a match, looks up a drawable
 * field with the same name by reflection, sets an ImageSpan over the match and then recurses from
 * the match end. A failed lookup stops the whole process, and spans that were already set stay in
 * place.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;

import com.valdevik.webapp.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转换工具
 * 
 * 
 */

public class ExpressionUtils {

	/**
	 * 添加表情
	 * 
	 * @param context
	 * @param spannableString
	 * @param patten
	 * @param start
	 * @throws Exception
	 */
	public static void addExpression(Context context,
			SpannableString spannableString, Pattern patten, int start)
			throws Exception {
		// Each call builds a fresh matcher from the start of the string and skips matches before
		// start. Example with pattern "se|ku" on "se and ku": it spans 0–2 and recurses with start
		// 2, skips "se", spans 7–9, then stops because 9 equals the length.
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {

			String key = matcher.group();


			Log.d("Key", key);

			if (matcher.start() < start) {

				continue;

			}
			// 按匹配到的文字反射查找对应的图片资源
			Field field = R.drawable.class.getDeclaredField(key);

			int resId = Integer.parseInt(field.get(null).toString());

			if (resId != 0) {

				Bitmap bitmap = BitmapFactory
						.decodeResource(context.getResources(), resId);
				
				ImageSpan imageSpan = new ImageSpan(bitmap);

				int start2 = matcher.start();

				int end2 = start2 + key.length();

				spannableString.setSpan(imageSpan, matcher.start(), end2,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

				if (end2 < spannableString.length()) {
					addExpression(context, spannableString, patten, end2);
				}

				// The recursive call has already handled every later match, so this level stops
				// here.
				break;

			}

		}
	}



	/**
	 * 替换表情
	 * 
	 * @param context
	 * @param msg
	 * @param zhengze
	 */
	public static SpannableString buildExpressionText(Context context,
			String msg, String zhengze) {

		SpannableString spannableString = new SpannableString(msg);

		// The pattern ignores case, but the reflective field lookup does not, so a match in
		// different case throws.
		Pattern sinaPatten = Pattern.compile(zhengze,
				Pattern.CASE_INSENSITIVE);

		try {

			addExpression(context, spannableString, sinaPatten, 0);

		} catch (Exception e) {

			// The exception is only logged; the partly spanned string is still returned.
			Log.e("dealExpression", e.getMessage());

		}

		return spannableString;

	}


}
