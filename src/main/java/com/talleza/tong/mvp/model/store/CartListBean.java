/*
 * Wraps a cart result: a TotalPriceBean with counts and a price, a list of strings in
 * trust_digital_asset, and the CartGoodsListBean of item groups. All three start null and are only
 * stored and returned. The nested TotalPriceBean keeps effective, invalid and total counts beside
 * a price String. Nothing checks that total_num equals effective_num plus invalid_num.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class CartListBean {
    private TotalPriceBean total_price;
    private List<String> trust_digital_asset;
    private CartGoodsListBean cartList;

    public CartGoodsListBean getCartList() {
        return cartList;
    }

    public TotalPriceBean getTotal_price() {
        return total_price;
    }

    public List<String> getTrust_digital_asset() {
        return trust_digital_asset;
    }

    public void setCartList(CartGoodsListBean cartList) {
        this.cartList = cartList;
    }

    public void setTotal_price(TotalPriceBean total_price) {
        this.total_price = total_price;
    }

    public void setTrust_digital_asset(List<String> trust_digital_asset) {
        this.trust_digital_asset = trust_digital_asset;
    }

    public static class TotalPriceBean{
        private int effective_num;
        private int invalid_num;
        private int total_num;
        /**
         * Kept as a String, so any arithmetic on the price needs the caller to parse it first; a
         * price never set stays null.
         */
        private String total_price;

        public int getEffective_num() {
            return effective_num;
        }

        public int getInvalid_num() {
            return invalid_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setEffective_num(int effective_num) {
            this.effective_num = effective_num;
        }

        public void setInvalid_num(int invalid_num) {
            this.invalid_num = invalid_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
