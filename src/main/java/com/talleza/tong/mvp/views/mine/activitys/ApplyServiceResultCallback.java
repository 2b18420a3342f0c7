/*
 * Reports the outcome of the service application in ApplyServiceActivity: a success response goes
 * to the base subscriber, and then a fixed success toast is shown.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.util.Log;

import com.talleza.tong.mvp.model.store.UserUpLevelBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

class ApplyServiceResultCallback extends ApiSubscriber {
    final  ApplyServiceActivity activity;

    ApplyServiceResultCallback(ApplyServiceActivity applyServiceActivity) {
        this.activity = applyServiceActivity;
    }

    public void handleSuccess(ResponseBean<UserUpLevelBean> responseBean) {
        super.onNext(responseBean);
        activity.showToast("申请成功");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // One exact server message is replaced by a different toast; any other error message is
        // shown as it is. Both paths also log the message.
        if(TextUtils.equals(e.getMessage(),"未购买服务节点商品，请先购买服务节点商品")){
            this.activity.showToast("暂无申请权限");
        }else{
            this.activity.showToast(e.getMessage());
        }
        Log.e("=====","error = "+e.getMessage());
    }

    @Override
    public void onNext(Object response) {
        this.handleSuccess((ResponseBean) response);
    }
}
