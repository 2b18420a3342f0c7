/*
 * Subscriber for the level-up request of ApplyLevelUpActivity. onNext casts the result to a
 * ResponseBean holding a list of UserUpLevelBean and passes it to handleResult, which hands it to
 * the base ApiSubscriber.onNext. Errors go only to the base onError, so nothing here updates the
 * activity.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.model.store.UserUpLevelBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

class ApplyLevelUpCallback extends ApiSubscriber {
    final  ApplyLevelUpActivity activity;

    ApplyLevelUpCallback(ApplyLevelUpActivity applyLevelUpActivity) {
        this.activity = applyLevelUpActivity;
    }

    public void handleResult(ResponseBean<List<UserUpLevelBean>> responseBean) {
        super.onNext(responseBean);
        String s = responseBean.message;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object response) {
        this.handleResult((ResponseBean) response);
    }
}
