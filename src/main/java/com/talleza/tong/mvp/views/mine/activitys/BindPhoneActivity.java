/*
 * Binds a phone number to an account. The user picks an area code in `AreaCodeActivity`, requests
 * an SMS code through `RegisterPresenter.bindPhone`, then submits the code, invite code and full
 * number. The result comes back through `showInfo` into `onBindSuccess`, which stores the
 * credentials and opens `MainActivity`. `getCodeButton`'s tag holds the state: 0 means no code
 * requested, 1 means a code was sent, and 2 means the number changed and a new code is needed.
 * `phoneNumber` and `areaCode` remember what the code was requested for. `showResult`,
 * `showMessage` and `showFailure` handle already-registered numbers and failures.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.assettrust.RegisterPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.AreaCodeActivity;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.mine.ShopOrderView;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.mylhyl.circledialog.CircleDialog;

/**
 * @ClassName: BindPhoneActivity
 * @Description: 绑定手机号
 */

public class BindPhoneActivity extends CustomActivity implements ShopOrderView, View.OnClickListener {

    // ================== 绑定手机号 ==================
    private TextView areaCodeText;
    EditText phoneInput;
    private EditText codeInput;
    private TextView getCodeButton;
    private EditText inviteCodeInput;
    private TextView bindButton;
    /**
     * This is reset to "" on every code request and whenever the password dialog opens. On bind it
     * is passed to the presenter.
     */
    String ticket;
    // Login password typed into the password dialog (BindPhoneClickListener).
    String password;
    /**
     * This holds the phone number captured when the code was requested. Bind compares the current
     * input against it.
     */
    private String phoneNumber;
    private String areaCode;
    DialogFragment confirmDialog;
    DialogFragment pwdDialog;

    /**
     * This is created in `initDataRx`, and `onBindSuccess` writes the login data through it.
     */
    private PreferenceHelper userCache;

