/*
 * One page of open offers plus the cursor string to pass when requesting the next page. Both
 * values are read-only through getters.
 */
package com.talleza.tong.mvp.model.market;

import java.util.List;

/**
 * 当前挂单的一页（GET /v1/market/offers），cursor_next 为下一页的 cursor。
 */
public class OrdersResponseBean {
    private List<Offer> offers;
    private String cursor_next;

    public List<Offer> getOffers() {
        return offers;
    }

    public String getCursor_next() {
        return cursor_next;
    }
}
