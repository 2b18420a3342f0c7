/*
 * Holds one profit record as strings. The only constructor fills createtime, type and dividend;
 * the other five fields stay null until their setters run.
 */
package com.talleza.tong.mvp.model.store;

/**
 * des:订单收益查询
 */

public class ProfitListBean {

    private String user_id;
    private String asset_code;
    /**
     * Amounts such as release_amount and user_money are text, not numbers.
     */
    private String release_amount;
    private String user_money;
    /**
     * assetCode and asset_code are separate fields with separate getters and setters. Setting one
     * leaves the other null, so readers must use the one that was filled.
     */
    private String assetCode;
    private String createtime;
    private String type;
    private String dividend;

    /**
     * There is no no-argument constructor, so every instance must be built with these three
     * values, any of which may be null.
     */
    public ProfitListBean(String createtime,String type,String dividend){
        this.createtime=createtime;
        this.type=type;
        this.dividend=dividend;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDividend() {
        return dividend;
    }

    public String getRelease_amount() {
        return release_amount;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }

    public void setRelease_amount(String release_amount) {
        this.release_amount = release_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
