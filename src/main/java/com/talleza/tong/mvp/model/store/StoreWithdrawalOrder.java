/*
 * Holds one page of StoreWithdrawalOrderBean items with paging numbers; getPageNum returns pages,
 * getPageSize returns page_size and getPageTotalSize returns items.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreWithdrawalOrder {
    List<StoreWithdrawalOrderBean> list;
    int pages;
    int page_size;
    int items;

    public List<StoreWithdrawalOrderBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pages;
    }

    public int getPageSize() {
        return page_size;
    }

    public int getPageTotalSize() {
        return items;
    }
}
