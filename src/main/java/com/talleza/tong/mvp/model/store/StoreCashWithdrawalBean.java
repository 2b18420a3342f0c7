/*
 * Holds an asset code and a double release amount; without setters, its package-private fields are
 * filled only by same-package code or reflection.
 */
package com.talleza.tong.mvp.model.store;

public class StoreCashWithdrawalBean {

    String asset_code;
    double release_amount;

    public String getAsset_code() {
        return asset_code;
    }

    public double getRelease_amount() {
        return release_amount;
    }
}
