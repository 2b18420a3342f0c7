/*
 * Wraps one private SharedPreferences file. putValue chooses the typed editor call from the
 * value's runtime type, and each getter reads one type back with a default. The user variants
 * prefix the key with the user id, so separate accounts do not share values.
 */
package com.talleza.utilslibrary.business;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置，存于 SharedPreferences "walletSetting"。
 * 带 userId 的读写按用户区分，键为 userId + "_" + key。
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "walletSetting";

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        // One SharedPreferences instance per helper; edits become visible to other helpers on the
        // same file once applied.
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型存：String、Integer、Boolean、Long、Float，其余存其 toString()
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A value must be read back with the matching getter; reading a key stored as another type
        // throws ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and other objects are stored as text; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();
    }

    public void putUserValue(String userId, String key, Object value) {
        putValue(userKey(userId, key), value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getUserString(String userId, String key, String defValue) {
        return getString(userKey(userId, key), defValue);
    }

    public int getUserInt(String userId, String key, int defValue) {
        return getInt(userKey(userId, key), defValue);
    }

    public boolean getUserBoolean(String userId, String key, boolean defValue) {
        return getBoolean(userKey(userId, key), defValue);
    }

    private static String userKey(String userId, String key) {
        // E.g. userId "42" and key "wallet_seed" give "42_wallet_seed"; a null userId gives
        // "null_wallet_seed".
        return userId + "_" + key;
    }
}
