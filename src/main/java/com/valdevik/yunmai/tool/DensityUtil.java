/*
 * Converts dp to pixels with the display density and adds 0.5 before the int cast to round; 3dp at
 * density 1.5 gives 5.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
