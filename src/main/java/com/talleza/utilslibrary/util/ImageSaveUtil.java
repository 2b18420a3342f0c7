/*
 * Resolves paths under the app's storage root, saves bitmaps there, copies, deletes and reads
 * files, and supplies a device identifier. getStorageDir picks app-specific external storage or
 * falls back to internal files. getSavePath and getDirPath build a subdirectory under that root,
 * and saveBitmap writes into the directory that getDirPath creates. readText and toKeyStore turn
 * either a file path or inline text into a string. Failures are logged through LogUtil and,
 * depending on the method, reported as null or not reported.
 */
package com.talleza.utilslibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用存储目录下的文件读写（图片、缓存、下载），以及设备标识
 */
public class ImageSaveUtil {

    private static final String TAG = "ImageSaveUtil";

    /**
     * 应用的存储根目录：外部存储的应用目录，不可用时为内部 files 目录
     */
    public static String getStorageDir(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, for example when
        // it is unmounted.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 存储根目录下的 name 目录路径（以分隔符结尾）
     */
    public static String getSavePath(Context context, String name) {
        // Only builds the string; the directory may not exist yet.
        return getStorageDir(context) + File.separator + name + File.separator;
    }

    /**
     * 存储根目录下的 name 目录路径（以分隔符结尾），目录不存在时创建
     */
    public static String getDirPath(Context context, String name) {
        File dir = new File(getSavePath(context, name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // File normalises away the trailing separator, so this result, unlike getSavePath, has
        // none; saveBitmap joins it with new File(dir, name).
        return dir.getAbsolutePath();
    }

    public static String saveBitmap(Context context, String dirName, Bitmap bitmap, String fileName,
                                    Bitmap.CompressFormat format) {
        // Defaults to not notifying the media scanner.
        return saveBitmap(context, dirName, bitmap, fileName, format, false);
    }

    /**
     * 把图片存到 存储根目录/dirName/fileName.(png|jpg)，返回文件路径；失败返回 null
     *
     * @param scanMedia 保存后通知媒体库
     */
    public static String saveBitmap(Context context, String dirName, Bitmap bitmap, String fileName,
                                    Bitmap.CompressFormat format, boolean scanMedia) {
        // Any format other than PNG, including WEBP, gets the ".jpg" suffix.
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        // An existing file with the same name is overwritten.
        File file = new File(getDirPath(context, dirName), fileName + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtil.error(TAG, "saveBitmap: " + file, e);
            return null;
        }
        if (scanMedia) {
            // Scanning runs asynchronously; with a null callback the method does not wait for it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return file.getAbsolutePath();
    }

    public static void deleteFile(String dirPath, String fileName) {
        // A missing file is ignored, and a failed delete is not reported.
        File file = new File(dirPath, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void copy(String srcPath, String destPath) {
        File dest = new File(destPath);
        // Creates missing parent directories so FileOutputStream can open the target.
        if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        // An existing destination is overwritten. Errors are only logged, so a partly written
        // destination may be left behind.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtil.error(TAG, "copy: " + srcPath + " -> " + destPath, e);
        }
    }

    public static byte[] fileToBytes(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from file.length(), which is 0 for a missing file; opening the
        // stream then throws FileNotFoundException to the caller.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int len;
            // read may return fewer bytes than requested, so the loop repeats until the buffer is
            // full or the stream ends.
            while (offset < bytes.length && (len = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += len;
            }
        }
        return bytes;
    }

    /**
     * text 为已存在的文件路径时读出文件内容，否则 text 本身即内容；返回去掉首尾空白的文本；文件读取失败返回 null
     */
    public static String readText(String text) {
        File file = new File(text);
        // The length check keeps long inline content from being treated as a path. Shorter text is
        // read as a file only when it names an existing regular file.
        if (text.length() < 1024 && file.isFile()) {
            try {
                return new String(fileToBytes(text), "UTF-8").trim();
            } catch (IOException e) {
                LogUtil.error(TAG, "readText: " + text, e);
                return null;
            }
        }
        // Otherwise the text itself is returned trimmed; a null text throws NullPointerException
        // at new File.
        return text.trim();
    }

    /**
     * keystore 文本（或文件）去掉换行，作为一行提交
     */
    public static String toKeyStore(String keyStore) {
        String text = readText(keyStore);
        // Removes every CR and LF, so "ab\r\ncd" becomes "abcd". A null from a failed read is
        // passed through.
        return text == null ? null : text.replace("\r", "").replace("\n", "");
    }

    /**
     * 设备号：可读取电话状态时用 IMEI/设备号，否则用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceSn(Context context) {
        String deviceId = null;
        // getDeviceId throws SecurityException without READ_PHONE_STATE, and for ordinary apps on
        // Android 10 and later; the catch logs it and leaves deviceId null.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                deviceId = manager.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "getDeviceSn: " + e.getMessage());
        }
        // A null or empty device id falls back to ANDROID_ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 没有读取电话状态权限：设备号将改用 ANDROID_ID
     */
    public static void onPermissionDenied() {
        // Only logs; getDeviceSn decides on its own at each call.
        LogUtil.warn(TAG, "READ_PHONE_STATE not granted, ANDROID_ID is used as device sn");
    }
}
