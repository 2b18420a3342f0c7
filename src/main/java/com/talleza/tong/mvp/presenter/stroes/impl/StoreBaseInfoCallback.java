/*
 * Handles the collect-toggle response: it posts code 8001 through OperaController and tells the
 * StoreMainView the new status, the opposite of the flag it was given. An error goes to the view's
 * failure callback.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.StoreMainView;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class StoreBaseInfoCallback extends ApiSubscriber<String> {
    final StoreBaseInfoPresenter presenter;
    final int flag;

    StoreBaseInfoCallback(StoreBaseInfoPresenter presenter, int flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void onNext(String response) {
        super.onNext(response);

        // Posted before the view is updated, with a null payload.
        OperaController.getInstance().doPost(8001, null);

        // flag 1 gives 0; any other value, such as 0 or 2, gives 1.
        int status = flag == 1 ? 0 : 1;
        ((StoreMainView) presenter.view).onStatusChanged(status);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((StoreMainView) presenter.view).onStatusChangeFailed(e);
    }
}
