package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Handler;
import android.view.View;

import com.talleza.tong.mvp.model.store.OrderLogisticsBean;
import com.talleza.tong.mvp.model.store.OrderLogisticsListBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean1;

import java.util.List;

/**
 * Handles the order-tracking response for MyOrderLogisticsActivity: on success it fills the header
 * and the route list, and on error it shows a toast and closes the screen. onNext receives the
 * untyped result, casts it and hands it to bindLogistics. The subscriber writes straight into the
 * activity's views and into its logisticsList and logisticsAdapter.
 */
class LogisticsSubscriber extends ApiSubscriber {

    final MyOrderLogisticsActivity activity;

    LogisticsSubscriber(MyOrderLogisticsActivity act) {
        activity = act;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.hideProgress();
        activity.showToast("查无此单！");
        // The plain Handler is bound to the calling thread's Looper, and the two-second delay
        // leaves the toast visible before FinishActivityTask finishes the activity.
        new Handler().postDelayed(new FinishActivityTask(this), 2000);
    }

    public void bindLogistics(ResponseBean1<OrderLogisticsBean> logisticsBean) {
        // Passes the response on to the base subscriber before any views are touched.
        super.onNext(logisticsBean);
        activity.hideProgress();
        OrderLogisticsBean logBean = logisticsBean.result;
        activity.llDefault.setVisibility(View.VISIBLE);
        // A status code outside 0 to 6, such as "7", leaves this empty, so the status line shows
        // blank.
        String ldsStatus = "";
        // Switching on a String throws NullPointerException if getDeliverystatus returns null.
        switch (logBean.getDeliverystatus()) {
            case "0":
                ldsStatus = "快递收件(揽件)";
                break;
            case "1":
                ldsStatus = "在途中";
                break;
            case "2":
                ldsStatus = "正在派件";
                break;
            case "3":
                ldsStatus = "已签收";
                break;
            case "4":
                ldsStatus = "派送失败";
                break;
            case "5":
                ldsStatus = "疑难件";
                break;
            case "6":
                ldsStatus = "退件签收";
                break;
            default:
        }
        activity.tvStatus.setText(ldsStatus);
        activity.tvCompany.setText(logBean.getExpName());
        activity.tvOrderNo.setText(logBean.getNumber());
        List<OrderLogisticsListBean> bosRecord = logBean.getList();
        // An empty list only reveals tvEmpty, and the adapter is left untouched.
        if (bosRecord.size() == 0) {
            activity.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            // Records are appended rather than replacing the list, so a second response would add
            // a second copy of the route.
            activity.logisticsList.addAll(bosRecord);
            activity.logisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked, so a body of another type fails later, when result is read as
        // OrderLogisticsBean.
        bindLogistics((ResponseBean1<OrderLogisticsBean>) o);
    }
}
