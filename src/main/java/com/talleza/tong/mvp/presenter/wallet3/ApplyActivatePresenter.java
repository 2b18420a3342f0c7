/*
 * Submits a phone number, tagged with the current user's id, to the server API's help-activate
 * endpoint and hands the reply to ApplyActivateObserver. The attached view must be an
 * ApplyActivateActivaty, because attachView casts to it and the observer calls its
 * showSendSuccess.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletTransferContract;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class ApplyActivatePresenter extends BaseRequestPresenter implements WalletTransferContract {
    final RxAppCompatActivity activity;
    private final PreferenceHelper business;

    public ApplyActivatePresenter(Activity activity, PreferenceHelper business) {
        // Because of this cast, only an RxAppCompatActivity can be injected; getString and the API
        // lookup below both rely on it.
        this.activity= (RxAppCompatActivity) activity;
        this.business = business;
    }

    ApplyActivateActivaty activityView;

    @Override
    public void attachView(BaseView view) {
        activityView= (ApplyActivateActivaty) view;
    }

    @Override
    public void detachView() {

    }

    public void sendApply(String phone) {
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        params.put("user_id",UserInfoHelper.getCurrentUser().getId());
        // The progress indicator is shown before the request is issued, so the observer's
        // hideProgress has a matching indicator to close.
        activityView.showProgress(activity.getString(R.string.sending_activate_apply));

        convert(getServerApi(activity).helpActivatePhone(params),new ApplyActivateObserver(this));
    }
}
