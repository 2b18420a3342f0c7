/* Stand-in for KLineChart (com.github.fujianlian.klinechart.utils.ViewUtil): unit conversion. */
package com.github.fujianlian.klinechart.utils;

import android.content.Context;

public class ViewUtil {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
