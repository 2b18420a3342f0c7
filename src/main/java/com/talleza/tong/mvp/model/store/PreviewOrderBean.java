/*
 * Groups an order preview: the AddressBean, a list of PreviewOrderInfo entries, a list of
 * TotalPriceBean2 totals and an overall goods count.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class PreviewOrderBean {

    private AddressBean address;
    /**
     * Stored as a long, not an int; it is a value set from outside, not summed from order_list by
     * this class.
     */
    private long goods_num_total;
    private List<PreviewOrderInfo> order_list;
    private List<TotalPriceBean2> total_lists;

    public AddressBean getAddress() {
        return address;
    }

    public long getGoods_num_total() {
        return goods_num_total;
    }

    public List<PreviewOrderInfo> getOrder_list() {
        return order_list;
    }

    public List<TotalPriceBean2> getTotal_lists() {
        return total_lists;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setGoods_num_total(long goods_num_total) {
        this.goods_num_total = goods_num_total;
    }

    public void setOrder_list(List<PreviewOrderInfo> order_list) {
        this.order_list = order_list;
    }

    public void setTotal_lists(List<TotalPriceBean2> total_lists) {
        this.total_lists = total_lists;
    }

}
