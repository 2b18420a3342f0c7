/*
 * Holds a titled WithdrawableCashBean plus two flags, hasMore and open, for one list entry; title
 * is set only by the constructors, since no setter exists for it.
 */
package com.talleza.tong.mvp.model.store;

public class OrderIncomingBean {
    String title;
    WithdrawableCashBean bean;
    boolean hasMore ;
    boolean open;

    public OrderIncomingBean(String title, WithdrawableCashBean bean) {
        this.title = title;
        this.bean = bean;
        hasMore = false ;
        open = false;
    }

    /**
     * This constructor leaves open at its default of false, so both constructors start with open
     * false; only the first one forces hasMore to false.
     */
    public OrderIncomingBean(String title, WithdrawableCashBean bean,boolean hasMore) {
        this.title = title;
        this.bean = bean;
        this.hasMore = hasMore;
    }

    public WithdrawableCashBean getBean() {
        return bean;
    }

    public String getTitle() {

        return title;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isOpen() {
        return open;
    }

    public void setBean(WithdrawableCashBean bean) {
        this.bean = bean;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
