/*
 * Loads the account's list of third-party logins for StorePresenter through buildRequest, and
 * binds or unbinds them. bindAlipay and bindWechat pass the type "alipay" or "wx" with the
 * authorization code to bindAuth. Results go to OtherAuthObserver or UnbindAuthCallback, which
 * receive the same type.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

public class ThirdPartyAuthPresenter extends StorePresenter<List<OtherAuthBean>> {

    public ThirdPartyAuthPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<List<OtherAuthBean>>> buildRequest() {
        return getServerApi(mContext).getAuthList();
    }

    @Override
    public Observable<ResponseBean<List<OtherAuthBean>>> buildExtraRequest() {
        return null;
    }

    private void bindAuth(String type, String code) {
        convert(getServerApi(mContext).bindOauthLogin(type, code),
                new OtherAuthObserver(this, type), false);
    }

    public void unbindAccount(String account, String type, String pwd) {
        convert(getServerApi(mContext).unbindOauth(account, type, pwd),
                new UnbindAuthCallback(this, type), false);
    }

    public void bindAlipay(String code) {
        bindAuth("alipay", code);
    }

    public void bindWechat(String code) {
        bindAuth("wx", code);
    }
}
