/*
 * Drives the login screen: it shows account, password and SMS-code inputs, switches between
 * password mode and code mode, and blocks most login, code and registration actions until the
 * agreement checkbox is ticked. The generated binding class fills the views, initDagger injects
 * the presenter and initPresenter attaches this view to it. Login and code requests go to
 * LoginPresenter with the area code, account, secret and mode. Results come back through the
 * LoginStepView callbacks, which either re-enable the login button or open MainActivity and
 * finish. OperaController events, registered in initData and removed in onDestroy, can start a
 * WeChat login from a received code or close the screen.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.OpenAuthTask;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.LoginPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.LoginStepView;
import com.talleza.tong.util.DialogProtocol;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.RegisterInputViewUtil;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
@Route(path = "/app/AfterLoginActivity")
public class LoginActivity extends BaseAppActivity implements LoginStepView, OperaController.OperaListener {

    /**
     * Bound views are package-visible so LoginActivity_ViewBinding can assign them from these
     * layout ids; its unbind sets them back to null, so they are usable only while bound.
     */
    @BindView(R.id.login_bt_getCode)
    TextView         loginBtGetCode;
    @BindView(R.id.login_et_code)
    EditText         loginEtCode;
    @BindView(R.id.login_et_passWord)
    EditText         loginEtPassWord;
    @BindView(R.id.login_et_name)
    EditText         loginEtName;
    @BindView(R.id.login_bt_startLogin)
    TextView         mLogin;
    @BindView(R.id.tv_login_read_contact)
    TextView         mReadContact;
    @BindView(R.id.ly_login_name_input)
    LinearLayout     lyNameInput;
    @BindView(R.id.ly_login_pwd_input)
    LinearLayout     lyPwdInput;
    @BindView(R.id.ly_login_code_input)
    LinearLayout     lyCodeInput;
    @BindView(R.id.cb_login)
    CheckBox         cbAgree;
    @BindView(R.id.ly_pwd_login)
    LinearLayout     lyPwdInputContainer;
    @BindView(R.id.ly_code_login)
    LinearLayout     lyCodeInputContainer;
    @BindView(R.id.register_area_code)
    TextView         registerAreaCode;
    @BindView(R.id.login_top)
    View             lyTop;
    @BindView(R.id.img_login_clear)
    ImageView        imgClearName;
    @BindView(R.id.img_login_clean_pwd)
    ImageView        imgCleanPwd;
    @BindView(R.id.img_login_pwd_visible)
    ImageView        imgPwdVisible;
    @BindView(R.id.login_name_icon)
    ImageView        iconName;
    @BindView(R.id.login_pwd_icon)
    ImageView        iconPwd;
    @BindView(R.id.login_code_icon)
    ImageView        iconCode;
    /**
     * Not created here: the injection in initDagger assigns it, and initPresenter needs it set
     * before attachView is called.
     */
    LoginPresenter loginPresenter;

    /**
     * Created and registered in initData; the WeChat button checks it for an installed client and
     * sends the auth request through it.
     */
    private IWXAPI  wxApi;
    // 0：密码登录，1：验证码登录
    private int     loginType   = 0;
    /**
     * Whether the password field shows plain text; each tap on the eye icon flips it and swaps the
     * input type and icon together.
     */
    private boolean pwdVisible  = false;

    /**
     * One callback instance shared by every Alipay auth task that openAuthScheme starts.
     */
    final OpenAuthTask.Callback alipayCallback = new AlipayAuthCallback(this);

    /**
     * Span offsets count characters in the literal: with the space at index 7, indices 8 to 11 are
     * the user-agreement words and 15 to 18 the privacy-policy words, so ranges 8–12 and 15–19
     * cover each four-character title. Editing the sentence means recomputing all four ranges.
     */
    private void setAgreementText() {
        SpannableString spannableString = new SpannableString("我已阅读并同意 用户协议 和 隐私协议 ");
        spannableString.setSpan(new UserAgreementSpan(this), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this), 15, 19
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color)), 8,
                12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color)), 15,
                19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReadContact.setText(spannableString);
        //去除点击时的背景高亮
        mReadContact.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what routes taps on the text to clickable spans; without it the
        // spans would only be coloured text.
        mReadContact.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onNextRequested() {
        // Shows the protocol dialog when the presenter asks for the next step instead of leaving
        // the screen.
        new DialogProtocol(this,false).show();
    }

    @Override
    public void onStepChanged(int accountStatus) {
        // Successful login: MainActivity receives a marker that it came from login plus the
        // account status from the presenter, and this screen finishes so back does not return to
        // it.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("fromLogin", 1);
        intent.putExtra("accountStatus", accountStatus);
        startActivity(intent);
        finish();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
        // Registers with AppManager, whose exitApp is what the back key calls in onKeyDown.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // The WeChat API must be created and registered with the app id before the WeChat button
        // can query or send through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Paired with the unregister in onDestroy; while registered, onReceiveData gets the
        // controller's events.
        OperaController.getInstance().registerOperaListener(this);
    }

    @Override
    public void initPresenter() {
        loginPresenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, lyTop);
        setAgreementText();
        // A single watcher is shared by the account, password and code inputs; each input is wired
        // with its own container, icon and drawable.
        LoginInputWatcher watcher = new LoginInputWatcher(this);
        RegisterInputViewUtil viewUtil = new RegisterInputViewUtil();
        viewUtil.setInputViewListener(watcher, loginEtName, lyNameInput, iconName, R.drawable.ic_mobile);
        viewUtil.setInputViewListener(watcher, loginEtPassWord, lyPwdInput, iconPwd, R.drawable.ic_pwd);
        viewUtil.setInputViewListener(watcher, loginEtCode, lyCodeInput, iconCode, R.drawable.ic_safe);

        EditText focusedEditText;
        // Prefill for a returning user. Example: stored tel "00852XXXXXXXX" and preference area
        // code "852" give the prefix "00852", so the field shows "XXXXXXXX" and the label "+852".
        UserDataEntity userData = UserInfoHelper.getInstance(this).getUserData();
        if (userData != null) {
            String name = userData.getTel();
            String areaCode = new PreferenceHelper(this).getString("area_code", "");
            String valuePreChar = "00" + areaCode;
            if (!TextUtils.isEmpty(areaCode) && name.startsWith(valuePreChar)) {
                loginEtName.setText(name.substring(valuePreChar.length()));
                registerAreaCode.setText(String.format("+%s", areaCode));
            } else {
                // Without a matching stored area code, only a "0086" prefix is stripped:
                // "008613XXXXXXXXX" becomes "13XXXXXXXXX"; other numbers are shown unchanged.
                loginEtName.setText(name.startsWith("0086") ? name.substring(4) : name);
            }
            // With an account prefilled the cursor goes to the password; otherwise the empty
            // account field gets focus and its focused background.
            focusedEditText = loginEtPassWord;
        } else {
            focusedEditText = loginEtName;
            lyNameInput.setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
        }
        focusedEditText.requestFocus();
    }

    @Override
    public void loadData(int initDataType, Object data) {
        // Data type 0 re-enables the login button that was disabled when the request was sent,
        // unless the screen is already finishing.
        if (initDataType == 0 && !isFinishing()) {
            mLogin.setEnabled(true);
        }
    }

    @Override
    public void loadMoreData(int dataType, Object data) {
    }

    @Override
    public void loadNoData(int resultCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 matches the area-code picker started in onViewClicked. The picker
        // returns "name-code", and the part after the first dash becomes the label, so "X-86"
        // shows "+86".
        if (requestCode == 999 && resultCode == 1000) {
            String areaCode = data.getStringExtra("selectAreaCode");
            String[] s = areaCode.split("-");
            registerAreaCode.setText(String.format("+%s", s[1]));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RxBus subscriptions and the OperaController registration made in initData.
        RxBusHelper.getInstance().unSubcribe();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen quits the whole app through AppManager rather than returning to a
        // previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppManager.getInstance().exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveData(int optType, Object opt) {
        // Type 200020 carries a String; only a non-empty value starts a WeChat login. Type 1001
        // closes this screen. Other types are ignored.
        if (optType == 200020) {
            String checkCode = (String) opt;
            if (!TextUtils.isEmpty(checkCode)) {
                loginPresenter.loginWithWechat(checkCode);
            }
        }
        if (optType == 1001) {
            finish();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        String toastMsg;
        // The agreement checkbox is checked first for WeChat, Alipay, SMS code, register,
        // forgot-password and login; each shows the same toast when it is not ticked.
        switch (view.getId()) {
            case R.id.login_bt_changeAreaCode:
                startActivityForResult(new Intent(LoginActivity.this, AreaCodeActivity.class), 999);
                break;
            case R.id.btn_login_wechat:
                if (cbAgree.isChecked()) {
                    // The WeChat request only asks the client to authorise; nothing here waits for
                    // a reply.
                    if (!wxApi.isWXAppInstalled()) {
                        showToast("您的设备未安装微信客户端");
                    } else {
                        SendAuth.Req wxReq = new SendAuth.Req();
                        wxReq.scope = "snsapi_userinfo";
                        wxReq.state = "wechat_sdk_demo_test";
                        wxApi.sendReq(wxReq);
                    }
                } else {
                    toastMsg = "请先阅读并勾选同意用户协议和隐私协议！";
                    showToast(toastMsg);
                }
                break;
            case R.id.btn_login_alipay:
                if (cbAgree.isChecked()) {
                    openAuthScheme(view);
                } else {
                    toastMsg = "请先阅读并勾选同意用户协议和隐私协议！";
                    showToast(toastMsg);
                }
                break;
            case R.id.img_login_clear:
                loginEtName.setText("");
                imgClearName.setVisibility(View.GONE);
                break;
            case R.id.img_login_clean_pwd:
                loginEtPassWord.setText("");
                imgCleanPwd.setVisibility(View.GONE);
                break;
            case R.id.img_login_pwd_visible:
                pwdVisible = !pwdVisible;
                if (pwdVisible) {
                    loginEtPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgPwdVisible.setImageResource(R.drawable.ic_visible);
                } else {
                    loginEtPassWord.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgPwdVisible.setImageResource(R.drawable.ic_invisible);
                }
                // Moves the cursor back to the end of the text after the input type changes.
                loginEtPassWord.setSelection(loginEtPassWord.getText().length());
                break;
            case R.id.login_bt_getCode:
                if (cbAgree.isChecked()) {
                    String phone = loginEtName.getText().toString();
                    // The 60-second countdown on the button starts only for a non-empty phone, but
                    // the SMS request below is sent either way. The label's first character, the
                    // "+", is dropped to pass the bare area code.
                    if (!FormatUtils.isEmpty(phone)) {
                        countTime(loginBtGetCode, 60, getResources().getString(R
                                        .string.reset_phone_bnt_docs1),
                                R.color.text_gray_one, R.color.color_2078F4);
                    }
                    loginPresenter.getSmsCode(this, this, registerAreaCode.getText().toString().substring(1), phone, null, 2);
                } else {
                    toastMsg = "请先阅读并勾选同意用户协议和隐私协议！";
                    showToast(toastMsg);
                }
                break;
            case R.id.login_bt_goRegister:
                if (cbAgree.isChecked()) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("isRegister", true);
                    startActivity(intent);
                } else {
                    toastMsg = "请先阅读并勾选同意用户协议和隐私协议！";
                    showToast(toastMsg);
                }
                break;
            case R.id.login_bt_forger:
                if (cbAgree.isChecked()) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    // Forgot-password opens the same register screen; the flag is false in
                    // password mode and true in code mode.
                    intent.putExtra("isRegister", loginType != 0);
                    startActivity(intent);
                } else {
                    toastMsg = "请先阅读并勾选同意用户协议和隐私协议！";
                    showToast(toastMsg);
                }
                break;
            case R.id.login_bt_startLogin:
                if (!cbAgree.isChecked()) {
                    showToast("请先阅读并勾选同意用户协议和隐私协议！");
                    return;
                }
                //检查权限
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager
                        .PERMISSION_GRANTED) {
                    // Without phone-state permission the utility's denial handler runs, and the
                    // device serial is still read afterwards.
                    ImageSaveUtil.onPermissionDenied();
                }
                String imeiStr = ImageSaveUtil.getDeviceSn(this);
                String name = loginEtName.getText().toString();
                String pass;
                // The pass variable holds the toast text for empty inputs before it holds the
                // password.
                if (name.isEmpty()) {
                    pass = getString(R.string.login_empty_acc);
                    showToast(pass);
                    return;
                }
                String code = loginEtCode.getText().toString();
                pass = loginEtPassWord.getText().toString();

                // Code mode requires a code and password mode a password. Both send name,
                // password, code and mode, so the unused field goes as whatever the hidden input
                // holds.
                if (1 == loginType) {
                    if (code.isEmpty()) {
                        pass = getString(R.string.empty_check_code);
                        showToast(pass);
                    } else {
                        // The button stays disabled until loadData with type 0 re-enables it,
                        // which prevents duplicate submissions.
                        mLogin.setEnabled(false);
                        loginPresenter.login(registerAreaCode.getText().toString().substring(1), name, pass, code, String.valueOf(loginType), imeiStr);
                    }
                } else {
                    if (pass.isEmpty()) {
                        pass = getString(R.string.empty_pwd);
                        showToast(pass);
                    } else {
                        mLogin.setEnabled(false);
                        loginPresenter.login(registerAreaCode.getText().toString().substring(1), name, pass, code, String.valueOf(loginType), imeiStr);
                    }
                }
                break;
            case R.id.login_by_code:
                // Switching mode shows one container, hides the other and clears the newly shown
                // field.
                loginType = 1;
                lyCodeInputContainer.setVisibility(View.VISIBLE);
                lyPwdInputContainer.setVisibility(View.GONE);
                loginEtCode.setText("");
                break;
            case R.id.login_by_pwd:
                loginType = 0;
                lyCodeInputContainer.setVisibility(View.GONE);
                lyPwdInputContainer.setVisibility(View.VISIBLE);
                loginEtPassWord.setText("");
                break;
        }
    }

    long lastClickTime = 0L;
    long lastRetryTime = 0L;
    /**
     * Starts an Alipay account-auth task for the auth URL in the map, sending the result to the
     * shared alipayCallback.
     */
    public void openAuthScheme(View view) {
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url","https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        OpenAuthTask openAuthTask = new OpenAuthTask(this);
        openAuthTask.execute(
                "zhg_alipay_login",
                OpenAuthTask.BizType.AccountAuth,
                authInfoMap, alipayCallback, false);
    }
}
