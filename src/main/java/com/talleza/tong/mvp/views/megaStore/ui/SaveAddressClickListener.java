package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.talleza.tong.mvp.presenter.stroes.impl.AddressEditPresenter;

/**
 * Hands the activity's address id to removeAddress, so the address must be set before save is
 * clicked.
 */
class SaveAddressClickListener implements View.OnClickListener {

    private final MyAddressEditActivity activity;

    SaveAddressClickListener(MyAddressEditActivity activity) {
        this.activity = activity;
    }

    // Rapid repeated clicks are filtered by the ClickFilterHook aspect
    @Override
    public void onClick(View v) {
        ((AddressEditPresenter) this.activity.mPresenter).removeAddress(this.activity.address.getAddress_id());
    }
}
