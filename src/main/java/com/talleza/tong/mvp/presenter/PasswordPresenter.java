/*
 * Validates password input from a WalletView screen and sends one of two requests: setting the
 * payment password, or changing the login password. The first failed check shows one toast and
 * stops. Only when all checks pass is a parameter map built and passed to
 * BaseRequestPresenter.convert. The observer given there, PayPwdSetObserver or
 * ResetLoginPwdObserver, handles the reply. The user id comes from the "id" preference, falling
 * back to "0".
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.exchange.PasswordContract;
import com.talleza.tong.mvp.views.wallet.WalletView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PasswordPresenter extends BaseRequestPresenter implements PasswordContract {
    /**
     * Package-private so the observers in this package can show toasts and call loadData; set by
     * attachView, which must come before either request method.
     */
    WalletView view;
    /**
     * Read by the observers for string resources and to start LoginActivity.
     */
    final Activity activity;
    private final PreferenceHelper helper;

    public PasswordPresenter(Activity activity, PreferenceHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    public void attachView(BaseView view) {
        this.view = (WalletView)view;
    }

    @Override
    public void detachView() {
    }

    /**
     * Checks run in order: empty, then exactly 6 characters, then match with confirmPassword.
     * "12345" gets the length toast. "123456" confirmed as "123457" gets the mismatch toast.
     * password must be non-null because isEmpty is called on it.
     */
    public void setPayPassword(String password, String confirmPassword) {
        if(password.isEmpty()) {
            this.view.showToast(this.activity.getString(R.string.empty_trans_pwd));
        } else if(password.length() != 6) {
            this.view.showToast(this.activity.getString(R.string.pay_pwd_length_hint));
        } else if(!password.equals(confirmPassword)) {
            this.view.showToast(this.activity.getString(R.string.confriem_pwd_failed));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("pay_pwd", password);
            // Kept in a local so the same id goes into the request and to PayPwdSetObserver, which
            // updates that user's local record.
            String userId = this.helper.getString("id", "0");
            params.put("user_id", userId);
            Observable request = (this.getServerApi(this.activity)).savePayPassword(params);
            // The observer also gets the password, which it passes to the view after success.
            BaseRequestPresenter.convert(request, new PayPwdSetObserver(this, userId, password));
        }

    }

    /**
     * Checks run in order: old password empty, new password empty, new password shorter than 6,
     * confirmation empty, mismatch. Unlike the payment password there is no upper length limit,
     * and the old password is only checked for emptiness.
     */
    public void resetLoginPassword(String oldPassword, String newPassword, String confirmPassword) {
        if(FormatUtils.isEmpty(oldPassword)) {
            this.view.showToast(this.activity.getResources().getString(R.string.reset_login_pwd_toast1));
        } else if(FormatUtils.isEmpty(newPassword)) {
            this.view.showToast(this.activity.getResources().getString(R.string.reset_login_pwd_toast2));
        } else if(newPassword.length() < 6) {
            this.view.showToast(this.activity.getString(R.string.pwd_too_short));
        } else if(FormatUtils.isEmpty(confirmPassword)) {
            this.view.showToast(this.activity.getResources().getString(R.string.reset_login_pwd_toast3));
        } else if(!newPassword.equals(confirmPassword)) {
            this.view.showToast(this.activity.getResources().getString(R.string.reset_login_pwd_toast4));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("old_pwd", oldPassword);
            params.put("pwd", newPassword);
            params.put("user_id", this.helper.getString("id", "0"));
            BaseRequestPresenter.convert(((this.getServerApi(this.activity)).changePassword(params)), new ResetLoginPwdObserver(this));
        }

    }
}
