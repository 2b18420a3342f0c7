/*
 * Generic page of red packet history, reused with different row types T; getItems returns the list
 * itself.
 */
package com.talleza.tong.mvp.model.friend;

import java.util.ArrayList;

/**
 * 红包记录分页数据：total 为当年收到/发出的红包总数，items 为当前页记录
 */
public class ResRedEnvelopeBody<T> {

    private int total;
    private ArrayList<T> items;

    public int getTotal() {
        return total;
    }

    public ArrayList<T> getItems() {
        return items;
    }
}
