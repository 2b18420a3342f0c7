/*
 * Completes a cash withdrawal started by ProfitWithdrawalPresenter.submitWithdrawal. It hides the
 * progress indicator. Only when the whole ResponseBean carries code "200" does it show a toast,
 * set RESULT_OK and finish the activity. On error it shows a different fixed toast.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talleza.tong.mvp.model.store.ProfitCashWithdrawalBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

class ProfitWithdrawalObserver extends ApiSubscriber {
    final ProfitWithdrawalPresenter owner;

    ProfitWithdrawalObserver(ProfitWithdrawalPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onWithdrawalResult((ResponseBean<ProfitCashWithdrawalBean>) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.view.hideProgress();
        owner.view.showToast("提交失败");
    }

    public void onWithdrawalResult(ResponseBean<ProfitCashWithdrawalBean> t) {
        super.onNext(t);
        owner.view.hideProgress();
        // TextUtils.equals treats null as a normal value, so a null bean, a null code or any code
        // other than "200" leaves the activity open with no toast.
        if (t != null && TextUtils.equals(t.code, "200")) {
            owner.view.showToast("提交成功");
            owner.view.setResult(Activity.RESULT_OK);
            owner.view.finish();
        }
    }
}
