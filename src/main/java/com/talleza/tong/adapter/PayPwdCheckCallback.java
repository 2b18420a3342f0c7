/*
 * Runs after the pay password is checked. It dismisses the detail dialog, loads the wallet's
 * key-pair record and decrypts the seed with the password. It then builds a CrowdBuyBean from the
 * detail body's amount and buy type. The bean is submitted when the balance covers the total;
 * otherwise a confirm dialog is shown. A missing record or any exception goes to
 * AccountUtils.errorKeyPairData.
 */
package com.talleza.tong.adapter;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.crowd.CrowdBuyBean;
import com.talleza.tong.util.AccountUtils;

class PayPwdCheckCallback implements BaseOperationPresenter.CheckPayPwdCallBack {

    final DetailCancelClickListener parent;
    final String walletId;

    PayPwdCheckCallback(DetailCancelClickListener detailCancelClickListener, String walletId) {
        this.parent = detailCancelClickListener;
        this.walletId = walletId;
    }

    @Override
    public void checkResult(int result, String payPwd) {
        // The dialog is dismissed first, so it closes whichever branch follows.
        parent.parent.dialog.dismiss();
        try {
            UserKeypairInfo info = UserKeypairDao.getByUserId(walletId);

            if (info == null) {
                AccountUtils.errorKeyPairData(parent.parent.activity);
                return;
            }
            String adress = info.getWalletAddress();
            String key = AccountUtils.decrySeed(walletId, payPwd, 1);

            // Integer.valueOf throws NumberFormatException for a non-numeric wallet id, which the
            // catch block reports as a key-pair error.
            CrowdBuyBean crowdBuyBean = new CrowdBuyBean(adress, parent.parent.amount, parent.parent.buyType, key, Integer.valueOf(walletId));

            // The bean is built before this check but is submitted only when the balance passes.
            if(!MultiItemAdapter.hasEnoughBalance(parent.parent.activity, parent.parent.totalUnit,parent.parent.total)){
                MultiItemAdapter.showCrowdBuyConfirmDialog(parent.parent.activity, parent.parent.totalUnit);
                return;
            }
           MultiItemAdapter.submitCrowdBuy(parent.parent.dialog, parent.parent.activity, crowdBuyBean);
        } catch (Exception e) {
            AccountUtils.errorKeyPairData(parent.parent.activity);

        }
    }

    @Override
    public void closeDialog() {

    }
}
