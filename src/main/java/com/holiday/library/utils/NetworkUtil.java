package com.holiday.library.utils;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        return DeviceInfoHelper.isNetworkAvailable();
    }
}
