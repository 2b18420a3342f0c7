/*
 * Holds a single return_url String, null until setReturn_url is called.
 */
package com.talleza.tong.mvp.model.shopstore;

public class WecPayData {

    private String return_url;

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }
}
