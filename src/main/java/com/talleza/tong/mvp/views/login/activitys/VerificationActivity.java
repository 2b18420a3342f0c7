/*
 * Hosts a web page, loaded from the configured base URL plus a fixed path, in a JSBridgeWeb with
 * JavaScript on and caching off. Page events go to VerificationWebViewClient and
 * VerificationWebChromeClient, and page scripts reach the app through an ActionHolder wrapping
 * VerificationCallback, exposed as JSCallJava. showErrorPage puts a cached retry view in front of
 * the web view, and the back arrow finishes the activity.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.views.megaStore.callback.ActionHolder;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.holiday.library.utils.DeviceInfoHelper;

public class VerificationActivity extends BaseAppActivity implements ListDataView {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.progress_group)
    View progressGroup;
    @BindView(R.id.progressNumShow)
    TextView progressNumShow;
    @BindView(R.id.content_wab)
    JSBridgeWeb contetnWab;
    private View errorView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_verification);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar
                .barColor(R.color.bg_market)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        topNormalCenterName.setText("");
        // The URL always ends in the fixed path, whatever getBaseUrl returns.
        String url = AppConstants.getBaseUrl(this) + "/front/share/#/deblocking";
        if (TextUtils.isEmpty(url)) {
            showToast("数据出错");
            finish();
            return;
        }
        // Loading starts before the clients and settings below are applied.
        contetnWab.loadUrl(url);
        contetnWab.setWebViewClient(new VerificationWebViewClient(this));
        contetnWab.setWebChromeClient(new VerificationWebChromeClient(this));

        //支持App内部JavaScript调用
        WebSettings webSettings = contetnWab.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // No-cache mode, together with app cache turned off, sends every load to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode can only be set from API 21; compatibility mode lets some
            // insecure subresources load on a secure page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //注册供页面 JS 调用的接口
        ActionHolder holder = new ActionHolder(new VerificationCallback(this));
        // Page scripts see the holder as the global JSCallJava object.
        contetnWab.addJavascriptInterface(holder, "JSCallJava");
    }

    @Override
    public void loadData(int pageOrCode, Object data) {

    }

    @Override
    public void loadMoreData(int pageOrCode, Object data) {

    }

    @Override
    public void loadNoData(int pageOrCode) {

    }

    public void showErrorPage(WebView view) {
        // Expects the web view's parent to be a LinearLayout; the cast throws otherwise.
        LinearLayout webParentView = (LinearLayout) view.getParent();
        buildErrorView(view);
        // Removes children from the front until one is left: for children A, B, C it keeps C, then
        // inserts the error view before it, giving error, C. A repeat call removes the old error
        // view first, so the same instance can be added again.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webParentView.addView(errorView, 0, layoutParams);
    }

    /**
     * 初始化错误视图，点击可以重新加载
     */
    private void buildErrorView(final WebView view) {
        // Built once and reused, so the offline text is chosen only on the first error.
        if (errorView == null) {
            errorView = View.inflate(this, R.layout.layout_main_neterror, null);
            TextView bnt = errorView.findViewById(R.id.mainNetError_bnt);
            if (!DeviceInfoHelper.isNetworkConnected()) {
                bnt.setText(R.string.store_page_error2);
            }
            // The retry listener receives the button and the web view that failed.
            bnt.setOnClickListener(new VerificationRetryClickListener(this, bnt, view));
        }
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
