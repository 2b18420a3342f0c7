/*
 * Turns a tap on a wallet-management menu row into a pay-password prompt and passes the row index
 * on to ManageCheckCallback.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.view.View;

// Repeated clicks are filtered by the ClickFilterHook aspect woven around onClick.
class ManageItemClickListener implements View.OnClickListener
{
    final WalletManagePresenterImpl presenter;

    ManageItemClickListener(WalletManagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is the int index set in showMenuItems; a missing tag becomes the text null,
        // which parseInt rejects.
        int index=Integer.parseInt(String.valueOf(v.getTag()));

        // The user id comes from preferences under id, defaulting to 0.
        presenter.showPayPwdInputDialog(presenter.activity,1,new ManageCheckCallback(this, index), presenter.business.getString("id", "0"));
    }
}
