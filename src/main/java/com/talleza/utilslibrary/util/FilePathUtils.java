/*
 * Builds the paths under a "Wallet" folder on external storage where images and mnemonic cards are
 * saved, plus the card file name. Each path ends with a separator, so a file name can be appended
 * directly.
 */
package com.talleza.utilslibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 保存到手机存储的图片目录：二维码等图片存 image/，助记词卡片存 card/
 */
public class FilePathUtils {

    private static String getBaseDir() {
        // Rebuilt on each call from the external storage root, e.g. root + "/Wallet/".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Wallet" + File.separator;
    }

    public static String getImageDir() {
        return getBaseDir() + "image" + File.separator;
    }

    public static String getCardDir() {
        return getBaseDir() + "card" + File.separator;
    }

    /**
     * 助记词卡片文件名（不含扩展名）：应用名_手机号
     */
    public static String getCardFileName(Context context, String tel) {
        CharSequence appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        // E.g. label "App" and tel "123" give "App_123"; the caller adds the extension.
        return appName + "_" + tel;
    }
}
