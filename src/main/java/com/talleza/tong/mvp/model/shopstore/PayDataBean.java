/*
 * Holds a trade number and a pay string as plain Strings with getters and setters; both are null
 * until set.
 */
package com.talleza.tong.mvp.model.shopstore;

public class PayDataBean {

    /**
     * trade_no : WPC0317491771668545530
     */

    private String trade_no;
    private String pay_str;

    public String getPay_str() {
        return pay_str;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setPay_str(String pay_str) {
        this.pay_str = pay_str;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
