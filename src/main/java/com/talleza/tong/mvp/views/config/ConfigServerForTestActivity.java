/*
 * Points the CustomActivity base at the activity_config_server_for_test layout and returns a null
 * presenter, while the info, error and Rx view and data hooks are left with empty bodies.
 */
package com.talleza.tong.mvp.views.config;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;

public class ConfigServerForTestActivity extends CustomActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_config_server_for_test;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected void initViewRx() {

    }

    @Override
    protected void initDataRx() {

    }
}
