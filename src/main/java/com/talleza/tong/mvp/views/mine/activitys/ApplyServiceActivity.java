/*
 * Shows a service-application agreement screen. When its data is initialised it requests the
 * content from `applyServiceNode()` and hands the response to `ApplyServiceContentCallback`. The
 * `agreed` flag is the only state shared between clicks. The agree radio flips it, and confirm is
 * refused until it is true. Once it is true, confirm sends `confirmServiceNodeApply("1")` and
 * `ApplyServiceResultCallback` handles the reply. Back and cancel simply close the screen.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;

public class ApplyServiceActivity extends BaseAppActivity implements  View.OnClickListener {

    private RadioButton agreeRadio;
    /**
     * Consent is tracked here rather than read from `agreeRadio.isChecked()`. It starts false, so
     * confirm is blocked until the radio has been clicked an odd number of times.
     */
    private boolean agreed = false;


    WebView webView;
    private LinearLayout agreeLayout;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_service);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        // The request runs once, when the base class initialises data. The callback receives this
        // activity so it can update the screen.
        BaseRequestPresenter.convertWithResponse(new BaseRequestPresenter().getStoreUrl(this).applyServiceNode(), new ApplyServiceContentCallback(this), true);
    }

    @Override
    protected void initViewsAndListener() {
        webView = findViewById(R.id.applyService_webView);
        agreeLayout = findViewById(R.id.ll_applyService_agree);
        agreeRadio = findViewById(R.id.rb_applyService);
        findViewById(R.id.iv_applyService_back).setOnClickListener(this);
        findViewById(R.id.tv_applyService_cancel).setOnClickListener(this);
        findViewById(R.id.tv_applyService_confirm).setOnClickListener(this);
        agreeRadio.setOnClickListener(this);
    }

    // Repeated clicks are filtered by ClickFilterHook
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_applyService_back:
            case R.id.tv_applyService_cancel:
                finish();
                break;
            case R.id.rb_applyService:
                // A plain `RadioButton` cannot be unchecked by clicking. Flipping `agreed` and
                // pushing it into `setChecked` makes it toggle: the first click sets true, the
                // second sets false.
                agreeRadio.setChecked(agreed = !agreed);
                break;
            case R.id.tv_applyService_confirm:
                if (!agreed){
                    showToast("请阅读并同意以上协议");
                    return;
                }
                // This is reached only while `agreed` is true. The guard above returns before any
                // request is made.
                BaseRequestPresenter.convertWithResponse(new BaseRequestPresenter().getStoreUrl(this).confirmServiceNodeApply("1"), new ApplyServiceResultCallback(this), true);
                break;
            default:
                break;
        }
    }
}
