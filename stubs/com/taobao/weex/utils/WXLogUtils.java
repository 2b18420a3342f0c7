package com.taobao.weex.utils;

import android.util.Log;

/**
 * Stand-in for the Weex SDK's WXLogUtils: writes to the Android log.
 */
public class WXLogUtils {

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
