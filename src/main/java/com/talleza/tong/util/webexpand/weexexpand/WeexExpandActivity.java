/*
 * Hosts one Weex page inside a RenderContainer, started by one of three static launchers that pass
 * a bundle URL, a debug flag, an id or a JSON parameter as extras. In debug mode the page is
 * rendered straight from the URL extra. Otherwise the screen asks for storage permission, then
 * WeexExpandPresenter checks the server version for the id, downloads and unzips the package if
 * needed, and calls back updateWeexAppInfo and loadLocal. loadLocal reads the local index.js text
 * and renders it, then delivers any JSON parameter to the page as a global event once the page
 * becomes visible. Activity lifecycle calls are forwarded to the WXSDKInstance, and onDestroy
 * detaches the presenter and clears the shared helper callback.
 */
package com.talleza.tong.util.webexpand.weexexpand;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.WeexAppUpdateBean;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.webexpand.BaseWebExpandActivity;
import com.talleza.tong.util.webexpand.WebExpandHelper;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.talleza.walletlib.mvp.model.WeexScanParam;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WeexExpandActivity extends BaseWebExpandActivity implements IWeexExpandView, IWXRenderListener {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_PARAM = "extra_param";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_NAME_EN = "extra_name_en";
    private static final String TAG = "WeexExpandActivity";
    /**
     * Created in initViewsAndListener before either render path can run; the lifecycle overrides
     * null-check it because they may run before it exists.
     */
    WXSDKInstance mInstance;
    WeexExpandPresenter mPresenter;
    private TextView gameTitle;
    private String bundleUrl;
    private boolean mdebugMode = false;

    /**
     * Set from the intent: 0 when no id extra was passed, and null when no JSON parameter was
     * passed.
     */
    int mId;
    String mJsonParam;

    /**
     * Used only when the debug extra is true; in every other case content arrives through
     * loadLocal.
     */
    private void loadUrl(){
        mInstance.renderByUrl("activity_sign", bundleUrl, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Passes no id and no debug flag, so the screen takes the permission and update-check path
     * with id 0, and the URL extra is not rendered.
     */
    public static void prizeDraw(Activity activity) {
        Intent intent = new Intent(activity, WeexExpandActivity.class);
        intent.putExtra(EXTRA_URL, "https://cdn.example/wallet-weex/raw/master/index.js");
        intent.putExtra(EXTRA_NAME, "签到中心");
        activity.startActivity(intent);
    }

    /**
     * The debug extra makes initViewsAndListener render the URL directly, skipping the permission
     * request and the server check; an empty url falls back to the default bundle.
     */
    public static void startTestWeex(Activity activity, String url) {
        Intent intent = new Intent(activity, WeexExpandActivity.class);
        intent.putExtra(EXTRA_URL, TextUtils.isEmpty(url) ? "https://cdn.example/wallet-weex/raw/master/index.js" : url);
        intent.putExtra(EXTRA_NAME, "小程序测试");
        intent.putExtra("debug", true);
        activity.startActivity(intent);
    }

    /**
     * The parameter is added only when it is non-empty, so loadLocal sees null for an empty string
     * and registers no visibility listener.
     */
    public static void startWeexAppById(Activity activity, int id, String jsonParam) {
        Intent intent = new Intent(activity, WeexExpandActivity.class);
        intent.putExtra(EXTRA_ID, id);
        if (!TextUtils.isEmpty(jsonParam)) {
            intent.putExtra(EXTRA_PARAM, jsonParam);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_weex_expand);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViewsAndListener() {
        // The view must be attached before checkAppUpdate, because the presenter drops every
        // callback while its view is null.
        mPresenter = new WeexExpandPresenter(this);
        mPresenter.attachView(this);

        mId = getIntent().getIntExtra(EXTRA_ID, 0);
        mJsonParam = getIntent().getStringExtra(EXTRA_PARAM);

        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this,findViewById(R.id.top_utils));

        gameTitle = findViewById(R.id.ic_game_title);
        bundleUrl = getIntent().getStringExtra(EXTRA_URL);
        // 创建RenderContainer 以及 WXSDKInstance
        RenderContainer container = findViewById(R.id.weex_content);
        // The instance is built before either branch below, because both loadUrl and the
        // presenter's later loadLocal callback render through it.
        mInstance = new WXSDKInstance(this);
        mInstance.setRenderContainer(container);
        mInstance.registerRenderListener(this);
        mdebugMode = getIntent().getBooleanExtra("debug", false);
        if (mdebugMode) {
            loadUrl();
        } else {
            // The update check runs only after the permission is granted; the progress shown here
            // is hidden by the presenter on every outcome of the request.
            applyPermission(getString(R.string.kyc_cert_photo_hint_title), "该操作需要文件读取权限", new PermissionCallback() {
                @Override
                public void onAnalyzeSuccess() {
                    showProgress("");
                    mPresenter.checkAppUpdate(mId);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void updateWeexAppInfo(WeexAppUpdateBean weexAppUpdateBean) {
        if (weexAppUpdateBean != null) {
            gameTitle.setText(weexAppUpdateBean.getProgram_name());
        }
    }

    @Override
    public void loadLocal(String path) {
        // If the script file is missing, nothing is rendered and no message is shown.
        if (new File(path).exists()) {
            mInstance.render("activity_sign", mPresenter.loadAssetttt(path), null, null, WXRenderStrategy.APPEND_ASYNC);
            if(!TextUtils.isEmpty(mJsonParam)){
                mInstance.addOnInstanceVisibleListener(new WXSDKInstance.OnInstanceVisibleListener() {
                    @Override
                    public void onAppear() {
                        // The JSON is parsed on each appearance; with no parse error and a null
                        // result, the listener stays registered and the parse is tried again on
                        // the next appearance.
                        WeexScanParam scanParam = new Gson().fromJson(mJsonParam,new TypeToken<WeexScanParam>(){}.getType());
                        if(scanParam != null){
                            // 小程序可见后再把扫码参数发给它，只发一次
                            Map<String,Object> data = new HashMap<>();
                            data.put("route",scanParam.getRoute());
                            // The payload is turned back into a JSON string, so the page receives
                            // route as an object and data as text, for example {route: r, data:
                            // "{...}"}.
                            data.put("data",new Gson().toJson(scanParam.getData()));
                            mInstance.fireGlobalEventCallback("qrcode",data);
                            mInstance.removeOnInstanceVisibleListener(this);
                        }

                    }
                    @Override
                    public void onDisappear() {
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter makes any download or request callback that finishes later
        // return early instead of touching this destroyed screen.
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        WebExpandHelper.getInstance().setWeexExpandCallBack(null);
        mPresenter.detachView();
        RxBusHelper.getInstance().unSubcribe();
    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String s, String s1) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        Log.i(TAG, "onRefreshSuccess");
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        Log.i(TAG, "onRenderSuccess");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {

    }

}
