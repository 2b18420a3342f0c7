/*
 * Runs a study screen with two modes chosen by titleRes. The entrance mode (wec_study_text2) shows
 * a skip button; the operation mode (wec_study_text9) shows topic buttons and a web view.
 * initViewsAndListener is re-run whenever titleRes changes to flip visibilities. handleBack and
 * the back key step from operation mode back to entrance before closing. Topic taps set docType
 * and call loadDocument, which requests the help entry through BaseRequestPresenter and loads
 * baseUrl/docType into the web view. The quiz opens with request code 34, and its result 68
 * becomes result 17, the same code the create and skip buttons use.
 */
package com.talleza.tong.mvp.views.examine;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.config.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WecStudyActivity extends BaseAppActivity {

    /**
     * Created in code the first time operation mode is shown and kept afterwards; null until then.
     */
    JSBridgeWeb webView;

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;

    @BindView(R.id.wec_studyWebContainer)
    LinearLayout wecStudyWebContainer;

    @BindView(R.id.wec_study_whatWallet)
    TextView wecStudyWhatWallet;

    @BindView(R.id.wec_study_whatKeyStore)
    TextView wecStudyWhatKeyStore;

    @BindView(R.id.wec_study_whatMnemonic)
    TextView wecStudyWhatMnemonic;

    @BindView(R.id.wec_study_whatPrivateKey)
    TextView wecStudyWhatPrivateKey;

    @BindView(R.id.top_normal_rightTextBnt)
    TextView topNormalRightTextBnt;

    @BindView(R.id.wec_study_knowledgeTitle)
    TextView knowledgeTitle;

    @BindView(R.id.top_normal_rightBnt)
    ImageView imgTopRightBnt;

    @BindView(R.id.wec_study_entrance)
    LinearLayout wecStudyEntrance;

    @BindView(R.id.wec_study_operation)
    ScrollView wecStudyOperation;

    /**
     * Mode flag compared against wec_study_text2 and wec_study_text9 to choose the layout; the
     * screen starts in entrance mode.
     */
    private int titleRes = R.string.wec_study_text2;
    /**
     * Topic used by loadDocument; each topic button overwrites it before loading.
     */
    private String docType = "mnemonic";



    @Override
    public void initDagger() {

    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wec_study);
    }

    @Override
    public void initViewsAndListener() {
        imgTopRightBnt.setVisibility(View.GONE);
        // Compares resource ids, not strings, so only the exact wec_study_text9 id selects
        // operation mode.
        if(R.string.wec_study_text9 == titleRes){
            topNormalCenterName.setText(R.string.wec_study_text9);
            wecStudyEntrance.setVisibility(View.GONE);
            topNormalRightTextBnt.setVisibility(View.INVISIBLE);
            wecStudyOperation.setVisibility(View.VISIBLE);
            this.knowledgeTitle.setText(R.string.wec_study_text4);
            // The web view is only created on this path, so loadDocument requires operation mode
            // to have been entered.
            initWebView();
        } else {
            topNormalCenterName.setText(R.string.wec_study_text2);
            wecStudyEntrance.setVisibility(View.VISIBLE);
            wecStudyOperation.setVisibility(View.GONE);
            topNormalRightTextBnt.setVisibility(View.VISIBLE);
            topNormalRightTextBnt.setTextColor(getResources().getColor(R.color.blue_two) );
            topNormalRightTextBnt.setText(R.string.skip);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(int requestType, Object data) {

    }

    @Override
    public void loadMoreData(int requestType, Object data) {

    }

    @Override
    public void loadNoData(int requestType) {

    }


    private void initWebView(){
        // The guard keeps a single web view in the container when operation mode is entered again.
        if (webView == null) {
            webView = new JSBridgeWeb(this);
            wecStudyWebContainer.addView(webView);
        }
        loadDocument();
    }

    private void loadDocument(){
        // The help request runs on the io scheduler and its result is delivered on the main thread
        // to WecStudyHtmlObserver, independently of the loadUrl below.
        new BaseRequestPresenter().getDocumentUrl(this)
                .getHelp(docType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WecStudyHtmlObserver(this));
        String baseUrl = AppConstants.getBaseUrl(this);
        // The base URL setting has no trailing "/", so the separator is added before docType.
        String url = baseUrl + "/" + docType;
        // With docType "keystore" this loads baseUrl + "/keystore".
        webView.loadUrl(url);
    }



    @OnClick({R.id.iv_top_back, R.id.wec_study_whatWallet, R.id.wec_study_entrance_begin, R.id.wec_study_whatKeyStore, R.id.wec_study_whatMnemonic, R.id.wec_study_whatPrivateKey, R.id.wec_study_entrance_answer, R.id.wec_study_whatWords, R.id.wec_study_entrance_answer1, R.id.wec_study_entrance_create, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View view) {
        TextView target;
        switch (view.getId()) {
            case R.id.iv_top_back:
                handleBack();
                break;
            case R.id.wec_study_entrance_begin:
                // Setting titleRes and re-running initViewsAndListener switches to operation mode
                // and loads the current docType.
                titleRes = R.string.wec_study_text9;
                initViewsAndListener();
                break;
            case R.id.wec_study_whatWallet:
                docType = "blockchain";
                loadDocument();
                target = wecStudyWhatWallet;
                // Only the tapped label is recolored; labels tapped earlier keep their blue color.
                target.setTextColor(getResources().getColor(R.color.blue_two));
                break;
            case R.id.wec_study_whatKeyStore:
                docType = "keystore";
                loadDocument();
                target = wecStudyWhatKeyStore;
                target.setTextColor(getResources().getColor(R.color.blue_two));
                break;
            case R.id.wec_study_whatMnemonic:
                docType = "wallet";
                loadDocument();
                target = wecStudyWhatMnemonic;
                target.setTextColor(getResources().getColor(R.color.blue_two));
                break;
            case R.id.wec_study_whatPrivateKey:
                docType = "privatekey";
                loadDocument();
                target = wecStudyWhatPrivateKey;
                target.setTextColor(getResources().getColor(R.color.blue_two));
                break;
            case R.id.wec_study_whatWords:
                // Sets the same topic as the initial docType value.
                docType = "mnemonic";
                loadDocument();
                break;
            case R.id.wec_study_entrance_create:
                // Result 17 is shared by create, skip and a quiz result of 68.
                setResult(17);
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                setResult(17);
                // Skip calls finish() directly, while the create path goes through AppManager.
                finish();
                break;
            case R.id.wec_study_entrance_answer:
            case R.id.wec_study_entrance_answer1:
                Intent intent = new Intent(this, WecStudyTestList.class);
                // Request code 34 is the one matched in onActivityResult.
                startActivityForResult(intent, 34);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //创建钱包
        if(requestCode == 34 && resultCode == 68){
            // Passes the quiz screen's result 68 on as 17 and closes this screen as well.
            setResult(17);
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    private void handleBack(){
        // In entrance mode back closes the screen; in operation mode it only returns to entrance.
        if(titleRes == R.string.wec_study_text2){
            AppManager.getInstance().finishCurrentActivity();
        } else {
            titleRes = R.string.wec_study_text2;
            initViewsAndListener();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // super is skipped for the back key, so the activity's default back handling does not
            // run and handleBack alone decides whether to close.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
