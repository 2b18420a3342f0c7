/*
 * Runs the account security screen, which holds the password entries and the WeChat and Alipay
 * binding rows. When needRefresh is set, onResume clears the cached bindings, shows or hides the
 * password rows from the stored user, and calls refreshData; the list that comes back arrives in
 * showInfo and updateAuthList. A tap on a binding row either starts authorization (WeChat through
 * wxApi, Alipay through OpenAuthTask) or, once a payment password exists, opens an unbind
 * confirmation. The presenter reports outcomes through showAuthResult and showAuthError, which
 * update wechatAuth, alipayAuth and the name labels. The OperaController listener is registered in
 * initDataRx and removed in onDestroy.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.mvp.presenter.ThirdPartyAuthPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.mine.AuthView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.user.UserInfoHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountManageActivity extends CustomActivity implements AuthView, OperaController.OperaListener {


    private TextView topCenterName;
    private View payPwdButton;
    private View restPayPwdButton;
    private TextView lockMethodText;
    private View loginPwdButton, setLoginPwdLayout;
    private TextView wechatNameText;
    private TextView alipayNameText;

    /**
     * A null value means the account is not bound, and onViewClicked uses that to choose between
     * binding and unbinding. The fields are set by updateAuthList or showAuthResult, and cleared
     * by a refresh in onResume or by showAuthError.
     */
    private OtherAuthBean wechatAuth, alipayAuth;

    private IWXAPI wxApi;
    private View wechatLayout, alipayLayout;
    private DialogFragment unbindDialog;
    DialogFragment payPwdDialog;
    /**
     * Starts true so the first onResume loads data. It is set to false after each load and set
     * back to true only by event 1001 in onReceiveData, so any other resume keeps what is already
     * shown.
     */
    private boolean needRefresh = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new ThirdPartyAuthPresenter(this);
    }

    @Override
    protected void initViewRx() {


        topCenterName = findViewById(R.id.top_normal_centerName);
        payPwdButton = findViewById(R.id.account_manage_bnt_payPwd);
        restPayPwdButton = findViewById(R.id.account_manage_bnt_restPayPwd);
        lockMethodText = findViewById(R.id.tv_lock_method);

        loginPwdButton = findViewById(R.id.account_manage_bnt_loginPwd);
        setLoginPwdLayout = findViewById(R.id.ly_set_login_pwd);
        wechatNameText = findViewById(R.id.tv_wechat_name);
        alipayNameText = findViewById(R.id.tv_alipay_name);
        wechatLayout = findViewById(R.id.ll_wecaht);
        alipayLayout = findViewById(R.id.ll_alipay);
        topCenterName.setText(getResources().getString(R.string.safe_set));

    }

    @Override
    protected void initDataRx() {
        // Registers this activity so it receives onReceiveData events; onDestroy removes it again.
        OperaController.getInstance().registerOperaListener(this);
        // wxApi is created here and read by the ll_wecaht click branch, so initDataRx must have
        // run before that row can be tapped.
        wxApi = WXAPIFactory.createWXAPI(AccountManageActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        OperaController.getInstance().registerOperaListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int which, Object data) {
        // Event 1001 only marks the data stale, and the reload happens at the next onResume. Event
        // 200020 carries a String code, which reaches bindWechat only if it is non-empty. Any
        // other value is ignored.
        switch (which) {
            case 1001:
                needRefresh = true;
                break;
            case 200020:
                String code = (String) data;
                if (!TextUtils.isEmpty(code)) {
                    ((ThirdPartyAuthPresenter) mPresenter).bindWechat(code);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!needRefresh)
            return;
        // The old bindings and labels are cleared before reloading, so a binding missing from the
        // new list does not survive from the previous load.
        wechatAuth = null;
        alipayAuth = null;
        wechatNameText.setText("");
        alipayNameText.setText("");
        needRefresh = false;
        UserDataEntity user = UserInfoHelper.getInstance(this).getUserData();
        // With no stored user the method stops here: the labels stay empty and refreshData is not
        // called.
        if (user == null) return;

        // This only hides the two payment password rows; nothing in this class shows them again.
        if (!AccountUtils.isWalletCreated(this)) {
            //没有创建钱包,隐藏支付密码设置
            payPwdButton.setVisibility(View.GONE);
            restPayPwdButton.setVisibility(View.GONE);
        }

        updateLoginPwdState(user);
        refreshData();
    }

    private void updateLoginPwdState(UserDataEntity user) {
        // When is_set_pwd is 0, only the "set login password" row shows; for any other value, only
        // the "change login password" row shows.
        if (user.getIs_set_pwd() == 0) {
            setLoginPwdLayout.setVisibility(View.VISIBLE);
            loginPwdButton.setVisibility(View.GONE);
        } else {
            setLoginPwdLayout.setVisibility(View.GONE);
            loginPwdButton.setVisibility(View.VISIBLE);
        }
    }

    long lastClickTime = 0;
    long lastRequestTime = 0;

    /**
     * Navigation cases build an intent and fall through to the startActivity call at the end. The
     * dialog and binding cases return early. An id that matches no case leaves intent null, so
     * nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_lock_method:
                intent = new Intent(this, SafeLockSettingActivity.class);
                break;
            case R.id.ly_set_login_pwd://设置登录密码
                intent = new Intent(this, SetLoginPwdActivity.class);
                break;
            case R.id.account_manage_bnt_payPwd://设置支付密码
                intent = new Intent(this, ReSetPayPwdActivity.class);
                intent.putExtra("goReSetPayPwdActivity", 1);
                break;
            case R.id.account_manage_bnt_loginPwd://修改登录密码
                intent = new Intent(this, ReSetLoginPwdActivity.class);
                intent.putExtra("setLoginPwd", true);
                break;
            case R.id.account_manage_bnt_resetPhone://更换手机号
                intent = new Intent(this, ReSetPhoneActivity.class);
                break;
            case R.id.account_manage_bnt_restPayPwd://找回支付密码
                showResetPayPwdDialog();
                return;
            case R.id.ll_wecaht:
                // If WeChat is not bound, authorization starts. If it is bound, the unbind dialog
                // appears only after ensurePayPwdSet confirms a payment password exists.
                if (wechatAuth == null) {
                    if (!wxApi.isWXAppInstalled()) {
                        showToast("您的设备未安装微信客户端");
                    } else {
                        // The request asks for the snsapi_userinfo scope. No result comes back in
                        // this method; the code string is handed to bindWechat only in
                        // onReceiveData under event 1001's sibling case 200020.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        wxApi.sendReq(req);
                    }
                } else if (ensurePayPwdSet()) {
                    showUnbindDialog("微信", wechatAuth, "wx");
                }
                return;
            case R.id.ll_alipay:
                if (alipayAuth == null) {
                    openAuthScheme(view);
                } else if (ensurePayPwdSet())
                    showUnbindDialog("支付宝", alipayAuth, "alipay");

                return;
        }
        if (intent != null)
            startActivity(intent);
    }


    /**
     * 解绑
     */
    private void showUnbindDialog(String authName, OtherAuthBean authBean, String authType) {
        // Neither back nor an outside tap closes this dialog, so only a button ends it. The tag authType
        // ("wx" or "alipay") goes to the positive listener.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // The dialog is kept in unbindDialog. The positive button's listener receives this
        // activity, the bound entry and the type tag, and the negative button has no listener.
        unbindDialog = builder.setCanceledOnTouchOutside(false)
                .setCancelable(false).setText("确认解除绑定" + authName)
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .setPositive(getString(R.string.dialog_btn_sure), new AccountManageAuthClickListener(this, authBean, authType))
                .show(getSupportFragmentManager());
    }

    /**
     * Returns true when there is no stored user or the user already has a payment password.
     * Otherwise it opens ReSetLoginPwdActivity with setLoginPwd false and onlySetPwd true, and
     * returns false so the caller does not show the unbind dialog.
     */
    private boolean ensurePayPwdSet() {
        boolean has_pay_pwd = true;
        UserInfoHelper helper = UserInfoHelper.getInstance(this);
        if (helper.getUserData() != null && !helper.getUserData().getHas_pay_pwd()) {//未设置支付密码
            has_pay_pwd = false;
            Intent intent = new Intent(this, ReSetLoginPwdActivity.class);
            intent.putExtra("setLoginPwd", false);
            intent.putExtra("onlySetPwd", true);
            startActivity(intent);
        }
        return has_pay_pwd;
    }

    /**
     * 跳转认证服务器
     */
    public void openAuthScheme(View view) {
        // 调用一键登录接口
        /**
         *
         * auth_type标志本次授权类型
         app_id支付宝分配给开发者的应用ID
         scope代表要获取的权限信息
         state商户自定义状态值
         url调用时的用户主页URL
         params其他传入参数
         authcb接收结果的回调接口
         */
        Map<String, String> params = new HashMap<String, String>();
        // The URL carries auth_type PURE_OAUTH_SDK, scope auth_user and state init as query
        // parameters.
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(this);
        // The result goes to authCallback. That field's initializer runs when the activity is
        // constructed, so it is set before any click can reach this method.
        task.execute("zhg_alipay_login", OpenAuthTask.BizType.AccountAuth, params, authCallback, false);
    }

    final OpenAuthTask.Callback authCallback = new AccountManageAuthCallback(this);

    /**
     * 输入密码,再解绑
     */

    final void verifyPayPwdAndUnbind(OtherAuthBean authBean, String authType) {
        // Requires a current user, because getId is called on the result of getCurrentUser without
        // a null check.
        String u_id = UserInfoHelper.getCurrentUser().getId();
        // The dialog is opened with mode 1, and the callback keeps the entry and type so it can
        // unbind after the password is entered.
        mPresenter.showPayPwdInputDialog(AccountManageActivity.this, 1, new AccountManagePayPwdCallback(this, authBean, authType), u_id);
    }

    /**
     * 设置支付密码
     */
    final void showSetPayPwdDialog() {

        // payPwdDialog is shared with showResetPayPwdDialog, so it holds whichever of the two
        // dialogs was shown last. Unlike the unbind dialog, both can be dismissed by back or by an
        // outside tap.
        payPwdDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setText(getString(R.string.rest_pay_pwd_text5))
                .configText(new AccountManageGravityConfigSecond(this))
                .setPositive(getString(R.string.dialog_btn_sure), new AccountManageDismissClickListener2(this))
                .show(getSupportFragmentManager());
    }

    private void showResetPayPwdDialog() {
        payPwdDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setText(getString(R.string.rest_pay_pwd_text1) + getString(R.string.rest_pay_pwd_text2))
                .configText(new AccountManageGravityConfig(this))
                .setNegative(getString(R.string.rest_pay_pwd_text3), new AccountManageDismissClickListener(this))
                .setPositive(getString(R.string.rest_pay_pwd_text4), new AccountManageResetPayPwdClickListener(this))
                .show(getSupportFragmentManager());

    }


    @Override
    public void showAuthResult(OtherAuthBean otherAuthBean, String which) {
        // The which tag is compared without regard to case against "alipay" and "wx", and any
        // other tag changes nothing. A null bean is still stored, but the label then keeps its
        // previous text.
        if ("alipay".equalsIgnoreCase(which)) {
            showToast("支付宝绑定成功");
            alipayAuth = otherAuthBean;
            if (alipayAuth != null)
                alipayNameText.setText(alipayAuth.getNick());
        }
        if ("wx".equalsIgnoreCase(which)) {
            showToast("微信绑定成功");
            wechatAuth = otherAuthBean;
            if (wechatAuth != null)
                wechatNameText.setText(wechatAuth.getNick());
        }
    }

    @Override
    public void showAuthError(String which) {
        // For the matching tag, the cached entry is cleared and the label shows "未绑定", so the next
        // tap on that row starts binding again.
        if ("alipay".equalsIgnoreCase(which)) {
            showToast("支付宝解绑成功");
            alipayAuth = null;
            alipayNameText.setText("未绑定");
        }
        if ("wx".equalsIgnoreCase(which)) {
            showToast("微信解绑成功");
            wechatAuth = null;
            wechatNameText.setText("未绑定");
        }
    }

    protected void updateAuthList(List<OtherAuthBean> authList) {
        // Both rows are made visible here because showError hides them.
        wechatLayout.setVisibility(View.VISIBLE);
        alipayLayout.setVisibility(View.VISIBLE);
        // With a null list no entry is set, so both labels read "未绑定". Null items are skipped, and
        // if two entries share a type, the later one wins.
        if (authList != null)
            for (int i = 0; i < authList.size(); i++) {
                OtherAuthBean otherAuthBean = authList.get(i);
                if (otherAuthBean == null)
                    continue;
                if ("wx".equalsIgnoreCase(otherAuthBean.getLogin_type()))
                    wechatAuth = otherAuthBean;
                if ("alipay".equalsIgnoreCase(otherAuthBean.getLogin_type()))
                    alipayAuth = otherAuthBean;
            }
        wechatNameText.setText(wechatAuth != null ? wechatAuth.getNick() : "未绑定");

        alipayNameText.setText(alipayAuth != null ? alipayAuth.getNick() : "未绑定");
    }

    @Override
    protected void showError(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
        // Hides both binding rows so no bind or unbind can start from stale state until the next
        // updateAuthList.
        wechatLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showInfo(Object o) {
        // The cast checks only that o is a List; the type of its elements is not checked here.
        updateAuthList((List<OtherAuthBean>) o);
    }
}
