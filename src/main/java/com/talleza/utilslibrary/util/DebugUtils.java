/*
 * Reports whether the installed app is marked debuggable in its manifest.
 */
package com.talleza.utilslibrary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 是否为可调试（debug）包
 */
public class DebugUtils {

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
