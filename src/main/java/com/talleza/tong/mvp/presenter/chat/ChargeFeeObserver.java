/*
 * Receives the wallet fee settings and formats them into a fee message. It then hands that
 * message, with the send mode, to confirmSend. A failure shows the error message as a toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ChargeFeeObserver extends ApiSubscriber<ChargeBean> {
    final RedEnvelopeCreatePresenter presenter;
    final int mode;

    ChargeFeeObserver(RedEnvelopeCreatePresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onNext(ChargeBean data) {
        super.onNext(data);
        String transFee = "";
        // With null data the fee text stays empty, and confirmSend still opens the password
        // dialog.
        if (data != null) {
            transFee = String.format(presenter.rxActivity.getString(R.string.dialog_msg_trans_fee),
                    data.getTransaction_fee(), data.getNative_asset());
        }
        presenter.confirmSend(transFee, mode);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.activity.showToast(e.getMessage());
    }
}
