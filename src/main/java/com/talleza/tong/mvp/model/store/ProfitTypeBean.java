package com.talleza.tong.mvp.model.store;

/**
 * One profit record type: the type key sent with the record request and its display name.
 */
public class ProfitTypeBean {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
