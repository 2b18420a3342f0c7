/*
 * Declares a CustomActivity subclass whose layout hook returns 0 and whose presenter hook returns
 * null, with data, view, info and error hooks that do nothing.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;

public class ShareDetailActivity extends CustomActivity {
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
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable e) {

    }
}
