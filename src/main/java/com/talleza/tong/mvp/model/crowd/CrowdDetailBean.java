/*
 * Holds the detail of one DTO project as parsed from the server answer, with a getter for each
 * field. trans_begin is the only field with a setter, so callers can replace it after parsing,
 * while every other field keeps what the parser filled or its default. The nested asset and
 * release_rules reuse CrowdItemAssetBean and ReleaseRulesBean, so one parse fills the whole tree.
 */
package com.talleza.tong.mvp.model.crowd;

import java.util.List;

/**
 * Answer of GET /v1/dto/detail. Dates are "yyyy-MM-dd HH:mm:ss" texts; trans_begin/trans_end are
 * the start and end of the raise in milliseconds.
 */
public class CrowdDetailBean {
    private int id;
    private String asset_code;
    private String collect_asset_code;
    private double collect_price;
    /**
     * buy_min and buy_max are stored as given; nothing here checks that buy_min is at most
     * buy_max.
     */
    private double buy_min;
    private double buy_max;
    private double total;
    private double amount;
    private String begin;
    private String end;
    private int status;
    private double release_rate;
    /**
     * This is null if the answer has no asset object, so check it before reading its fields.
     */
    private CrowdItemAssetBean asset;
    private String remark;
    private String frozen_begin;
    private String frozen_end;
    private String release_begin;
    /**
     * This is null, not an empty list, if the answer lacks the field, so check it before
     * iterating.
     */
    private List<ReleaseRulesBean> release_rules;
    /**
     * trans_begin and trans_end are plain longs that default to 0 when absent, so 0 here cannot be
     * told apart from a missing value.
     */
    private long trans_begin;
    private long trans_end;

    public int getId() {
        return id;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getCollect_asset_code() {
        return collect_asset_code;
    }

    public double getCollect_price() {
        return collect_price;
    }

    public double getBuy_min() {
        return buy_min;
    }

    public double getBuy_max() {
        return buy_max;
    }

    public double getTotal() {
        return total;
    }

    public double getAmount() {
        return amount;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    public double getRelease_rate() {
        return release_rate;
    }

    public CrowdItemAssetBean getAsset() {
        return asset;
    }

    public String getRemark() {
        return remark;
    }

    public String getFrozen_begin() {
        return frozen_begin;
    }

    public String getFrozen_end() {
        return frozen_end;
    }

    public String getRelease_begin() {
        return release_begin;
    }

    public List<ReleaseRulesBean> getRelease_rules() {
        return release_rules;
    }

    public long getTrans_begin() {
        return trans_begin;
    }

    /**
     * trans_end has no matching setter, so only the start can be changed after parsing.
     */
    public void setTrans_begin(long trans_begin) {
        this.trans_begin = trans_begin;
    }

    public long getTrans_end() {
        return trans_end;
    }
}
