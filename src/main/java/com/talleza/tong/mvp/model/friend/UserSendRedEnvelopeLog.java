/*
 * Read-only row of the sent red packet history: kind, packet count, remaining count, amount with
 * asset, status and creation time.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 发出的红包记录：type 1 普通红包，2 拼手气红包；status 0 未领完，1 已领完，2 已过期
 */
public class UserSendRedEnvelopeLog {

    private int type;
    private int num;
    /**
     * num minus rest_num gives the claimed count; num 5 with rest_num 2 means 3 were claimed.
     */
    private int rest_num;
    private double amount;
    private String asset_code;
    private int status;
    private String created;

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getRest_num() {
        return rest_num;
    }

    public double getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }
}
