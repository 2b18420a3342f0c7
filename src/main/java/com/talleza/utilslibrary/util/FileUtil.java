/*
 * Writes a string to a file inside a directory, optionally creating the directory first and
 * appending instead of overwriting. It returns the absolute path on success, or logs through
 * LogUtil and returns null when writing fails.
 */
package com.talleza.utilslibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件保存
 */
public class FileUtil {

    /**
     * 把文本写入 dirPath/fileName，返回文件路径；写入失败返回 null
     *
     * @param createDir 目录不存在时创建
     * @param append    追加到已有内容之后，否则覆盖
     */
    public static String saveFile(Context context, String dirPath, String fileName, String content,
                                  boolean createDir, boolean append) {
        File dir = new File(dirPath);
        // If the directory is still missing after this step, the FileWriter below throws
        // IOException and the method returns null.
        if (createDir && !dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // Try-with-resources closes the writer even when write fails. FileWriter uses the platform
        // default charset.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (IOException e) {
            LogUtil.error("FileUtil", "saveFile: " + file, e);
            return null;
        }
        return file.getAbsolutePath();
    }
}
