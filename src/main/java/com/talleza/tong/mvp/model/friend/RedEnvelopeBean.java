/*
 * Write-only request body for sending a red packet: sender id, kind, count, amount, asset, paying
 * address and seed, and a note. It has only setters, so every field is read back only by
 * reflection.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 发红包请求：type 1 普通红包（amount 为单个金额），2 拼手气红包（amount 为总金额）；
 * seed 为付款钱包私钥，address 为付款地址。
 */
public class RedEnvelopeBean {

    private int user_id;
    /**
     * Stays 0, which is neither documented type, until setType is called.
     */
    private int type;
    private int num;
    private double amount;
    private String asset_code;
    private String address;
    private String seed;
    private String remark;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
