package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * One page of the followed stores and their total count.
 */
public class FollowStoreBean {
    private List<GoodsStoreBean> store_lists;
    private int total_nums;

    public List<GoodsStoreBean> getStore_lists() {
        return store_lists;
    }

    public int getTotal_nums() {
        return total_nums;
    }
}
