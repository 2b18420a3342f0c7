/*
 * Holds a single text setting, consult_account, with a plain getter and setter.
 */
package com.talleza.tong.mvp.model.store;

public class StoreConfigBean {
    private String consult_account;

    public String getConsult_account() {
        return consult_account;
    }

    public void setConsult_account(String consult_account) {
        this.consult_account = consult_account;
    }
}
