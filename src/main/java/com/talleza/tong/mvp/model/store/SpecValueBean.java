/*
 * Holds one option of a spec group, with its text, int id, image path, a count kept as text and a
 * mutable check flag; isCanSelect works out from the count whether the option can be picked.
 */
package com.talleza.tong.mvp.model.store;

import android.text.TextUtils;

import java.io.Serializable;

public class SpecValueBean implements Serializable {
    private String item ;

    private int item_id ;
    private String spec_total ;
    private String src ;

    /**
     * Starts false and changes only through setCheckStatus; no other field affects it.
     */
    private boolean checkStatus ;

    public String getItem() {
        return item;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getSpec_total() {
        return spec_total;
    }

    public String getSrc() {
        return src;
    }

    /**
     * True only when spec_total is not null, not empty and not exactly "0": "3" gives true, null
     * or "" gives false, and since the test compares text, "00" gives true.
     */
    public boolean isCanSelect(){
        return !TextUtils.isEmpty(spec_total) && !"0".equals(spec_total);
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setSpec_total(String spec_total) {
        this.spec_total = spec_total;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
