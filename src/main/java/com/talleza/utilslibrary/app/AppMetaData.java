package com.talleza.utilslibrary.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Settings kept as <meta-data> of the manifest's <application>. A Java system property of the same
 * name, when set, is used instead of the manifest value (this is how a test points the app at the
 * server it started).
 */
public final class AppMetaData {

    private AppMetaData() {
    }

    /** Host of the API server, without a trailing "/". */
    public static String getBaseUrl(Context context) {
        return getString(context, "API_BASE_URL");
    }

    /** Host of the store API server, without a trailing "/". */
    public static String getStoreBaseUrl(Context context) {
        return getString(context, "STORE_BASE_URL");
    }

    /** Path of the game home page on the API host. */
    public static String getHomePagePath(Context context) {
        return getString(context, "HOME_PAGE_PATH");
    }

    /** Path of the game page on the API host. */
    public static String getGamePagePath(Context context) {
        return getString(context, "GAME_PAGE_PATH");
    }

    /** Path of the pay page on the API host. */
    public static String getPayPagePath(Context context) {
        return getString(context, "PAY_PAGE_PATH");
    }

    /** App key of the chat (IM) service. */
    public static String getChatAppKey(Context context) {
        return getString(context, "CHAT_APP_KEY");
    }

    /** Id of the sign-in mini program. */
    public static int getSignAppId(Context context) {
        String value = getString(context, "SIGN_APP_ID");
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static String getString(Context context, String name) {
        String value = System.getProperty(name);
        if (value != null) {
            return value;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object metaValue = metaData == null ? null : metaData.get(name);
            return metaValue == null ? null : String.valueOf(metaValue);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
