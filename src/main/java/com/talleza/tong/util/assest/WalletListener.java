/*
 * Callbacks that WalletHelper invokes on registered listeners after each asset, wallet,
 * empty-wallet or error result of its queries.
 */
package com.talleza.tong.util.assest;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;

import java.util.List;

/**
 * 币种资产监听
 */
public interface WalletListener {

    void getAsset(List<AssetTrustBean> assetTrustBeans);

    void getWallet(AccountAssetBean walletAssetBean);

    void onError(Throwable e);

    void onWalletEmpty();

}
