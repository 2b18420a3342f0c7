package com.talleza.tong.mvp.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * One account of the user (wallet or market) with its assets, as GET /v1/wallet/get-user-assets
 * returns it. Serializable because UserQueryData parcels it with writeSerializable.
 */
public class AccountAssetBean implements Serializable {

    /**
     * address : 账户地址
     * status : 账户状态, 1 为已激活
     * total_ssg_balance : SSG 合计
     * assets : [{"asset_code":"TONG","asset_issuer":"G...","balance":"10"}]
     */

    public String address;
    private int status;
    private String total_ssg_balance;
    private List<AssetItemData> assets;

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_ssg_balance() {
        return total_ssg_balance;
    }

    public List<AssetItemData> getAssets() {
        return assets;
    }
}
