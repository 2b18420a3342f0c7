/*
 * Handles the login response for LoginPresenter. A response with a non-empty auth user id opens
 * BindPhoneActivity so that account can be bound. Any other non-null response is saved as the
 * signed-in session, and the view is told which step follows. Errors go to the view's toast, or to
 * a plain Toast when no login view is attached.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.mvp.views.mine.activitys.BindPhoneActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

/**
 * 登录响应
 */

class LoginObserver extends ApiSubscriber
{
    final LoginPresenter presenter;
    /**
     * Passed through unchanged as the "type" extra, and only on the third-party branch.
     */
    final String authType;

    LoginObserver(LoginPresenter presenter, String authType) {
        this.presenter = presenter;
        this.authType = authType;
    }

    public void handleLoginData(UserDataEntity data)
    {
        // The base subscriber sees the data before the branch below. A null response stops after
        // this call.
        super.onNext(data);
        if (null != data) {
            String authUserId = data.getAuth_user_id();
            if (!TextUtils.isEmpty(authUserId)) { //非空，说明是第三方授权登录的
                Intent intent = new Intent();
                intent.putExtra("auth_user_id", authUserId);
                intent.putExtra("type",authType);
                intent.setClass(presenter.activity, BindPhoneActivity.class);
                presenter.activity.startActivity(intent);
            } else {
                // The session is written in a fixed order: preferences, then the request token,
                // then cached user data, then the 1001 post. The wallet status key includes the
                // user id, so id "42" gives "42_wallet_status".
                String user_id = data.getId();
                presenter.business.putValue("id", user_id);
                presenter.business.putValue("token",data.getToken());
                presenter.business.putValue(user_id+"_wallet_status", data.getWallet_status());
                RetrofitManager.getInstance(presenter.activity).setToken(data.getToken());
                UserInfoHelper.getInstance(presenter.activity).setUserData(data);
                OperaController.getInstance().doPost(1001,null);
                if (presenter.loginView != null) {
                    // is_set_pwd from the response decides the next login step shown.
                    presenter.loginView.onStepChanged(data.getIs_set_pwd());
                }
            }
        }
    }

    @Override
    public void onError(Throwable t)
    {
        super.onError(t);
        if (presenter.loginView != null) {
            presenter.loginView.showToast(t.getMessage());
        } else {
            Toast.makeText(presenter.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o)
    {
        // A payload that is not a UserDataEntity throws ClassCastException before handleLoginData
        // runs.
        handleLoginData((UserDataEntity) o);
    }
}
