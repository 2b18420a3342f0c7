package com.talleza.tong.mvp.model.crowd;

/**
 * One DTO project of the list-doing / list-pre / list-over answers (and the asset_dto of a holding).
 * begin/end are "yyyy-MM-dd HH:mm:ss" texts; status 1 upcoming, 2 subscribing, 3 ended, 4 releasing, 5 done.
 * trans_begin/trans_end are not sent by the server: the lists keep the milliseconds left in them.
 */
public class CrowdListItemBean {
    private int id;
    private String asset_code;
    private String collect_asset_code;
    private double collect_price;
    private double buy_min;
    private double buy_max;
    private double total;
    private double amount;
    private String begin;
    private String end;
    private int status;
    private double release_rate;
    private CrowdItemAssetBean asset;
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

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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

    public long getTrans_begin() {
        return trans_begin;
    }

    public void setTrans_begin(long trans_begin) {
        this.trans_begin = trans_begin;
    }

    public long getTrans_end() {
        return trans_end;
    }

    public void setTrans_end(long trans_end) {
        this.trans_end = trans_end;
    }
}
