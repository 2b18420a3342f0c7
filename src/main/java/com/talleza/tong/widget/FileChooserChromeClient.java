/*
 * Routes WebView file-chooser requests to a WebChromeCallback set through
 * setOpenFileChooserCallBack. The newer onShowFileChooser passes along the Uri-array callback and
 * the chooser parameters. The older openFileChooser overloads all end in the two-argument form,
 * which forwards the single-Uri callback and accept type. When no callback is set, the newer path
 * returns false and the older path answers the callback with null.
 */
package com.talleza.tong.widget;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserChromeClient extends WebChromeClient{

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
		if (mOpenFileChooserCallBack != null){
			mOpenFileChooserCallBack.onShowFileChooser(filePathCallback, fileChooserParams);
		} else {
			// Returning false tells WebView this client will not invoke filePathCallback, so
			// default handling applies.
			return false;
		}
		return true;
	}

	public void openFileChooser(ValueCallback<Uri> filePathCallback){
		// An empty accept type is passed when the page gave none.
		openFileChooser(filePathCallback,"");
	}

	public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType){
		if (mOpenFileChooserCallBack != null){
			mOpenFileChooserCallBack.onOpenFile(filePathCallback, acceptType);
		} else {
			filePathCallback.onReceiveValue(null);
		}
	}

	public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture){
		// The capture argument is dropped; only the accept type reaches the callback.
		openFileChooser(filePathCallback,acceptType);
	}

	private WebChromeCallback mOpenFileChooserCallBack;

	public void setOpenFileChooserCallBack(WebChromeCallback callback){
		mOpenFileChooserCallBack = callback;
	}

}
