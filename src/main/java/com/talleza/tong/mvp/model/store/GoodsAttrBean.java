package com.talleza.tong.mvp.model.store;

/**
 * One goods parameter: its name and value.
 */
public class GoodsAttrBean {
    private String attr_name;
    private String attr_value;

    public String getAttr_name() {
        return attr_name;
    }

    public String getAttr_value() {
        return attr_value;
    }
}
