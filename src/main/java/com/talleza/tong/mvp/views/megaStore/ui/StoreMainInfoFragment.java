/*
 * Shows the introduction tab's store name, phone, address and working time; it loads nothing
 * itself and is filled when StoreMainActivity passes the loaded store info to showStoreInfo.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.StoreBaseInfoBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomFragment;

/**
 * Store main page - Introduction tab
 */
public class StoreMainInfoFragment extends CustomFragment {
    private TextView tvName;//Store name
    private TextView tvTel;
    private TextView tvLocation;//Store address
    private TextView tvTime;//Business hours

    @Override
    protected int getLayoutID() {
        return R.layout.fragmnet_store_main_info;
    }

    /**
     * No presenter, so data arrives only through showStoreInfo.
     */
    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initDataRx() {

    }

    @Override
    protected void initViewRx() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable throwable) {

    }

    /**
     * Needs initViewRx to have run, since it writes to the views found there; working time goes
     * through String.valueOf so a non-text value can be shown.
     */
    public void showStoreInfo(StoreBaseInfoBean infoBean) {
        tvName.setText(infoBean.getStore_name());
        tvTel.setText(infoBean.getStore_phone());
        tvLocation.setText(infoBean.getStore_address());
        tvTime.setText( String.valueOf(infoBean.getStore_working_time()));
    }
}
