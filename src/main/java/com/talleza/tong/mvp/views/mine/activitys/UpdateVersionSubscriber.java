/*
 * Receives the version-check result for AboutUsActivity and, based on showDialog, either shows an
 * update dialog or only stores the data on the activity's updateHelper. Errors and a null result
 * both end in the same toast.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UpdateVersionSubscriber extends ApiSubscriber {
    final AboutUsActivity activity;
    final boolean showDialog;

    UpdateVersionSubscriber(AboutUsActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onError(Throwable t) {
        activity.showToast(activity.getString(R.string.about_get_version_msg));
    }

    @Override
    public void onNext(Object o) {
        // The result is cast to UpDataBean, so any other payload type throws ClassCastException
        // here.
        showUpdateResult((UpDataBean) o);
    }

    public void showUpdateResult(UpDataBean bean) {
        if (bean != null) {
            if (showDialog) {//show dialog
                activity.updateHelper.showUpDateinfoDialog(activity, activity.getString(R.string.about_us_bnt_version_docs), bean);
            } else {
                // Quiet path: the bean is handed to updateHelper without opening the update
                // dialog.
                activity.updateHelper.setmUpDataBean(activity, bean, null);
            }
        } else {
            activity.showToast(activity.getString(R.string.about_get_version_msg));
        }
    }
}
