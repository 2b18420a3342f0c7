/*
 * Static helpers that read device and app state through the Context saved by LibraryManager: the
 * active network, the channel meta-data in the manifest, and the account id kept in shared
 * preferences. Every method goes through getContext, so LibraryManager.init must run first, or the
 * first call on the Context throws NullPointerException.
 */
package com.holiday.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.holiday.library.LibraryManager;

/**
 * 设备信息：网络状态、渠道号、当前账户（须先 LibraryManager.init）
 */
public class DeviceInfoHelper {

    private static Context getContext() {
        return LibraryManager.getInstance().getContext();
    }

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and both checks
        // below treat that as false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 有可用网络
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isAvailable();
    }

    /**
     * 网络已连接
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /**
     * 渠道号：manifest 中 meta-data "UMENG_CHANNEL" 的值，没有时为 null
     */
    public static String getChannelId() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data entries at all; a
            // missing key also yields null.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前登录的账户（设置 "walletSetting" 中的用户 id），没有时为 ""
     */
    public static String getCurrentAccount() {
        return getContext().getSharedPreferences("walletSetting", Context.MODE_PRIVATE).getString("id", "");
    }

    public static boolean hasNoAccount() {
        // True both for the "" default when no id is stored and for a stored id that is empty.
        return TextUtils.isEmpty(getCurrentAccount());
    }
}
