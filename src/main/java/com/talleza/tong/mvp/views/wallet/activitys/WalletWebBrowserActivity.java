package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.NetErrorPresenter;
import com.talleza.tong.mvp.views.megaStore.callback.ActionHolder;
import com.talleza.tong.util.assest.WalletHelper;

/**
 * The block explorer's web page. The page is the browser_link of the wallet settings held by WalletHelper; a page
 * that fails to load is covered by the net-error view of NetErrorPresenter. The right title button
 * opens the native explorer lists.
 */
public class WalletWebBrowserActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Loading panel and its percentage text, driven by WalletWebBrowserChromeClient.
     */
    View progressView;
    TextView progressText;
    private WebView webView;
    private NetErrorPresenter presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wallet_web_browser);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initPresenter() {
        presenter = new NetErrorPresenter(this);
        presenter.setView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        ((TextView) findViewById(R.id.top_normal_centerName)).setText(R.string.wallet_browser_main_bnt1);
        TextView rightText = findViewById(R.id.top_normal_rightTextBnt);
        rightText.setText(R.string.wallet_browser_nodes);
        rightText.setOnClickListener(this);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        progressView = findViewById(R.id.wallet_web_progress);
        progressText = findViewById(R.id.wallet_web_progress_text);

        webView = findViewById(R.id.wallet_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WalletWebBrowserChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    presenter.showErrorView(view);
                }
            }
        });
        webView.addJavascriptInterface(new ActionHolder(new WalletWebBrowserCallback(this)), "JSCallJava");
    }

    @Override
    protected void initData() {
        webView.loadUrl(WalletHelper.getInstance(this).getmChargeData().getBrowser_link());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.top_normal_rightTextBnt:
                startActivity(new Intent(this, WallteBrowserActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
