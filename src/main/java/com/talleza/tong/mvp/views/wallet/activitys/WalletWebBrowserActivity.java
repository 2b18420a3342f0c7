/*
 * Hosts the explorer's web page in a WebView: initViewsAndListener configures it and initData
 * loads the page. WalletWebBrowserChromeClient, WalletWebBrowserViewClient and the ActionHolder
 * bridge each get this activity, and the view client reaches the presenter field to show the error
 * view. The back key walks the page history before it leaves the screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.NetErrorPresenter;
import com.talleza.tong.mvp.views.megaStore.callback.ActionHolder;
import com.talleza.tong.util.assest.WalletHelper;

/**
 * The block explorer's web page. The page is the browser_link of the wallet settings held by
 * WalletHelper; a page that fails to load is covered by the net-error view of NetErrorPresenter.
 * The right title button opens the native explorer lists.
 */
public class WalletWebBrowserActivity extends BaseAppActivity {
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topNormalRightTextBnt;
    /**
     * Loading panel and its percentage text, driven by WalletWebBrowserChromeClient.
     */
    @BindView(R.id.wallet_web_progress)
    View progressView;
    @BindView(R.id.wallet_web_progress_text)
    TextView progressText;
    @BindView(R.id.wallet_web_view)
    WebView webView;
    /**
     * Created in initPresenter; the view client calls showErrorView on it and onDestroy detaches
     * it, so it must be set before either of them runs.
     */
    NetErrorPresenter presenter;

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
        // setView points the presenter at this activity; detachView in onDestroy undoes this.
        presenter.setView(this);
    }

    @Override
    protected void initViewsAndListener() {
        // The status bar takes the market background color with dark icons, and fitsSystemWindows
        // keeps the content clear of it.
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        topNormalCenterName.setText(R.string.wallet_browser_main_bnt1);
        topNormalRightTextBnt.setText(R.string.wallet_browser_nodes);

        WebSettings settings = webView.getSettings();
        // JavaScript must run both for the explorer page and for the JSCallJava bridge; DOM
        // storage serves pages that keep data in web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WalletWebBrowserChromeClient(this));
        webView.setWebViewClient(new WalletWebBrowserViewClient(this));
        // Pages reach WalletWebBrowserCallback through the global JSCallJava object wrapped by
        // ActionHolder; from API 17 on, only ActionHolder methods marked @JavascriptInterface can
        // be called.
        webView.addJavascriptInterface(new ActionHolder(new WalletWebBrowserCallback(this)), "JSCallJava");
    }

    @Override
    protected void initData() {
        // The URL is read whenever initData runs, from the settings WalletHelper holds at that
        // moment.
        webView.loadUrl(WalletHelper.getInstance(this).getmChargeData().getBrowser_link());
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.top_normal_rightTextBnt:
                // Opens WallteBrowserActivity on top, and this page stays underneath with its
                // history.
                startActivity(new Intent(this, WallteBrowserActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after loading page A and following links to B and C, back goes to B, then
        // to A, and the third press leaves.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching this destroyed screen.
        presenter.detachView();
    }
}
