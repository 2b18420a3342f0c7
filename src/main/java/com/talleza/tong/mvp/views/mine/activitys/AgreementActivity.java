/*
 * Shows a document chosen by a key in the launching intent. The key sets the toolbar title, can
 * show the agree button, and for the KYC case swaps the web view for a confirmation group. The key
 * is then passed to getHelp, which runs on the io scheduler and delivers to AgreementLoadCallback
 * on the main thread. The toolbar back button and the back key both go through exitPage. The agree
 * and "know" buttons close every activity tracked by AppManager.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a server document named by the goAgreementUrl extra, or a fixed KYC notice. The same key
 * picks the title and is passed to getHelp.
 */
public class AgreementActivity extends BaseAppActivity implements ListDataView {

    @BindView(R.id.iv_top_back)
    ImageView topNormalBackBnt;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.agreement_bnt_agree)
    TextView mBntAgree;
    @BindView(R.id.agreement_webView)
    JSBridgeWeb agreementWebView;
    @BindView(R.id.kycSubmitGroup)
    LinearLayout kycSubmitGroup;

    /**
     * Read from the intent in initViewsAndListener. exitPage uses it to open MainActivity before
     * finishing.
     */
    private boolean fromRegister = false;

    @Override
    public void initDagger() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    public void initViewsAndListener() {
        fromRegister = getIntent().getBooleanExtra("fromRegister", false);
        String goAgreementUrl = getIntent().getStringExtra("goAgreementUrl");
        Log.e("==p", goAgreementUrl);
        // The key checks are independent ifs. A key that matches none leaves the title as set by
        // the layout, and every key, isKycSubmitSuccess included, is still passed to getHelp.
        if ("isKycSubmitSuccess".equals(goAgreementUrl)) {
            topNormalCenterName.setText(getString(R.string.user_center_certification));
            kycSubmitGroup.setVisibility(View.VISIBLE);
            agreementWebView.setVisibility(View.GONE);
        }
        boolean goAgreementUrlNeedBnt = getIntent().getBooleanExtra("goAgreementUrlNeedBnt", false);
        if ("useragent".equals(goAgreementUrl)) {
            topNormalCenterName.setText("云帆用户协议");
            // The agree button appears only for the useragent key when goAgreementUrlNeedBnt is
            // true.
            if (goAgreementUrlNeedBnt) {
                mBntAgree.setVisibility(View.VISIBLE);
            }
        }
        if ("privatepolicy".equals(goAgreementUrl)) {
            topNormalCenterName.setText(R.string.talleza_protocol2);
        }

        if ("privatekey".equals(goAgreementUrl)) {
            topNormalCenterName.setText(R.string.talleza_protocol3);
        }
        if ("mnemonic".equals(goAgreementUrl)) {
            topNormalCenterName.setText(R.string.talleza_protocol4);
        }
        if ("keystore".equals(goAgreementUrl)) {
            topNormalCenterName.setText(R.string.talleza_protocol5);
        }
        new BaseRequestPresenter().getDocumentUrl(this).getHelp(goAgreementUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AgreementLoadCallback(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the view fields stay null until
        // this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the web view field is nulled after teardown. The web
        // view is blanked, its history is cleared, and it is detached from its parent before
        // destroy; the cast assumes that parent is a ViewGroup.
        if (agreementWebView != null) {
            agreementWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            agreementWebView.clearHistory();

            ((ViewGroup) agreementWebView.getParent()).removeView(agreementWebView);
            agreementWebView.destroy();
            agreementWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void loadData(int which, Object data) {

    }

    @Override
    public void loadMoreData(int which, Object data) {

    }

    @Override
    public void loadNoData(int which) {

    }

    @OnClick({R.id.iv_top_back, R.id.agreement_bnt_agree, R.id.kycSubmit_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_bnt_agree:
            case R.id.kycSubmit_know:
                // Both buttons close every activity that AppManager tracks, not only this one.
                AppManager.getInstance().finishAllActivity();//关闭全部界面
                break;
            case R.id.iv_top_back:
                exitPage();
                break;
        }
    }

    @Override
    public void onPause() {
        // WebView timers are paused and resumed for the whole process, so this affects every
        // WebView, not just this page.
        agreementWebView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        agreementWebView.resumeTimers();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            // Returning false without calling super skips the default back handling; exitPage does
            // the finish instead.
            return false;
        } else return super.onKeyDown(keyCode, event);
    }


    private void exitPage() {
        if (fromRegister)
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
