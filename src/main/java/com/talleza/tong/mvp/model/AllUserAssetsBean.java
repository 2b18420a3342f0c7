/*
 * Holds two AccountAssetBean values, wallet_account and market_account, behind plain getters and
 * setters. Both fields are package-private, stay null until set, and no method combines them.
 */
package com.talleza.tong.mvp.model;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;

public class AllUserAssetsBean {
    AccountAssetBean wallet_account;
    AccountAssetBean market_account;


    public AccountAssetBean getMarket_account() {
        return market_account;
    }

    public void setMarket_account(AccountAssetBean market_account) {
        this.market_account = market_account;
    }

    public AccountAssetBean getWallet_account() {
        return wallet_account;
    }

    public void setWallet_account(AccountAssetBean wallet_account) {
        this.wallet_account = wallet_account;
    }
}
