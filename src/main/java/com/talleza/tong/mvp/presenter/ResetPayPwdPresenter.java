/*
 * Presenter for resetting or changing the pay password. Each public method validates its input,
 * shows progress and sends a request whose callback updates the locally stored keypair and then
 * calls showResultDialog. The dialog's confirm and cancel listeners read the activity and dialog
 * fields back from this presenter. attachView must run before resetPayPwd or changePayPwd, because
 * both write to view, which starts out null.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.exchange.ResetPayPwdContract;
import com.talleza.tong.mvp.views.mine.AccountView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码/修改密码
 */
public class ResetPayPwdPresenter extends BaseRequestPresenter implements ResetPayPwdContract {

    final RxAppCompatActivity activity;
    final PreferenceHelper prefs;
    AccountView view;

    /**
     * The activity must be an RxAppCompatActivity, or this cast fails. Its support fragment
     * manager hosts the result dialog.
     */
    public ResetPayPwdPresenter(Activity activity,PreferenceHelper prefs) {
        this.activity = (RxAppCompatActivity) activity;
        this.prefs = prefs;
    }

    @Override
    public void attachView(BaseView v) {
        this.view = (AccountView) v;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void resetPayPwd(String pwd, String cfmPwd, String verifyCode) {
        // The pay password must be exactly 6 characters, so "12345" and "1234567" are rejected and
        // "123456" passes. The verify code needs at least 4 characters.
        if(FormatUtils.isEmpty(pwd) || pwd.length() != 6){
            view.showToast(activity.getString(R.string.pay_pwd_length_hint));
            return;
        }
        if(FormatUtils.isEmpty(cfmPwd) || !TextUtils.equals(pwd,cfmPwd)){
            view.showToast(activity.getString(R.string.confriem_pwd_failed));
            return;
        }
        if(FormatUtils.isEmpty(verifyCode) || verifyCode.length() < 4){
            view.showToast(activity.getResources().getString(R.string.reset_pay_pwd_toast4));
            return;
        }
        view.showProgress(activity.getString(R.string.account_manage_reset_payPwd));
        // The user id saved in preferences defaults to "0" when missing. It goes with the new
        // password to RemoveEncodeFileCallback, which deletes that user's keypair on success.
        String userId = prefs.getString("id","0");
        Map<String,String> map = new HashMap<>();
        map.put("pay_pwd",pwd);
        map.put("user_id",userId);
        map.put("verify_code",verifyCode);
        convert(getServerApi(activity).resetPayPassword(map),new RemoveEncodeFileCallback(this,userId, pwd));
    }

    @Override
    public void changePayPwd(String oldPwd, String newPwd, String cfmPwd, String verifyCode) {
        // Checks run in order, and only the first failure is shown before returning.
        if(FormatUtils.isEmpty(oldPwd)){
            view.showToast(activity.getResources().getString(R.string.reset_pay_pwd_toast1));
            return;
        }
        if(FormatUtils.isEmpty(newPwd) || newPwd.length() != 6){
            view.showToast(activity.getString(R.string.pay_pwd_length_hint));
            return;
        }
        if(newPwd.equals(oldPwd)){
            view.showToast(activity.getString(R.string.new_deffrient_with_old_pwd));
            return;
        }
        if(FormatUtils.isEmpty(cfmPwd) || !TextUtils.equals(newPwd,cfmPwd)){
            view.showToast(activity.getString(R.string.new_pwd_confirm_failed));
            return;
        }
        if(FormatUtils.isEmpty(verifyCode) || verifyCode.length() < 4){
            view.showToast(activity.getResources().getString(R.string.reset_pay_pwd_toast4));
            return;
        }
        view.showProgress(activity.getString(R.string.account_manage_bnt_changePayPwd));
        Map<String,String> map = new HashMap<>();
        map.put("old_pay_pwd",oldPwd);
        map.put("pay_pwd", newPwd);
        map.put("user_id", prefs.getString("id","0"));
        map.put("verify_code",verifyCode);
        // oldPwd and newPwd are handed to ResetPayPwdCallback, which needs both: one to decrypt
        // the stored keypair and the other to encrypt it again.
        convert(getServerApi(activity).changePayPassword(map),new ResetPayPwdCallback(this,oldPwd, newPwd));
    }

    /**
     * Holds the most recently shown result dialog so that its listeners can dismiss it.
     */
    DialogFragment dialog;
    private int state = 0;
    /**
     * 显示成功Dialog
     *
     * @param isExport   是导出助记词还是重新导入
     * @param mnemonic   导出的助记词者为null
     * @param payKey 当前设置的支付密码
     */
    void showResultDialog(boolean isExport, final String mnemonic, final String payKey) {
        dialog = new CircleDialog.Builder()
                .setTitle(activity.getString(isExport ? R.string.change_login_pwd_toast5 : R.string.reset_login_pwd_toast5))
                .setText(activity.getString(isExport ? R.string.change_pay_pwd_dialog1 : R.string.reset_pay_pwd_dialog1))
                .setPositive(activity.getString(isExport ? R.string.export_manage_docs1 : R.string.import_manage_docs1),
                        new ResetPayPwdConfirmListener(this, isExport, mnemonic, payKey))
                .setNegative(activity.getString(R.string.asset_trust_dialog_bnt1), new ResetPayPwdCancelListener(this))
                .show(activity.getSupportFragmentManager());
    }

}
