/*
 * Immutable withdrawal request whose six fields are set once by the constructor and have no
 * getters. amount is a boxed Double, so null is accepted and kept, unlike the primitive user_id.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 外部资产提现申请参数
 */
public class ExternalWithDrawalBody {

    private Double amount;
    private String asset_code;
    private String remark;
    private int user_id;
    private String from_address;
    private String from_seed;

    public ExternalWithDrawalBody(Double amount, String asset_code, String remark, int user_id, String from_address, String from_seed) {
        this.amount = amount;
        this.asset_code = asset_code;
        this.remark = remark;
        this.user_id = user_id;
        this.from_address = from_address;
        this.from_seed = from_seed;
    }
}
