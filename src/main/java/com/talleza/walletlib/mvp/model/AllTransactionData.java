/*
 * Row model for the transaction list, holding a row type, a hash, a creation time and three
 * name/value pairs numbered 4 to 6. Every getter and setter reads or writes its field directly,
 * with no conversion or validation.
 */
package com.talleza.walletlib.mvp.model;

/**
 * 钱包浏览器交易记录的一行：type 为行类型，listTypeName/Value 4~6 为显示的名称与值
 */
public class AllTransactionData {

    /**
     * Defaults to 0 until setType is called; the meaning of each value is decided by the code that
     * reads it.
     */
    private int type;
    /**
     * Stored exactly as given, with no check of its length or format.
     */
    private String transaction_hash;
    /**
     * Kept as raw text; FormatUtils.formatDate can render either a timestamp or date text from it.
     */
    private String created_at;
    /**
     * Each name pairs with the value of the same number, as listTypeName4 with listTypeValue4; the
     * class has no slots 1 to 3.
     */
    private String listTypeName4;
    private String listTypeValue4;
    private String listTypeName5;
    private String listTypeValue5;
    private String listTypeName6;
    private String listTypeValue6;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTransaction_hash() {
        return transaction_hash;
    }

    public void setTransaction_hash(String transaction_hash) {
        this.transaction_hash = transaction_hash;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getListTypeName4() {
        return listTypeName4;
    }

    public void setListTypeName4(String listTypeName4) {
        this.listTypeName4 = listTypeName4;
    }

    public String getListTypeValue4() {
        return listTypeValue4;
    }

    public void setListTypeValue4(String listTypeValue4) {
        this.listTypeValue4 = listTypeValue4;
    }

    public String getListTypeName5() {
        return listTypeName5;
    }

    public void setListTypeName5(String listTypeName5) {
        this.listTypeName5 = listTypeName5;
    }

    public String getListTypeValue5() {
        return listTypeValue5;
    }

    public void setListTypeValue5(String listTypeValue5) {
        this.listTypeValue5 = listTypeValue5;
    }

    public String getListTypeName6() {
        return listTypeName6;
    }

    public void setListTypeName6(String listTypeName6) {
        this.listTypeName6 = listTypeName6;
    }

    public String getListTypeValue6() {
        return listTypeValue6;
    }

    public void setListTypeValue6(String listTypeValue6) {
        this.listTypeValue6 = listTypeValue6;
    }
}
