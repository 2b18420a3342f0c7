/* Stand-in for the QQ open SDK's LogPrinter: prints SDK log records to the Android log. */
package com.tencent.open.log;

import android.util.Log;

public class LogPrinter {
    public static final LogPrinter instance = new LogPrinter();

    public void print(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        Log.println(priority(level), tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
    }

    private static int priority(int level) {
        switch (level) {
            case 1:
                return Log.VERBOSE;
            case 2:
                return Log.DEBUG;
            case 8:
                return Log.WARN;
            case 16:
                return Log.ERROR;
            default:
                return Log.INFO;
        }
    }
}
