/*
 * Shows either a registration form or a password-recovery form inside one container, chosen by the
 * isRegister extra in initViewsAndListener. Both forms route SMS code requests, area-code picks
 * and submissions through the injected RegisterPresenter, whose replies come back through loadData
 * and onIndexChanged. An SMS code takes a round trip: a non-empty phone number opens
 * LockActivity1, and only its RESULT_OK return in onActivityResult stores the sign, starts a
 * 60-second countdown and asks the presenter for the code. Registration is submitted only after a
 * code was requested, the agreement was accepted and both passwords match.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.RegisterPresenter;
import com.talleza.tong.mvp.views.login.LoginIndexView;
import com.talleza.tong.util.RegisterInputViewUtil;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;

import javax.inject.Inject;

/**
 * 注册，忘记密码
 */
public class RegisterActivity extends BaseAppActivity implements LoginIndexView {
    /**
     * Set when a LockActivity1 round trip succeeds; submitRegister refuses to submit until then.
     */
    private boolean codeSent = false;
    /**
     * True for registration and false for recovery; it also picks the area-code display format in
     * onActivityResult.
     */
    private boolean isRegister;
    /**
     * These point into whichever page was inflated; areaCodeText supplies the area code for the
     * SMS and register requests.
     */
    TextView areaCodeText, getCodeButton;
    /**
     * Assigned only in addRegisterView; requestSmsCode and onActivityResult read the phone number
     * from it later.
     */
    EditText phoneInput;
    /**
     * Value from LockActivity1's sign extra, sent along with the register request.
     */
    private String sign;
    @Inject
    RegisterPresenter presenter;
    /**
     * Agreement text delivered by loadData code 0, kept so that submitRegister can show the dialog
     * again.
     */
    private String protocolText;
    private TextView registerGetCodeButton;
    DialogFragment protocolDialog;
    /**
     * Package-visible and not assigned in this class; submitRegister checks it before registering.
     */
    boolean agreedProtocol;
    @BindView(R.id.register_layout_Container)
    FrameLayout registerLayoutContainer;

    /**
     * 添加忘记密码布局
     */
    private void addFindBackView(View view) {
        // The recovery page is added to the container first, and areaCodeText and getCodeButton
        // then point into it.
        registerLayoutContainer.addView(view);
        EditText pwdInput = view.findViewById(R.id.findBack_ed_PassWord1);//新密码
        EditText pwdInput2 = view.findViewById(R.id.findBack_ed_PassWord2);//再次输入新密码
        EditText codeInput = view.findViewById(R.id.findBack_ed_code);//验证码
        EditText phoneNumberInput = view.findViewById(R.id.findBack_ed_phone);//手机号
        areaCodeText = view.findViewById(R.id.findBack_showAreaCode);//区号
        view.findViewById(R.id.findBack_tx_errorText);//输入信息提示
        getCodeButton = view.findViewById(R.id.findBack_bt_getCode);//验证码按钮
        // On this page the code button goes directly to SendSmsCodeClickListener with the phone
        // field and does not pass through requestSmsCode.
        getCodeButton.setOnClickListener(new SendSmsCodeClickListener(this, phoneNumberInput));
        // The submit listener receives the new password, phone, code and repeated password, in
        // that order.
        view.findViewById(R.id.findBack_bt_startFind).setOnClickListener(new RegisterSubmitClickListener(this, pwdInput, phoneNumberInput, codeInput, pwdInput2));//提交
        view.findViewById(R.id.findBack_selectAreaCode).setOnClickListener(new AreaCodeClickListener(this));
    }

    /**
     * 提交注册
     *
     * @param pwdInput        密码
     * @param pwdInput2       再次输入密码
     * @param nickInput       昵称
     * @param codeInput       验证码
     * @param recommendInput  介绍人
     */
    private void submitRegister(EditText pwdInput, EditText pwdInput2, EditText nickInput, EditText codeInput, EditText recommendInput, View registerSubmit2) {
        // Checks run in a fixed order and stop at the first failure: code requested, agreement
        // accepted, passwords equal.
        if (!codeSent) {
            showToast("请先获取验证码");
            return;
        }
        if (!agreedProtocol) {
            // Reopens the agreement with the text loaded earlier, so the user can accept it before
            // trying again.
            showProtocolDialog(protocolText);
            showToast(getString(R.string.register_unagree));
            return;
        }
        // This is an exact string comparison, so a trailing space makes the two passwords differ.
        if (!TextUtils.equals(pwdInput.getText().toString(), pwdInput2.getText().toString())) {
            showToast(getString(R.string.register_unsame_pwd));
        } else {
            // The area code comes from the displayed text, and sign is whatever the last
            // LockActivity1 result stored, or null if none did.
            presenter.registerWithProfile(nickInput.getText().toString(), areaCodeText.getText().toString(), phoneInput.getText().toString(), pwdInput.getText().toString(), codeInput.getText().toString(), recommendInput.getText().toString(), sign);
        }
    }

