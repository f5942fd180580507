/*
 * Pairs each emoticon text code with a drawable resource through two parallel arrays, where the
 * entry at index i in drawables is the image for codes[i].
 */
package com.valdevik.yunmai.tool;

import com.valdevik.webapp.R;

public class Emoticons {
	public static int[] drawables = {R.drawable.baoya,
			R.drawable.koubi, R.drawable.yinxian,
			R.drawable.baiyan, R.drawable.se,
			R.drawable.shengqi, R.drawable.wunai,
			R.drawable.haixiu, R.drawable.weixiao,
			R.drawable.daxiao, R.drawable.kun,
			R.drawable.chihuo, R.drawable.ku,
			R.drawable.keai,
			R.drawable.fahuo, R.drawable.leng,
			R.drawable.qinqin, R.drawable.buxie };

	/**
	 * Both arrays hold 18 entries in matching order; adding, removing or reordering one entry
	 * needs the same change in the other array.
	 */
	public static String[] codes = {"[baoya]", "[koubi]", "[yinxian]",
			"[baiyan]", "[se]", "[shengqi]", "[wunai]", "[haixiu]",
			"[weixiao]", "[daxiao]", "[kun]", "[chihuo]", "[ku]",
			"[keai]", "[fahuo]", "[leng]", "[qinqin]", "[buxie]" };

}
