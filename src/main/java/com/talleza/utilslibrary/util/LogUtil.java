/*
 * Thin wrappers over android.util.Log, one per level, that pass the tag and message through.
 * String.valueOf turns a null message into the text "null", because Log throws on a null message.
 */
package com.talleza.utilslibrary.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * The throwable's stack trace is appended to the log entry.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    /**
     * Same level as error, but without a throwable.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
