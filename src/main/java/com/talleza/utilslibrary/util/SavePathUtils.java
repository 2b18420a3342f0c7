package com.talleza.utilslibrary.util;

import android.content.Context;

/**
 * 助记词卡片的保存位置，同 FilePathUtils
 */
public class SavePathUtils {

    public static String getCardDir() {
        return FilePathUtils.getCardDir();
    }

    public static String getCardFileName(Context context, String tel) {
        return FilePathUtils.getCardFileName(context, tel);
    }
}
