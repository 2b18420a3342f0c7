/*
 * Stand-in for the Bugly crash-report SDK (com.tencent.bugly.crashreport), a remote crash-reporting
 * service that can't be had here. The served SDK installs its own uncaught-exception handler that ends
 * the process (under Robolectric: the test JVM) and posts to its public host, so this plain stand-in
 * keeps only the call the app makes and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
