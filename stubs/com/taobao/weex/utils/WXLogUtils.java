/* Stand-in for the Weex SDK's WXLogUtils: writes to the Android log. */
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
