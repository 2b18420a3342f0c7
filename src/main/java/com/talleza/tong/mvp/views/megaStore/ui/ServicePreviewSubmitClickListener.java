/*
 * Submit handler for the service preview: it shows progress, then hands the request JSON given at
 * construction, the remark text and the activity's service type, order, address and photos to the
 * apply presenter, which mPresenter must be.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.talleza.tong.mvp.presenter.stroes.impl.ServiceApplyPresenter;

import org.json.JSONObject;

class ServicePreviewSubmitClickListener implements View.OnClickListener {

    final JSONObject requestJson;
    final ServicePreviewActivity activity;

    ServicePreviewSubmitClickListener(ServicePreviewActivity activity, JSONObject requestJson) {
        this.activity = activity;
        this.requestJson = requestJson;
    }

    @Override
    public void onClick(View v) {
        activity.showProgress("");
        String remarkStr = activity.remarkEdit.getText().toString();
        ((ServiceApplyPresenter) activity.mPresenter).submitServiceApply(requestJson.toString(),
                remarkStr,
                String.valueOf(activity.serviceType),
                activity.orderSn, String.valueOf(activity.orderId),
                activity.address,
                activity.photoPaths);
    }
}
