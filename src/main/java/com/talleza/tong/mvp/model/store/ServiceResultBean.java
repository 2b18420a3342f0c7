/*
 * Holds the return_sn string; ServiceResultBaseBean uses this class as its ResponseBean type
 * argument.
 */
package com.talleza.tong.mvp.model.store;

public class ServiceResultBean {
    private String return_sn;

    public String getReturn_sn() {
        return return_sn;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }
}
