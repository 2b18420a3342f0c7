/*
 * Reads display metrics and the platform status-bar height, and pads a title view down by that
 * height.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 屏幕尺寸、状态栏高度
 */
public class MeasureUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own "status_bar_height" dimension by name; an id of 0 means it
        // was not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 沉浸式状态栏下，给标题栏顶部留出状态栏的高度
     */
    public static void setLayoutPadding(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // Adds to the current top padding, so each call adds again: 10 px with a 24 px status bar
        // becomes 34, and a second call makes it 58.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
