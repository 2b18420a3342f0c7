/*
 * One asset's password-free limit: asset code, logo, a text amount and a long limit_amount. Only
 * limit_amount has a setter, so it is the one value a caller can change in place.
 */
package com.talleza.tong.mvp.model.home;

/**
 * Password-free payment limit of one asset (GET/POST /v2/user-payment-code/limit).
 */
public class QuotaBean {

    private String asset_code;
    private String logo;
    private String amount;
    private long limit_amount;

    public String getAsset_code() {
        return asset_code;
    }

    public String getLogo() {
        return logo;
    }

    public String getAmount() {
        return amount;
    }

    public long getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(long limit_amount) {
        this.limit_amount = limit_amount;
    }
}
