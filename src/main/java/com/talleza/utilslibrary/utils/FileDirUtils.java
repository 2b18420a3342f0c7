package com.talleza.utilslibrary.utils;

import com.talleza.utilslibrary.util.FilePathUtils;

/**
 * 图片保存目录，同 FilePathUtils.getImageDir()
 */
public class FileDirUtils {

    public static String getSaveDir() {
        return FilePathUtils.getImageDir();
    }
}
