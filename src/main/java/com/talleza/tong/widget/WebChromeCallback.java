package com.talleza.tong.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * App WebView WebChrome Client相关回调。
 */
public interface WebChromeCallback {

    /**
     * Mark open file [Android version >= 5.0]
     */
    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * Mark open file [Android version < 5.0].
     */
    void onOpenFile(ValueCallback<Uri> mFilePathCallback, String acceptType);

}
