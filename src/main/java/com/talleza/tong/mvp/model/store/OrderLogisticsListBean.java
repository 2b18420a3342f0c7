package com.talleza.tong.mvp.model.store;

/**
 * One step of a parcel's tracking: when it happened and what happened.
 */
public class OrderLogisticsListBean {
    private String time;
    private String status;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
