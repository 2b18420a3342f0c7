/*
 * Login presenter for phone login by password or verification code, and for third-party login by
 * WeChat or Alipay through loginOauth. It serves two kinds of view: a LoginStepView goes to
 * loginView and any other view is cast to ListDataView and stored in view. login updates whichever
 * views are set. Each attach runs a version check that can move the step view on.
 * LoginUserSubscriber reads its package-private fields.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.exchange.LoginContract;
import com.talleza.tong.mvp.views.login.LoginStepView;
import com.talleza.tong.util.helpers.UpDateHelper;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BaseRequestPresenter implements LoginContract {
    final PreferenceHelper business;
    final Activity activity;

    ListDataView view;
    LoginStepView loginView;

    public LoginPresenter(Activity activity, PreferenceHelper business) {
        this.activity = activity;
        this.business = business;
    }

    public void loginWithWechat(String authCode) {
        // "wx" is the auth type sent for WeChat; Alipay uses "alipay".
        requestThirdPartyLogin("wx", authCode);
    }

    private void requestThirdPartyLogin(String authType, String code) {
        // LoginObserver receives the auth type along with the presenter, so it knows which
        // provider the reply belongs to.
        convert(getServerApi(activity).loginOauth(authType, code), new LoginObserver(this, authType), false);
    }

    public void loginWithAlipay(String authCode) {
        requestThirdPartyLogin("alipay", authCode);
    }

    public void attachView(BaseView baseView) {
        // A view that is not a LoginStepView must be a ListDataView, or the cast throws
        // ClassCastException. Attaching one kind leaves an earlier view of the other kind in
        // place.
        if (baseView instanceof LoginStepView) {
            loginView = (LoginStepView) baseView;
        } else {
            view = (ListDataView) baseView;
        }
        checkAppVersion();
    }

    private void checkAppVersion() {
        String pName = business.getString(AppConstants.PACKAGE_NAME, "");
        // The stored AppConstants.PACKAGE_NAME value is compared with UpDateHelper.packageName. A
        // missing or different value calls onNextRequested, but only when a step view is attached.
        String version = UpDateHelper.packageName(activity);
        if (TextUtils.isEmpty(pName) || !pName.equals(version)) {
            if (loginView != null) {
                loginView.onNextRequested();
            }
        }
    }


    @Override
    public void detachView() {

    }

    /**
     * @param areaCode    区号
     * @param telephone   手机号码
     * @param payPassword 密码
     * @param code        验证码
     * @param type        登录方式(0 密码登录，否则验证码登录)
     * @param deviceSn    设备号
     */

    public void login(String areaCode, String telephone, String payPassword, String code, String type, String deviceSn) {

        if (loginView != null) {
            loginView.showProgress(activity.getResources().getString(R.string.login_dialog_progress));
        }
        if (view != null) {
            view.showProgress(activity.getResources().getString(R.string.login_dialog_progress));
        }

        Map<String, String> params = new HashMap<>();
        // With area code "86" and number "1234567", tel becomes "00861234567". An empty area code
        // sends the number unchanged.
        params.put("tel", FormatUtils.isEmpty(areaCode) ? telephone : "00" + areaCode + telephone);
        // Type "0" sends only pwd; any other type, null included, sends only verify_code.
        if ("0".equals(type)) {
            params.put("pwd", payPassword);
        } else {
            params.put("verify_code", code);
        }
        params.put("device_sn", deviceSn);
        params.put("device_type", "android");
        params.put("type", type);
        // The area code goes to LoginUserSubscriber, which stores it only after a successful
        // login.
        convert(getServerApi(activity).loginUser(params),
                new LoginUserSubscriber(this, areaCode));
    }
}
