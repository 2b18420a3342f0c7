/*
 * Shows a web page chosen by intent extras: a remote url, or an HTML string when a content extra
 * exists. initDataRx reads the extras and picks the path. In url mode the activity attaches
 * WebViewActivityClient for link handling and WebViewActivityChromeClient, which runs the progress
 * bar and, when useWebTitle is set, the title through titleCache. Back steps through web history
 * before closing, and onClick passes through ClickFilterHook's around advice, which filters repeat
 * clicks.
 */
package com.talleza.tong.mvp.views.webview;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebViewActivity extends CustomActivity
        implements View.OnClickListener {
    /**
     * Package-private, like progressBar and useWebTitle, because the chrome client reads these
     * fields directly.
     */
    WebView webView;
    ProgressBar progressBar;
    private LinearLayout loadingView;
    private TextView titleView;
    private String title;
    private String url;
    private String content;
    /**
     * True by default, so the page's own title is shown unless the intent sets is_use_web_title to
     * false.
     */
    boolean useWebTitle = true;
    /**
     * Set whenever the intent carries a content extra, even a null one; it selects HTML mode over
     * url mode.
     */
    private boolean hasContent = false;
    /**
     * Page titles keyed by the value of webView.getUrl(). onReceivedTitle fills it and
     * onProgressChanged reads it back at 100%.
     */
    HashMap<String, String> titleCache = new HashMap<>();

    private WebViewClient webClient = new WebViewActivityClient(this);

    private void loadUrlPage() {
        try {
            // In web-title mode, or when no title was passed, a single space is shown until the
            // page reports its title.
            setTitleText(!this.useWebTitle && !TextUtils.isEmpty(this.title) ? this.title : " ");

            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSavePassword(false);
            settings.setAllowFileAccess(false);
            // Mixed-content mode exists only from Lollipop on; older versions keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);

            // Removes these interface names before the page loads; the call needs Honeycomb or
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
                this.webView.removeJavascriptInterface("accessibilityTraversal");
                this.webView.removeJavascriptInterface("accessibility");
            }
            // Appends a '?' when the url has none, so 'a/b' becomes 'a/b?', while 'a/b?x=1' is
            // kept as it is.
            if (!TextUtils.isEmpty(this.url)) {
                this.url = (this.url.contains("?") ? this.url + "" : new StringBuilder().append(this.url).append("?").toString());
            }
            // Set before loadUrl so that the link client is already in place when loading starts.
            this.webView.setWebViewClient(this.webClient);
            this.webView.loadUrl(this.url);
            this.webView.setWebChromeClient(new WebViewActivityChromeClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHtmlData() {
        try {
            setTitleText(this.title);
            this.webView.loadDataWithBaseURL(null, this.content, "text/html", "utf-8", null);

            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

            // A plain chrome client is used here, so neither the progress bar nor titleCache
            // changes in HTML mode, and the title stays the one from the extra.
            this.webView.setWebChromeClient(new WebChromeClient());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each extra only when it is present, so missing extras keep the field defaults above;
     * for example, useWebTitle stays true.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent.hasExtra("url")) {
                this.url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("title")) {
                this.title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("is_use_web_title")) {
                this.useWebTitle = intent.getBooleanExtra("is_use_web_title", false);
            }
            if (intent.hasExtra("content")) {
                this.hasContent = true;
                this.content = intent.getStringExtra("content");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initViewRx() {
        this.webView = ((WebView) findViewById(R.id.webview));
        this.progressBar = ((ProgressBar) findViewById(R.id.pbLoadProgress));
        this.loadingView = ((LinearLayout) findViewById(R.id.llLoadingView));
        this.titleView = ((TextView) findViewById(R.id.tvTitleName));
    }


    @Override
    protected void initDataRx() {
        // The extras must be read first, because hasContent is set there and picks the path. Both
        // paths also use the views bound in initViewRx.
        readIntentExtras();
        if (this.hasContent)
            loadHtmlData();
        else
            loadUrlPage();
    }


    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    private void goBackOrFinish() {
        try {
            // finish() runs only when webView.canGoBack() returns false. If this throws, the exception is
            // printed and the activity stays open.
            if (this.webView.canGoBack())
                this.webView.goBack();
            else
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void showError(Throwable throwable) {
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void showInfo(Object info) {
    }

    /**
     * Built once by the static initializer below, before any onClick call reads it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @Override
    public void onClick(View view) {
        // Wraps this call as a join point so the advice can read the clicked view from its
        // arguments.
        JoinPoint JoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);

        onClickAround(this, view, JoinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) JoinPoint);
    }

    // ClickFilterHook around advice: drops repeated clicks unless the clicked view is tagged -100.
    private static final void onClickAround(WebViewActivity webview, View view, JoinPoint JoinPoint, ClickFilterHook filterHook, ProceedingJoinPoint joinPoint) {
        // The clicked view is the first argument. With no arguments, no tag, or a tag that is not
        // an Integer, the tag counts as 0 and filtering applies.
        Object[] args = joinPoint.getArgs();
        int intTag = 0;
        View targetView = null;
        if (args.length == 0) {
            targetView = null;
        } else {
            targetView = (View) args[0];
        }

        if (targetView != null) {
            Object tag = targetView.getTag();
            if (tag != null && (tag instanceof Integer)) {
                intTag = ((Integer) tag).intValue();
            }
        }
        long current;

        // Tagged clicks neither check nor update the shared time stamp.
        if (-100 == intTag) {
            try {
                call(webview, view, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // sLastclick is a time stamp shared on ClickFilterHook. Example: if the last accepted
            // click came at t and this one at t + d, this click is dropped when d is below
            // FILTER_TIME. Dropped clicks do not move sLastclick, so the window counts from the
            // last accepted click.
            current = System.currentTimeMillis();
            if (current - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + joinPoint.getTarget().getClass());
                return;
            }
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                call(webview, view, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    private static final void call(WebViewActivity webview, View view, JoinPoint JoinPoint) {
    }

    private static void initJoinPoints() {
        // Records the signature of onClick, a public method that takes one View and returns void,
        // as the static part that each click's join point is built from.
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.webview.WebViewActivity", "android.view.View", "v", "", "void"), 278);
    }

    static {
        initJoinPoints();
    }
}
