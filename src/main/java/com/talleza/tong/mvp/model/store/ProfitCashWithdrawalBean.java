/*
 * Exposes one out_trade_no string with a getter but no setter.
 */
package com.talleza.tong.mvp.model.store;

/**
 * 提现
 */

public class ProfitCashWithdrawalBean {

    String out_trade_no ;

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