    /**
     * 显示用户协议
     */
    private void showProtocolDialog(final String ofContent) {
        // Back presses and outside taps do not dismiss the dialog. It sits at the bottom at 95%
        // width and at most 90% height, with the body layout handed to ProtocolDialogBodyListener
        // along with the text.
        protocolDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBodyView(R.layout.dialog_body_protocol, new ProtocolDialogBodyListener(this, ofContent))
                .setMaxHeight(0.9f)
                .setWidth(0.95f)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    /**
     * 添加注册布局
     */
    private void addRegisterView(View view) {
        //获取用户协议
        presenter.loadDocument("useragent");
        // The agreement was requested just above; its reply arrives through loadData code 0 and
        // opens the dialog.
        registerLayoutContainer.addView(view);
        TextView tv_register_next = view.findViewById(R.id.tv_register_next);//注册按钮

        EditText nickInput = view.findViewById(R.id.et_register_name);//昵称
        // The nickname field rejects emoji, with RegisterEmojiListener as the callback.
        FormatUtils.addNoEmojiFilter(nickInput, new RegisterEmojiListener(this));

        // Stored in a field because requestSmsCode and onActivityResult read the phone number
        // later.
        phoneInput = view.findViewById(R.id.et_register_phone);//手机号
        EditText codeInput = view.findViewById(R.id.et_register_VerificationCode);//验证码
        EditText pwdInput = view.findViewById(R.id.et_register_pwd);//密码
        EditText pwdInput2 = view.findViewById(R.id.et_register_confirmPwd);//确认密码
        EditText recommendInput = view.findViewById(R.id.et_register_recommendCode);//推荐码

        //输入监听
        RegisterInputWatcher inputWatcher = new RegisterInputWatcher(this, tv_register_next, pwdInput, codeInput);
        //输入观察者
        RegisterInputViewUtil inputViewUtil = new RegisterInputViewUtil();
        //昵称
        inputViewUtil.setInputViewListener(inputWatcher, nickInput, view.findViewById(R.id.ll_register_nick), null, -1);
        //手机号
        inputViewUtil.setInputViewListener(inputWatcher, phoneInput, view.findViewById(R.id.ll_register_phone), null, -1);
        //验证码
        inputViewUtil.setInputViewListener(inputWatcher, codeInput, view.findViewById(R.id.ll_register_VerificationCode), null, -1);
        //密码
        inputViewUtil.setInputViewListener(inputWatcher, pwdInput, view.findViewById(R.id.ll_register_pwd), null, -1);
        //确认密码
        inputViewUtil.setInputViewListener(inputWatcher, pwdInput2, view.findViewById(R.id.ll_register_confirmPwd), null, -1);
        //推荐码
        inputViewUtil.setInputViewListener(inputWatcher, recommendInput, view.findViewById(R.id.ll_register_recommendCode), null, -1);
        //区号
        areaCodeText = view.findViewById(R.id.tv_register_area_code);
        //获取短信验证码
        registerGetCodeButton = view.findViewById(R.id.tv_register_getVerificationCode);
        //获取短信验证码
        registerGetCodeButton.setOnClickListener(v -> {
            requestSmsCode(v);
        });
        //提交注册
        tv_register_next.setOnClickListener(v -> {
            submitRegister(pwdInput, pwdInput2, nickInput, codeInput, recommendInput, v);
        });

        //选取区号
        view.findViewById(R.id.ll_register_areaCode).setOnClickListener(v -> {
            openAreaCodeSelector(v);
        });
        //去登录
        view.findViewById(R.id.ll_register_goLogin).setOnClickListener(v -> {
            goToLogin(v);
        });
        //设置输入框获取焦点
        view.findViewById(R.id.ll_register_nick).setBackground(getResources().getDrawable(R.drawable.shape_login_input_focus));
        // The nickname field starts with focus, matching the focus drawable put on its row just
        // above.
        nickInput.requestFocus();//输入框获得焦点
    }

    //跳转到登录页
    private void goToLogin(View v) {
        // Starts LoginActivity and then asks AppManager to finish all activities, the same steps
        // loadData takes after a successful submit.
        startActivity(new Intent(this, LoginActivity.class));
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * 选取区号
     */
    private void openAreaCodeSelector(View v) {
        Intent intent = new Intent(RegisterActivity.this, AreaCodeActivity.class);
        // Request code 999; onActivityResult reads the pick only when the result code is 1000.
        startActivityForResult(intent, 999);
    }

    //获取短信验证码
    private void requestSmsCode(View v) {
        // A blank or whitespace-only phone stops here. Otherwise LockActivity1 runs first under
        // request code 17, and the SMS request waits for its RESULT_OK.
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            showToast(getString(R.string.base_request_empty_phone));
        } else {
            startActivityForResult(new Intent(this, LockActivity1.class), 17);
        }
    }

    @Override
    public void onIndexChanged(int seconds) {
        //计时器
        countTime(getCodeButton, seconds, getResources().getString(R.string.reset_phone_bnt_docs1), R.color.text_gray_one, R.color.color_2078F4);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_register);

    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        // A missing extra means the registration page.
        isRegister = getIntent().getBooleanExtra("isRegister", true);
        if (isRegister) {//注册页面
            View registerView = getLayoutInflater().inflate(R.layout.include_layout_register, null);
            registerView.findViewById(R.id.iv_top_back).setOnClickListener(new FinishOnClickListener(this));
            addRegisterView(registerView);
        } else {//忘记密码页面
            View findBackView = getLayoutInflater().inflate(R.layout.include_layout_findback, null);
            findBackView.findViewById(R.id.iv_top_back).setOnClickListener(new CloseOnClickListener(this));
            ((TextView) findBackView.findViewById(R.id.top_normal_centerName)).setText(getString(R.string.findBack_bnt_find));
            addFindBackView(findBackView);
        }

        // Called only after the page's views are found, since onIndexChanged draws on
        // getCodeButton.
        presenter.resumeCountdown();

    }

