/*
 * Finishes a crowd-buy submission. In both outcomes it hides the progress indicator and dismisses
 * the dialog if one was given. On success it shows a confirmation toast and posts an
 * RxCrowBuyMessage on the RxBus. On error it shows the exception message in a short toast centred
 * on screen.
 */
package com.talleza.tong.adapter;

import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxCrowBuyMessage;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

final class CrowdBuySubscriber extends ApiSubscriber<Integer> {

    final BaseActivity activity;
    final DialogFragment dialog;

    CrowdBuySubscriber(BaseActivity activity, DialogFragment dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onNext(Integer data) {
        // The emitted Integer is never read, so any emission counts as success.
        activity.hideProgress();
        if (dialog != null)
            dialog.dismiss();
        activity.showToast(activity.getString(R.string.frag_home_crowd_text54));
        RxBusHelper.getInstance().send(new RxCrowBuyMessage());
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        // The dialog is optional here, unlike in PayPwdCheckCallback, which dismisses without a
        // null check.
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
