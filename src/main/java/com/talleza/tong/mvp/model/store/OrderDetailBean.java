/*
 * Pairs one order's goods item, held as a CartGoodsItemBean, with its AddressBean; both are plain
 * references that stay null until their setters run.
 */
package com.talleza.tong.mvp.model.store;

/**
 * 订单详情
 */

public class OrderDetailBean {

    private CartGoodsItemBean order_detail;
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public CartGoodsItemBean getOrder_detail() {
        return order_detail;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setOrder_detail(CartGoodsItemBean order_detail) {
        this.order_detail = order_detail;
    }

}