    @Override
    public void loadData(int code, Object data) {
        // Code 0 carries the agreement text and code 2 signals a successful submission; any other
        // code is ignored.
        switch (code) {
            case 0://获取用户协议
                // For code 0, data must be a String, or the cast throws.
                protocolText = (String) data;
                showProtocolDialog(protocolText);
                break;
            case 2://提交成功
                showToast(getString(R.string.register_find_pwd));
                startActivity(new Intent(this, LoginActivity.class));
                AppManager.getInstance().finishAllActivity();
                break;
        }
    }

    @Override
    public void loadMoreData(int pageOrCode, Object data) {

    }

    @Override
    public void loadNoData(int pageOrCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects selectAreaCode to hold at least two hyphen-separated parts: for "A-B",
        // registration shows "B" and recovery shows "B A".
        if (requestCode == 999 && resultCode == 1000) {//选取区号
            String[] areaCode = data.getStringExtra("selectAreaCode").split("-");//选取的区号
            if (isRegister) {//注册
                areaCodeText.setText(areaCode[1]);
            } else {//忘记密码
                areaCodeText.setText(areaCode[1] + " " + areaCode[0]);
            }

        } else if (requestCode == 17 && resultCode == Activity.RESULT_OK) {//验证码加锁成功返回
            // A missing Intent keeps the previous sign but still counts as a sent code.
            if (data != null) {
                sign = data.getStringExtra("sign");
            }
            codeSent = true;//注册页
            // The 60-second countdown on the registration button starts here, before getSmsCode is
            // called.
            countTime(registerGetCodeButton, 60, getResources().getString(R.string.reset_phone_bnt_docs1), R.color.text_gray_one, R.color.color_2078F4);//注册页
            presenter.getSmsCode(this, this, areaCodeText.getText().toString(), phoneInput.getText().toString(), null, 1);//获取验证码
        }
    }
}
