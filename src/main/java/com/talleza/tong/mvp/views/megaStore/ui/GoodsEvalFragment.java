/*
 * An empty fragment on the CustomFragment base: layout ID 0, no presenter, and every data, view,
 * info and error hook left empty.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomFragment;

public class GoodsEvalFragment extends CustomFragment {
    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initDataRx() {

    }

    @Override
    protected void initViewRx() {

    }

    @Override
    protected void showInfo(Object o) {

    }

    @Override
    protected void showError(Throwable e) {

    }
}
