/*
 * Groups an after-sale preview: refund totals as TotalPriceBean items, the goods as CartGoodsBean
 * items, and an AddressBean. Each is a plain reference with a getter and setter and stays null
 * until set.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * 售后
 */
public class ServicePreviewBean {

    private List<TotalPriceBean> refundTotal ;
    private AddressBean address;
    private List<CartGoodsBean> goodsList;

    public AddressBean getAddress() {
        return address;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<TotalPriceBean> getRefundTotal() {
        return refundTotal;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setGoodsList(List<CartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setRefundTotal(List<TotalPriceBean> refundTotal) {
        this.refundTotal = refundTotal;
    }
}
