/*
 * Answers RedEnvelopeRecordsPresenter.requestRedEnvelopeInfo. On a reply it hides the progress and
 * opens RedEnvelopeInfoActivity with the envelope in the "extra_red_envelope_message" extra. On an
 * error it hides the progress and shows a failure toast. Both paths do nothing once the view is
 * unbound.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class RedEnvelopeInfoObserver extends ApiSubscriber {

    final RedEnvelopeRecordsPresenter presenter;

    RedEnvelopeInfoObserver(RedEnvelopeRecordsPresenter presenter){
        super();
        this.presenter = presenter;
    }

    public void onInfoLoaded(RedEnvelopeInfo redEnvelope) {
        super.onNext(redEnvelope);

        if (presenter.view == null) return;

        try {
            presenter.view.hideProgress();
            // A null envelope shows a fixed error text instead of opening the screen.
            if (redEnvelope != null) {
                Intent intent = new Intent(presenter.activity, RedEnvelopeInfoActivity.class);
                intent.putExtra("extra_red_envelope_message", redEnvelope);
                presenter.activity.startActivity(intent);
            } else presenter.view.showToast("error: can`t get Red Envelope Info");

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug("wallet-error", "e:" + (e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (presenter.view == null) return;

        presenter.view.hideProgress();
        throwable.printStackTrace();
        presenter.view.showToast(presenter.activity.getString(R.string.get_data_failed));

    }

    @Override
    public void onNext(Object t) {
        onInfoLoaded((RedEnvelopeInfo) t);
    }
}
