package com.talleza.utilslibrary.utils;

import android.content.Context;

import com.talleza.utilslibrary.util.FilePathUtils;

/**
 * 助记词卡片的保存位置，同 FilePathUtils
 */
public class PathUtil {

    public static String getBaseDir() {
        return FilePathUtils.getCardDir();
    }

    public static String getFileName(Context context, String tel) {
        return FilePathUtils.getCardFileName(context, tel);
    }
}
