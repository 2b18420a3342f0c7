/*
 * Presenter behind the registration screen: it validates form input, builds request maps and sends
 * them through the server API, and RegisterCallback, VerifyCodeCallback and DocumentUrlCallback
 * report back through the shared loginView and activity fields. attachView must run before any
 * other method, because every path writes to loginView and it starts out null. The preferences in
 * biz hold the last code-send time read by resumeCountdown and receive the token and user id
 * written by RegisterCallback.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.exchange.RegisterContract;
import com.talleza.tong.mvp.views.login.LoginIndexView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BaseRequestPresenter implements RegisterContract {

    final Activity activity;
    final PreferenceHelper biz;
    LoginIndexView loginView;

    RegisterPresenter(Activity activity, PreferenceHelper biz){
        this.activity = activity;
        this.biz = biz;
    }

    /**
     * Reports the seconds elapsed since the last code was sent, but only while fewer than 60000 ms
     * have passed. For example, a code sent 15000 ms ago gives onIndexChanged(15). With no stored
     * time the default of -1 makes the difference exceed 60000, so nothing is reported.
     */
    @Override
    public void resumeCountdown() {
        long lastSendTime = biz.getLong("last_register_code_time",-1);
        if(System.currentTimeMillis() - lastSendTime < 60000)
            loginView.onIndexChanged((int) ((System.currentTimeMillis() - lastSendTime)/1000));
    }

    @Override
    public void attachView(BaseView v) {
        loginView = (LoginIndexView) v;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadDocument(String url) {
        loginView.showProgress("");
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where DocumentUrlCallback touches the view.
        getDocumentUrl(activity).getHelp(url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DocumentUrlCallback(this));

    }

    @Override
    public void registerByPhone(String pwd, String areaCode, String phone,
                              String checkCode, String comPwd) {

        // Checks run in a fixed order, and the first failure shows its toast and returns. phone,
        // pwd and checkCode must be non-null, because isEmpty is called on them directly.
        if(phone.isEmpty()){
            loginView.showToast(activity.getString(R.string.empty_tel));
            return;
        }

        if(pwd.isEmpty()){
            loginView.showToast(activity.getString(R.string.empty_pwd));
            return;
        }

        if(pwd.length()<6){
            loginView.showToast(activity.getString(R.string.pwd_too_short));
            return;
        }

        if(checkCode.isEmpty()){
            loginView.showToast(activity.getString(R.string.empty_check_code));
            return;
        }
        if(!pwd.equals(comPwd)){
            loginView.showToast(activity.getString(R.string.confriem_pwd_failed));
            return;
        }
        // A non-empty area code is prefixed with "00", so area code "44" and phone "123" give
        // "0044123".
        if(!FormatUtils.isEmpty(areaCode))
            phone = "00"+areaCode+phone;

        if (FormatUtils.isEmpty(comPwd)){
            loginView.showToast(activity.getString(R.string.confirm_pwd));
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("pwd",pwd);
        map.put("tel",phone);
        map.put("verify_code",checkCode);
        // VerifyCodeCallback passes the returned string to loadData with index 2.
        convert(getServerApi(activity).findPassword(map),new VerifyCodeCallback(this));
    }

    @Override
    public void registerWithProfile(String nickname, String areaCode, String phone,
                                  String pwd, String checkCode, String recommendOpenId,
                                  String sign) {

        if(nickname.isEmpty()){
            loginView.showToast(activity.getString(R.string.empty_username));
            return;
        }

        if(checkCode.isEmpty()){
            loginView.showToast(activity.getString(R.string.empty_check_code));
            return;
        }

        // Spaces are removed before the length checks, so "ab c123" counts as the six-character
        // "abc123". The accepted length is 6 to 18 characters.
        pwd = pwd.replace(" ","");

        if(pwd.isEmpty() || pwd.length() < 6){
            loginView.showToast(activity.getString(R.string.pwd_too_short));
            return;
        }
        if(pwd.length() > 18){
            loginView.showToast("密码长度不能超过18位");
            return;
        }
        Map map = new HashMap();
        map.put("nick",nickname);
        // Unlike registerByPhone, this adds the "00" prefix without checking areaCode.
        map.put("tel","00"+areaCode+phone);
        map.put("pwd",pwd);
        map.put("verify_code",checkCode);
        map.put("device_sn", ImageSaveUtil.getDeviceSn(activity));
        map.put("device_type","android");
        map.put("recommend_openid",recommendOpenId);
        map.put("sign",sign);

        convert(getServerApi(activity).registerByShare(map),
                new RegisterCallback(this));
    }

}
