/*
 * Read-only entry in a transfer's payment list: an asset code, an amount kept as a string, and a
 * logo image reference.
 */
package com.talleza.tong.mvp.model.wallet;

public class EmAssetTransPayInfo {

    private String asset_code;//币种
    private String amount;//数量
    private String logo;//logo图片

    public String getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getLogo() {
        return logo;
    }
}
