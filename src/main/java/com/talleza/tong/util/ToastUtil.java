/*
 * Short wrappers around Toast.makeText that skip the call instead of failing when the context, or
 * the text, is null.
 */
package com.talleza.tong.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        // The resource id is not checked here; Toast.makeText resolves it.
        Toast.makeText(context, resId, duration).show();
    }

    public static void showShort(Context context, CharSequence text) {
        // Both showShort overloads only fix the duration at LENGTH_SHORT.
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }
}
