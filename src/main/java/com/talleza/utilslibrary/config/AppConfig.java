package com.talleza.utilslibrary.config;

import android.content.Context;

import com.talleza.utilslibrary.app.AppMetaData;

/**
 * Ids of the app's own mini programs.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static int getSignAppId(Context context) {
        return AppMetaData.getSignAppId(context);
    }
}
