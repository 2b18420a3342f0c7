/*
 * Holds one advance-sale project of the list as read-only data. Every field is private with a
 * getter only, and the class has no setter or constructor, so nothing here assigns a value; each
 * field keeps its Java default (0, 0.0 or null) unless filled in by reflection.
 */
package com.talleza.tong.mvp.model.store;

/**
 * One advance-sale project of the list.
 */
public class CrowUpProjectBean {
    private int id;
    private String project_name;
    private String img;
    /**
     * Target and joined amounts are kept as strings, while rate is a double; a caller parses these
     * strings before doing any arithmetic with them.
     */
    private String target_amount;
    private String asset_code;
    private double rate;
    private int can_order_left_days;
    private int left_days;
    private int support_times;
    private String join_amount;

    public int getId() {
        return id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getImg() {
        return img;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public double getRate() {
        return rate;
    }

    public int getCan_order_left_days() {
        return can_order_left_days;
    }

    public int getLeft_days() {
        return left_days;
    }

    public int getSupport_times() {
        return support_times;
    }

    public String getJoin_amount() {
        return join_amount;
    }
}