    // Repeated clicks are filtered by ClickFilterHook
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                String phone = phoneInput.getText().toString();
                // `substring(1)` drops the leading '+' that `onActivityResult` writes, so "+86"
                // becomes "86". It requires the text to be non-empty.
                String code = areaCodeText.getText().toString().substring(1);
                String phoneCode = codeInput.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号");
                    return;
                }
                // The tag is an `Integer` set to 0 in `initViewRx`. It becomes 1 only in
                // `showLoading`, after a code request.
                if ((Integer) getCodeButton.getTag() == 0){
                    showToast("请先获取短信验证码");
                    return;
                }
                // If the number or area code differs from those used for the code request, the tag
                // becomes 2. Every later bind then fails here until `showLoading` sets it back to
                // 1.
                if (!phone.equals(phoneNumber) || !areaCode.equals(code) || ((Integer) getCodeButton.getTag() == 2)){
                    //在上次输入手机号没有正常获取验证码的情况下 修改手机号
                    getCodeButton.setTag(2);
                    showToast("请重新获取短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(phoneCode)){
                    showToast("请输入验证码");
                    return;
                }
                // The number is built as "00", then the area code, then the number. For example,
                // "86" and "1234567" give "0086" followed by "1234567".
                String fullPhoneStr = "00" + code + phone;
                String inviteCode = inviteCodeInput.getText().toString();
                String auth_user_id = getIntent().getStringExtra("auth_user_id");
                ((RegisterPresenter) mPresenter).setTicket(ticket);
                ((RegisterPresenter) mPresenter).setVerifyCode(phoneCode);
                ((RegisterPresenter) mPresenter).setInviteCode(inviteCode);
                ((RegisterPresenter) mPresenter).setPhone(fullPhoneStr);
                ((RegisterPresenter) mPresenter).setAuthUserId(auth_user_id);
                // The presenter setters run first, so `refreshData` works with the values from
                // this click.
                refreshData();
                break;
            case R.id.tv_getCode:
                //每一次获取验证码 都重置ticket
                ticket = "";
                // The number is stored before validation, so an empty value also becomes the
                // reference for the next bind comparison.
                phoneNumber = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }
                areaCode = areaCodeText.getText().toString().substring(1);
                //隐藏键盘
                showHideImm(view);
                // The progress indicator shown here is hidden again in `showFailure` or
                // `showError`.
                showProgress("");
                String type = getIntent().getStringExtra("type");
                ((RegisterPresenter) mPresenter).bindPhone(areaCode, phoneNumber, false, type);
                break;
            case R.id.ll_login_areaCode:
            case R.id.tv_register_area_code:
                Intent intent = new Intent(this, AreaCodeActivity.class);
                // Request code 999 is matched in `onActivityResult`.
                this.startActivityForResult(intent, 999);
                break;
        }
    }

    //显示密码框
    final void showPwdDialog(String phoneNumber, String areaCode, String inviteCode){
        ticket = "";
        pwdDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setBodyView(R.layout.dialog_input_login_pwd, new PhoneCodeDialogBodyListener(BindPhoneActivity.this, phoneNumber, areaCode, inviteCode))
                .setMaxHeight(0.9f)
                .setWidth(0.95f)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    //获取验证码
    @Override
    public void showLoading() {
        // Tag 1 marks the code as sent, and a 60-second countdown runs on the button.
        getCodeButton.setTag(1);
        countTime(getCodeButton, 60, getResources().getString(R.string.reset_phone_bnt_docs1), R.color.text_gray_one, R.color.color_2078F4);
    }

    //手机号已注册时提示
    @Override
    public void showResult(String phoneCode, String phoneNumber, String inviteCode) {
        // This dialog cannot be dismissed without a choice. "重新输入" goes to
        // `ClearPhoneClickListener`, and "继续使用" goes to `BindPhoneConfirmClickListener` with the
        // three values.
        confirmDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("已检测到该手机号已注册账户，继续使用原账户，或重新输入新的手机号")
                .setNegative("重新输入", new ClearPhoneClickListener(BindPhoneActivity.this))
                .setPositive("继续使用", new BindPhoneConfirmClickListener(BindPhoneActivity.this, phoneCode, phoneNumber, inviteCode))
                .show(getSupportFragmentManager());
    }

    @Override
    public void showMessage(String phoneCode, String phoneNumber, String inviteCode) {
        ((RegisterPresenter) mPresenter).bindPhone(phoneCode, phoneNumber, true, inviteCode);
    }

    @Override
    public void showFailure(String phoneCode, String phoneNumber, String inviteCode, Throwable t) {
        // This hides the progress opened in the get-code branch before the error toast and the
        // password dialog.
        hideProgress();
        showToast(t.getMessage());
        showPwdDialog(phoneCode, phoneNumber, inviteCode);
    }

    /**
     * The user id is saved first because the wallet-status key is built from it. For example, id
     * "42" gives the key "42_wallet_status".
     */
    protected void onBindSuccess(UserDataEntity data) {
        showToast("手机号绑定成功");
        String userId = data.getId();
        //保存用户数据
        userCache.putValue("id", userId);
        userCache.putValue("token", data.getToken());
        userCache.putValue(userId + "_wallet_status", data.getWallet_status());
        // The new token is handed to `RetrofitManager` as well as the cache.
        RetrofitManager.getInstance(this).setToken(data.getToken());
        UserInfoHelper.getInstance(this).setUserData(data);
        OperaController.getInstance().doPost(1001, null);
        // The value stored is the area code captured at the last code request, not the one
        // currently shown.
        userCache.putValue("area_code", areaCode);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fromLogin", 1);
        intent.putExtra("accountStatus", data.getIs_set_pwd());
        startActivity(intent);
        // Finishing removes the bind screen, so back does not return to it from `MainActivity`.
        finish();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected StorePresenter getPresenter() {
        // `onClick` and `showMessage` cast `mPresenter` to `RegisterPresenter`, which relies on
        // this method's return type.
        return new RegisterPresenter(this);
    }

    @Override
    protected void initDataRx() {
        userCache = new PreferenceHelper(this);
    }

    @Override
    protected void initViewRx() {
        areaCodeText = findViewById(R.id.tv_register_area_code);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_getCode);
        inviteCodeInput = findViewById(R.id.et_invite_code);
        bindButton =  findViewById(R.id.tv_bind);
        // The initial tag is 0, so bind demands a code request first.
        getCodeButton.setTag(0);
    }

    @Override
    protected void showError(Throwable t) {
        hideProgress();
        showToast(t.getMessage());
    }

    @Override
    protected void showInfo(Object data) {
        // The cast assumes the presenter delivers a `UserDataEntity`; any other type throws
        // `ClassCastException`.
        UserDataEntity userInfo = (UserDataEntity) data;
        onBindSuccess(userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with result code 1000 updates the area code.
        if (requestCode == 999 && resultCode == 1000) {
            String areaCode = data.getStringExtra("selectAreaCode");
            // The value must contain a '-'. For "X-86" the label becomes "+86", and with no '-'
            // `strings[1]` throws.
            String[] strings = areaCode.split("-");
            areaCodeText.setText("+" + strings[1]);
        }
    }
}
