/*
 * Splits a cart's item groups into two lists of CartGoodsItemBean, effective_goods and
 * invalid_goods; both start null, the accessors pass references through uncopied, and nothing
 * checks that a group sits in only one list.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class CartGoodsListBean {
    private List<CartGoodsItemBean> effective_goods;
    private List<CartGoodsItemBean> invalid_goods;

    public List<CartGoodsItemBean> getEffective_goods() {
        return effective_goods;
    }

    public List<CartGoodsItemBean> getInvalid_goods() {
        return invalid_goods;
    }

    public void setEffective_goods(List<CartGoodsItemBean> effective_goods) {
        this.effective_goods = effective_goods;
    }

    public void setInvalid_goods(List<CartGoodsItemBean> invalid_goods) {
        this.invalid_goods = invalid_goods;
    }
}
