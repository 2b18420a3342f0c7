/*
 * Receives the change-phone response. On success it shows a toast, closes every activity
 * AppManager tracks and opens the login screen. On failure it shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.content.Intent;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.ToastUtil;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ResetPhoneSubscriber extends ApiSubscriber {

	/**
	 * Supplies the activity used for toasts and for starting the login screen.
	 */
	final ResetPhonePresenter presenter;

	ResetPhoneSubscriber(ResetPhonePresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The level argument is not used; only the fact that the call succeeded matters here.
	 */
	public void onResetSuccess(Integer level) {
		ToastUtil.show(presenter.activity, R.string.reset_phone_suss, Toast.LENGTH_SHORT);
		// Activities are closed before LoginActivity starts, so the login screen is left as the
		// new task content.
		AppManager.getInstance().finishAllActivity();
		presenter.activity.startActivity(new Intent(presenter.activity, LoginActivity.class));
	}

	@Override
	public void onError(Throwable t) {
		ToastUtil.show(presenter.activity, t.getMessage(), Toast.LENGTH_SHORT);
	}

	@Override
	public void onNext(Object value) {
		onResetSuccess((Integer) value);
	}
}
