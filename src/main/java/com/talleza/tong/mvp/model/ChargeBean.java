/*
 * Serializable holder of charge and withdrawal settings: five strings, two active amounts,
 * withdraw_max and withdraw_min as doubles, and withdraw_fee as an int. Each has a getter and most
 * have a setter, with no logic between them.
 */
package com.talleza.tong.mvp.model;

import java.io.Serializable;

public class ChargeBean implements  Serializable {
   /**
    * These strings start as "" rather than null, so a getter returns an empty string when no value
    * was ever set. browser_link has only a getter, so it keeps "" unless code in this package or
    * deserialization writes the field.
    */
   String active_fee="", native_asset="", browser_link="", start_balance="", transaction_fee="";
    double active_wec_amt;
    double active_ssg_amt;

    /**
     * Both limits start at 0, and the setters store any value as given.
     */
    double withdraw_max=0,withdraw_min=0;
    /**
     * Being an int, the fee holds whole values only, so a value such as 1.5 cannot be stored here.
     */
    int withdraw_fee=0;
    public double getWithdraw_min() {
        return withdraw_min;
    }

    public void setWithdraw_min(double withdraw_min) {
        this.withdraw_min = withdraw_min;
    }

    public double getWithdraw_max() {
        return withdraw_max;
    }

    public void setWithdraw_max(double withdraw_max) {
        this.withdraw_max = withdraw_max;
    }

    public int getWithdraw_fee() {
        return withdraw_fee;
    }

    public void setWithdraw_fee(int withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }

    public String getActive_fee() {
        return active_fee;
    }

    public void setActive_fee(String active_fee) {
        this.active_fee = active_fee;
    }

    public double getActive_wec_amt() {
        return active_wec_amt;
    }

    public void setActive_wec_amt(double active_wec_amt) {
        this.active_wec_amt = active_wec_amt;
    }

    public double getActive_ssg_amt() {
        return active_ssg_amt;
    }

    public void setActive_ssg_amt(double active_ssg_amt) {
        this.active_ssg_amt = active_ssg_amt;
    }

    public String getNative_asset() {
        return native_asset;
    }

    public void setNative_asset(String native_asset) {
        this.native_asset = native_asset;
    }

    public String getBrowser_link() {
        return browser_link;
    }

    public String getStart_balance() {
        return start_balance;
    }

    public void setStart_balance(String start_balance) {
        this.start_balance = start_balance;
    }

    public String getTransaction_fee() {
        return transaction_fee;
    }

    public void setTransaction_fee(String transaction_fee) {
        this.transaction_fee = transaction_fee;
    }

}
