/*
 * Handles the pay-password check started by a wallet-management menu click. On success it fetches
 * the data for the clicked row and hands it to the share-result view; on failure it shows a toast.
 * It reaches the view, the activity and the decryption through the listener's presenter.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter.CheckPayPwdCallBack;

class ManageCheckCallback implements CheckPayPwdCallBack
{
    final ManageItemClickListener listener;
    final int index;

    ManageCheckCallback(ManageItemClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void closeDialog() {}

    @Override
    public void checkResult(int payPwdResult, String payPwd)
    {
        // 1 means the password was accepted; any other value shows asset_trust_toast2.
        if(1==payPwdResult)
        {
            String resultData="";
            // Indexes 0 and 1 both return the decrypted mnemonic; other indexes pass an empty
            // string. decryptMnemonic also returns empty when there is no keypair or decryption
            // fails.
            switch (index)
            {
                case 0:
                case 1:
                    resultData=listener.presenter.decryptMnemonic(payPwd);
                    break;
            }

            listener.presenter.view.showShareResult(index,payPwd,resultData);
        }
        else
        {
            listener.presenter.view.showToast(listener.presenter.activity.getResources().getString(R.string.asset_trust_toast2));
        }
    }
}
