package com.talleza.tong.util.webexpand.jsexpand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
    private TextView titleView;
    private ProgressBar progressBar;
    private WebViewJavascriptBridge bridge;
    private String title;

    /**
     * @param fullScreen true 时不显示标题栏
     */
    public static void startWebContentActivity(Context context, String url, String title, boolean fullScreen) {
        Intent intent = new Intent(context, WebContentActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_web_content);
    }

    @Override
    protected void initViewsAndListener() {
        webView = findViewById(R.id.web_content_web);
        titleView = findViewById(R.id.top_normal_centerName);
        progressBar = findViewById(R.id.web_content_progress);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            findViewById(R.id.ly_title).setVisibility(View.GONE);
        }

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");

        bridge = new WebViewJavascriptBridge(webView);
        registerHandlers();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                bridge.injectJavascript();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没有传入标题时用网页标题
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
    }

    /**
     * 页面可调用的方法名即 WebExpandHelper 的回调标识
     */
    private void registerHandlers() {
        final WebExpandHelper helper = WebExpandHelper.getInstance();
        bridge.registerHandler(WebExpandHelper.GET_TOKEN, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_TOKEN, callback).getToken());
        bridge.registerHandler(WebExpandHelper.GET_USER_INFO, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_USER_INFO, callback).userInfo());
        bridge.registerHandler(WebExpandHelper.GET_USER_WALLET, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_USER_WALLET, callback).userWallet());
        bridge.registerHandler(WebExpandHelper.GET_USER_CERT, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_USER_CERT, callback).userCert());
        bridge.registerHandler(WebExpandHelper.GET_LANGUAGE, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_LANGUAGE, callback).getLanguage());
        bridge.registerHandler(WebExpandHelper.GET_PHOTO, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_PHOTO, callback).openCamera());
        bridge.registerHandler(WebExpandHelper.GET_LOCATION, (data, callback) -> helper.putJSCallback(WebExpandHelper.GET_LOCATION, callback).getLocation());
        bridge.registerHandler(WebExpandHelper.GO_PAGE, (data, callback) -> helper.putJSCallback(WebExpandHelper.GO_PAGE, callback).goPage(data));
        bridge.registerHandler(WebExpandHelper.GO_NAVIGATION, (data, callback) -> helper.putJSCallback(WebExpandHelper.GO_NAVIGATION, callback).goNavigation(data));
        bridge.registerHandler(WebExpandHelper.ON_CALL, (data, callback) -> helper.putJSCallback(WebExpandHelper.ON_CALL, callback).call(data));
        bridge.registerHandler(WebExpandHelper.CUSTOMER_SERVICE, (data, callback) -> helper.putJSCallback(WebExpandHelper.CUSTOMER_SERVICE, callback).customerService(data));
        bridge.registerHandler(WebExpandHelper.GO_SHARE, (data, callback) -> helper.putJSCallback(WebExpandHelper.GO_SHARE, callback).onShare(data));
        bridge.registerHandler(WebExpandHelper.ON_PAY, (data, callback) -> helper.putJSCallback(WebExpandHelper.ON_PAY, callback).goPay(data));
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
