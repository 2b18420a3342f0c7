/*
 * Handles a string reply for MainPresenter. A value goes to ApiSubscriber's onNext and then the
 * progress indicator is hidden. On error it prints the trace and shows a generic toast, unless the
 * message equals R.string.base_text_data1.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.R;
import com.talleza.tong.util.ToastUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class StringObserver extends ApiSubscriber {
    final MainPresenter presenter;

    StringObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleData(String data) {
        super.onNext(data);
        this.presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Calling equals on the resource string tolerates a null message: equals(null) is false,
        // so a null message still gets the toast.
        if(!this.presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            e.printStackTrace();
            ToastUtil.showShort(this.presenter.activity, this.presenter.activity.getString(R.string.toast_get_data_error));
        }
    }

    @Override
    public void onNext(Object o) {
        this.handleData((String)o);
    }
}
