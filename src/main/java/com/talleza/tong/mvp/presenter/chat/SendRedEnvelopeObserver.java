/*
 * Handles the create-envelope response. On success it returns the new id and the memo to the
 * calling screen as an OK result, finishes the current activity and refreshes all user assets. On
 * failure it hides the progress and shows a toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.content.Intent;

import com.talleza.tong.R;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SendRedEnvelopeObserver extends ApiSubscriber<Integer> {
    final RedEnvelopeSeedListener sender;

    SendRedEnvelopeObserver(RedEnvelopeSeedListener sender) {
        this.sender = sender;
    }

    @Override
    public void onNext(Integer id) {
        super.onNext(id);
        if (sender.presenter.activity != null) {
            sender.presenter.activity.hideProgress();
        }
        Intent intent = new Intent();
        intent.putExtra("extra_red_envelope_id", id);
        intent.putExtra("extra_red_envelope_msg", sender.msg);
        // The result must be set before the activity finishes, so the caller receives the id under
        // extra_red_envelope_id.
        sender.presenter.rxActivity.setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishCurrentActivity();
        WalletHelper.getInstance(sender.presenter.rxActivity).queryAllUserAssets();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // With no bound activity, the error is neither logged nor shown.
        if (sender.presenter.activity != null) {
            sender.presenter.activity.hideProgress();
            e.printStackTrace();
            sender.presenter.activity.showToast(sender.presenter.rxActivity.getString(R.string.create_red_envelope_failed));
        }
    }
}
