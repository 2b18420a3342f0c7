/*
 * Serializable holder for a submitted transfer's result; the class has only getters, so nothing in
 * it assigns these fields.
 */
package com.talleza.walletlib.mvp.model;

import java.io.Serializable;

/**
 * 转账/交易提交成功的结果
 */
public class TransferSucceedBean implements Serializable {

    private String nickname;
    private String dt;
    /**
     * Kept as a string; this class does no arithmetic on it.
     */
    private String fee;
    private String fee_asset;

    public String getNickname() {
        return nickname;
    }

    public String getDt() {
        return dt;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_asset() {
        return fee_asset;
    }
}
