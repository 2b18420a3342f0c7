package com.talleza.utilslibrary.config;

import android.content.Context;

import com.talleza.utilslibrary.app.AppMetaData;

/**
 * Preference keys and the server addresses. The addresses come from the manifest settings read by
 * {@link AppMetaData}.
 */
public final class AppConstants {

    /** Stored app version, compared with the installed one. */
    public static final String PACKAGE_NAME = "package_name";
    public static final String KEY_PACKAGE_NAME = PACKAGE_NAME;

    /** Chat account of the store's customer service, saved from the store config. */
    public static final String CONSULT_ACCOUNT = "consult_account";
    public static final String CUSTOMER_SERVICE_ID = CONSULT_ACCOUNT;

    /** Per-user wallet seed, stored AES-encrypted with this key as the password. */
    public static final String KEY_WALLET_SEED = "wallet_seed";
    public static final String PASSWORD_KEY = KEY_WALLET_SEED;
    public static final String SECRET_KEY = KEY_WALLET_SEED;

    /** Per-user flag, "1" once the pay password has unlocked the wallet seed. */
    public static final String KEY_WALLET_UNLOCKED = "wallet_unlocked";
    public static final String PAY_PASSWORD_KEY = KEY_WALLET_UNLOCKED;

    /** Per-user cached pre-receipt code; empty when it is not in use. */
    public static final String PREPARE_RECEIPT_CODE = "prepare_receipt_code";

    private AppConstants() {
    }

    public static String getBaseUrl(Context context) {
        return AppMetaData.getBaseUrl(context);
    }

    public static String getStoreBaseUrl(Context context) {
        return AppMetaData.getStoreBaseUrl(context);
    }

    public static String getHomeUrl(Context context) {
        return getBaseUrl(context) + AppMetaData.getHomePagePath(context);
    }

    public static String getGameUrl(Context context) {
        return getBaseUrl(context) + AppMetaData.getGamePagePath(context);
    }

    public static String getPayPageUrl(Context context) {
        return getBaseUrl(context) + AppMetaData.getPayPagePath(context);
    }
}
