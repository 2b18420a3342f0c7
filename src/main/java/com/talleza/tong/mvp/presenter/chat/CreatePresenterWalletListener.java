/*
 * Wallet callbacks for RedEnvelopeCreatePresenter. Only getWallet does any work; the other
 * callbacks are empty.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.assest.WalletListener;

import java.util.List;

class CreatePresenterWalletListener implements WalletListener {
    final RedEnvelopeCreatePresenter presenter;

    CreatePresenterWalletListener(RedEnvelopeCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWalletEmpty() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void getWallet(AccountAssetBean walletAssetBean) {
        // Only an unset selection is filled, so a choice made in the picker is not overwritten
        // when wallet data arrives later. The first asset is taken. Nothing is shown until the
        // activity is bound and the asset list is non-null.
        if (presenter.selectedAsset == null) {
            if (walletAssetBean != null) {
                List<AssetItemData> items = walletAssetBean.getAssets();
                if (presenter.activity != null && items != null) {
                    presenter.selectedAsset = items.get(0);
                    presenter.activity.showAssetCode(presenter.selectedAsset);

                }
            }
        }
    }

    @Override
    public void getAsset(List<AssetTrustBean> asset) {

    }
}
