package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * One page of advance-sale projects or orders; T is the item type.
 */
public class CrowUpListBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
