/*
 * Holds a cart id and a cart count; the count is a String, so callers must parse it to use it as a
 * number.
 */
package com.talleza.tong.mvp.model.store;

public class CartBean {

    private int cart_id;
    private String cart_count;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }
}
