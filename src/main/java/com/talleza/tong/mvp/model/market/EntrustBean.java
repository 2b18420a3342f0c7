/*
 * One order-book row holding a buy side and a sell side as four strings that are never parsed
 * here. Setters let a row be built one side at a time.
 */
package com.talleza.tong.mvp.model.market;

/**
 * 委托列表的一行：同一行的买单与卖单，空串表示这一边没有挂单。
 */
public class EntrustBean {
    /**
     * Null until set, which differs from the empty string used for a missing side, so checks must
     * handle both.
     */
    private String buyAmount;
    private String buyPrice;
    private String sellAmount;
    private String sellPrice;

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
}
