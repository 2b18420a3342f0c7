/*
 * Loads the service description returned for ApplyServiceActivity into the activity's web view as
 * HTML. onNext casts the result to a ResponseBean, and handleContent passes it to the base
 * subscriber before reading data.getContent(), so the response must carry data. Errors go to the
 * base handler and are also shown as a toast.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.model.store.UserUpLevelBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

class ApplyServiceContentCallback extends ApiSubscriber {
    final ApplyServiceActivity activity;

    ApplyServiceContentCallback(ApplyServiceActivity applyServiceActivity) {
        this.activity = applyServiceActivity;
    }

    public void handleContent(ResponseBean<UserUpLevelBean> responseBean) {
        super.onNext(responseBean);
        String content = responseBean.data.getContent();
        // The content is loaded with a null base URL and UTF-8 encoding.
        activity.webView.loadDataWithBaseURL(null, content, "text/html;charset=utf-8", "utf-8", null);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object response) {
        this.handleContent((ResponseBean) response);
    }
}
