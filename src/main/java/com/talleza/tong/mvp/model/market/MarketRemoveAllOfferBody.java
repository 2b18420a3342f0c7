/*
 * Both seeds are set only by the constructor. The class has no getters or setters, so the values
 * never change after construction.
 */
package com.talleza.tong.mvp.model.market;

/**
 * 撤销全部挂单的请求体（POST /v1/market/remove-all-offers），两个 seed 分别为钱包账户（类型 1）和市场账户（类型 2）的私钥。
 */
public class MarketRemoveAllOfferBody {
    private String selling_seed;
    private String buying_seed;

    public MarketRemoveAllOfferBody(String selling_seed, String buying_seed) {
        this.selling_seed = selling_seed;
        this.buying_seed = buying_seed;
    }
}
