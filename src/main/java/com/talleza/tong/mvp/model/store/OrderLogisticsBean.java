/*
 * Carries one logistics result: the deliverystatus, expName and number strings plus a list of
 * OrderLogisticsListBean entries, each with a pass-through getter and setter.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class OrderLogisticsBean {

    /**
     * The status is kept as a string, so comparisons must match its exact text rather than a
     * numeric code.
     */
    private String deliverystatus;
    private String expName;
    private String number;
    private List<OrderLogisticsListBean> list;

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public String getExpName() {
        return expName;
    }

    public List<OrderLogisticsListBean> getList() {
        return list;
    }

    public String getNumber() {
        return number;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public void setList(List<OrderLogisticsListBean> list) {
        this.list = list;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
