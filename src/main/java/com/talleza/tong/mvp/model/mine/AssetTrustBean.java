package com.talleza.tong.mvp.model.mine;

/**
 * An asset that can be trusted (added) in the wallet. hadTrust is set by the app from the wallet's
 * own asset list.
 */
public class AssetTrustBean {

    /**
     * code : TONG
     * issuer_address : 发行方地址
     * logo : 图标地址
     * is_native : 1 为原生资产
     */

    private String code;
    private String issuer_address;
    private String logo;
    private int is_native;
    public boolean hadTrust;

    public String getCode() {
        return code;
    }

    public String getIssuer_address() {
        return issuer_address;
    }

    public String getLogo() {
        return logo;
    }

    public int getIs_native() {
        return is_native;
    }

    public void setHadTrust(boolean hadTrust) {
        this.hadTrust = hadTrust;
    }
}
