/*
 * WebView whose constructors all run init, which enables JavaScript and DOM storage and sets UTF-8
 * as the default text encoding.
 */
package com.talleza.tong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用内网页：默认开启 JavaScript 与 DOM storage，页面经 addJavascriptInterface 注册的对象调用原生
 */
public class JSBridgeWeb extends WebView {

    public JSBridgeWeb(Context context) {
        super(context);
        init();
    }

    public JSBridgeWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JSBridgeWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The annotation only silences the lint warning about enabling JavaScript; it does not change
     * behaviour.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
