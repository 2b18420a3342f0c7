/*
 * Holds one spec group: a title and its list of SpecValueBean options, both Serializable, with
 * plain getters and setters.
 */
package com.talleza.tong.mvp.model.store;

import java.io.Serializable;
import java.util.List;

public class SpecFilterBean implements Serializable{
    private String spec_title;
    /**
     * Null until setSpec_value is called; the setter keeps the caller's list reference rather than
     * a copy.
     */
    private List<SpecValueBean> spec_value ;

    public String getSpec_title() {
        return spec_title;
    }

    public List<SpecValueBean> getSpec_value() {
        return spec_value;
    }

    public void setSpec_title(String spec_title) {
        this.spec_title = spec_title;
    }

    public void setSpec_value(List<SpecValueBean> spec_value) {
        this.spec_value = spec_value;
    }
}
