/*
 * Wallet query listener for MyWalletActivity. An error, a loaded wallet and an empty wallet all
 * end the same way, by stopping the pull-to-refresh animation and calling refreshAccounts, while
 * asset list results are ignored.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.assest.WalletListener;

import java.util.List;

class MyWalletListener implements WalletListener {

    final MyWalletActivity activity;

    MyWalletListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable er) {
        // Finishing the refresh even on failure keeps the spinner from running on.
        activity.myWalletRefresh.finishRefresh();
        activity.refreshAccounts();
    }

    @Override
    public void getWallet(AccountAssetBean bean) {
        activity.myWalletRefresh.finishRefresh();
        activity.refreshAccounts();
    }

    @Override
    public void onWalletEmpty() {
        activity.myWalletRefresh.finishRefresh();
        activity.refreshAccounts();
    }

    @Override
    public void getAsset(List<AssetTrustBean> resultList) {

    }
}
