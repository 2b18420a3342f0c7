/*
 * Handles the app update check. An error, or a false result from the update helper for the bean,
 * ends the check at once through onUpdateCheckFinished. A true result leaves that call to the
 * dialog's dismiss listener.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UpdateSubscriber extends ApiSubscriber {

    final MainPresenter presenter;

    UpdateSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        presenter.onUpdateCheckFinished();
    }

    public void handleUpdate(UpDataBean bean) {
        // A null bean returns without calling onUpdateCheckFinished.
        if (bean == null) return;
        boolean b = presenter.updateHelper.setmUpDataBean(presenter.activity, bean, new UpdateDismissListener(this));
        if (!b) {
            presenter.onUpdateCheckFinished();
        }
    }

    @Override
    public void onNext(Object o) {
        handleUpdate((UpDataBean) o);
    }
}
