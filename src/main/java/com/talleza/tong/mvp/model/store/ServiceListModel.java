/*
 * Wraps a CartGoodsItemBean list; the getter returns the stored list, or null if it was never set.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class ServiceListModel {
    private List<CartGoodsItemBean> list;

    public List<CartGoodsItemBean> getList() {
        return list;
    }

    public void setList(List<CartGoodsItemBean> list) {
        this.list = list;
    }
}
