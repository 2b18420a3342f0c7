/*
 * Hosts a web page in a WebView whose script can call native features through a
 * WebViewJavascriptBridge. startWebContentActivity packs the URL, title and full-screen flag into
 * the Intent, and the init hooks read them back. The window flag is applied before the layout is
 * set. The bridge is built around the start URL and given one WebExpandBridgeHandler per feature
 * name, and the URL is loaded last. WebContentViewClient and WebContentChromeClient read
 * progressBar, titleView, title and bridge straight from this activity, which is why those fields
 * are package-visible.
 */
package com.talleza.tong.util.webexpand.jsexpand;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.util.webexpand.BaseWebExpandActivity;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.talleza.tong.widget.JSBridgeWeb;

/**
 * 可与原生交互的网页：页面经 WebViewJavascriptBridge 调用 WebExpandHelper 提供的功能
 * （token、用户信息、资产、认证、语言、拍照、定位、跳转、导航、电话、客服、分享、支付）。
 */
public class WebContentActivity extends BaseWebExpandActivity {

    private static final String EXTRA_URL = "extra_web_url";
    private static final String EXTRA_TITLE = "extra_web_title";
    private static final String EXTRA_FULL_SCREEN = "extra_web_full_screen";

    private JSBridgeWeb webView;
    TextView titleView;
    ProgressBar progressBar;
    WebViewJavascriptBridge bridge;
    String title;

    public static void startWebContentActivity(Context context, String url, String title, boolean fullScreen) {
        Intent intent = new Intent(context, WebContentActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        // Full screen is opt-in: a missing extra reads as false and leaves a normal window.
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_web_content);
    }

    @Override
    protected void initViewsAndListener() {
        webView = findViewById(R.id.web_content_web);
        titleView = findViewById(R.id.top_normal_centerName);
        progressBar = findViewById(R.id.web_content_progress);
        // The title may be null or empty. In that case WebContentChromeClient shows the page's own
        // title instead.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // The bridge is built before the clients are set and before any URL loads, so its script
        // and handlers are ready when the first page finishes. The start URL passed here fixes the
        // one origin the bridge serves.
        bridge = new WebViewJavascriptBridge(webView, getIntent().getStringExtra(EXTRA_URL));
        registerHandlers();
        webView.setWebViewClient(new WebContentViewClient(this));
        webView.setWebChromeClient(new WebContentChromeClient(this));
    }

    /**
     * 页面可调用的方法名即 WebExpandHelper 的回调标识
     */
    private void registerHandlers() {
        String[] names = {WebExpandHelper.GET_TOKEN, WebExpandHelper.GET_USER_INFO, WebExpandHelper.GET_USER_WALLET,
                WebExpandHelper.GET_USER_CERT, WebExpandHelper.GET_LANGUAGE, WebExpandHelper.GET_PHOTO,
                WebExpandHelper.GET_LOCATION, WebExpandHelper.GO_PAGE, WebExpandHelper.GO_NAVIGATION,
                WebExpandHelper.ON_CALL, WebExpandHelper.CUSTOMER_SERVICE, WebExpandHelper.GO_SHARE,
                WebExpandHelper.ON_PAY};
        // The same WebExpandBridgeHandler class serves every name. Each instance carries only its
        // name, and request switches on that name.
        for (String name : names) {
            bridge.registerHandler(name, new WebExpandBridgeHandler(name));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL closes the screen without loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy. Nulling the field makes the null
        // check in onBackPressed skip it afterwards.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
