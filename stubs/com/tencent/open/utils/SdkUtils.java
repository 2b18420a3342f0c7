/* Stand-in for the QQ open SDK's SdkUtils: the app's data folder and a device description for the
 * SDK log. The context comes from Tencent.createInstance. */
package com.tencent.open.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class SdkUtils {
    private static Context context;

    public static void setContext(Context context) {
        if (context != null) SdkUtils.context = context.getApplicationContext();
    }

    /** The app's files folder; the system temporary folder before any Tencent instance exists. */
    public static File getAppDataDir() {
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    public static String getDeviceInfo() {
        return "model:" + Build.MODEL + " android:" + Build.VERSION.RELEASE + " sdk:" + Build.VERSION.SDK_INT;
    }
}
