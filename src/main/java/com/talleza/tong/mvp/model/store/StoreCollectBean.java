/*
 * Holds a set of collected goods as StoreRecommendBean items together with a total count, through
 * plain getters and setters.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreCollectBean {
    /**
     * Set on its own rather than computed from the list, so it can differ from
     * goods_collect_lists.size().
     */
    private int total_collect_nums;
    private List<StoreRecommendBean> goods_collect_lists;

    public List<StoreRecommendBean> getGoods_collect_lists() {
        return goods_collect_lists;
    }

    public int getTotal_collect_nums() {
        return total_collect_nums;
    }

    public void setGoods_collect_lists(List<StoreRecommendBean> goods_collect_lists) {
        this.goods_collect_lists = goods_collect_lists;
    }

    public void setTotal_collect_nums(int total_collect_nums) {
        this.total_collect_nums = total_collect_nums;
    }
}
