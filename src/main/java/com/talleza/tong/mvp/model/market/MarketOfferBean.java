/*
 * Write-only request body for a new offer. It has the same shape as the removal body but no offer
 * id. Each side is a code, an issuer and a double amount, set through setters that nothing here
 * reads back.
 */
package com.talleza.tong.mvp.model.market;

/**
 * 创建挂单的请求体（POST /v1/market/resting-offers）。seed 为市场账户的私钥。
 */
public class MarketOfferBean {
    private String address;
    private String seed;
    private String buying_code;
    private String buying_issuer;
    /**
     * Amounts are primitive doubles, so an amount that was never set reads as 0.0 and cannot be
     * told apart from an explicit zero.
     */
    private double buying_amount;
    private String selling_code;
    private String selling_issuer;
    private double selling_amount;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setBuying_code(String buying_code) {
        this.buying_code = buying_code;
    }

    public void setBuying_issuer(String buying_issuer) {
        this.buying_issuer = buying_issuer;
    }

    public void setBuying_amount(double buying_amount) {
        this.buying_amount = buying_amount;
    }

    public void setSelling_code(String selling_code) {
        this.selling_code = selling_code;
    }

    public void setSelling_issuer(String selling_issuer) {
        this.selling_issuer = selling_issuer;
    }

    public void setSelling_amount(double selling_amount) {
        this.selling_amount = selling_amount;
    }
}
