/*
 * Shows the web page linked from an ActivityBean passed in the intent, with the bean's title above
 * it. initContentView sets the layout and a NetErrorPresenter bound to this screen.
 * initViewsAndListener finds the views and configures the JSBridgeWeb settings. initData then
 * checks the bean and its link, loads the page and installs the page and progress clients. The
 * WebView's timers follow onPause and onResume, and onDestroy tears the WebView down before
 * detaching the presenter.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.ActivityBean;
import com.talleza.tong.mvp.presenter.wallet3.NetErrorPresenter;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

public class ActivityRecomendActivity extends BaseActivity{
    /** WebView */
    private JSBridgeWeb webView;
    /** 标题 */
    private TextView titleView;
    /** 进度条布局 */
    View progressGroup;
    /** 进度条数字 */
    TextView progressNum;
    /**
     * Created in initContentView with this activity as its view and detached at the end of
     * onDestroy.
     */
    NetErrorPresenter presenter;
    private ActivityBean activityBean;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_recomend);
        presenter = new NetErrorPresenter(this);
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        // Both the bean and its link are required; if either is missing, the screen shows an error
        // toast and closes before anything loads.
        activityBean= getIntent().getParcelableExtra("extra_activity_bean");
        if(null==activityBean){
            showToast("\u6570\u636e\u51fa\u9519");
            finish();
            return;
        }
        // titleView and webView are found in initViewsAndListener, so that method must have run
        // before this one.
        titleView.setText(activityBean.getTitle());
        String url =activityBean.getLink();
        if(TextUtils.isEmpty(url)){
            showToast("\u6570\u636e\u51fa\u9519");
            finish();
            return;
        }
        webView.loadUrl(url);
        //浏览器
        webView.setWebViewClient(new RecomendWebViewClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }



    @Override
    public void initViewsAndListener() {
        titleView = findViewById(R.id.top_normal_centerName);
        progressGroup = findViewById(R.id.progress_group);
        progressNum = findViewById(R.id.progressNumShow);
        webView = findViewById(R.id.frag_storeWebView);
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the page; LOAD_NO_CACHE, with the app cache
        // switched off, makes each visit fetch from the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true

        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setBuiltInZoomControls(false);  //不使用内置缩放控件
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling of HTTP content inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }




    @Override
    protected void onDestroy() {
        if (null != webView) {
            // Teardown order: a blank page and cleared history stop the current content, the view
            // leaves its parent before destroy, and the field is nulled.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript and layout timers for every WebView in the process, not
        // only this one, so onResume must always resume them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.resumeTimers();
        super.onResume();
    }

}
