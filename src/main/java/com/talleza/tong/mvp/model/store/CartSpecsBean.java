/*
 * Serializable holder for a list of strings and a list of SpecFilterBean filters; Java
 * serialization writes both lists, so their elements must be serializable for writeObject to
 * succeed.
 */
package com.talleza.tong.mvp.model.store;

import java.io.Serializable;
import java.util.List;

public class CartSpecsBean implements Serializable{
    private List<String> asset_json_lists;
    private List<SpecFilterBean> spec_filter;

    public List<String> getAsset_json_lists() {
        return asset_json_lists;
    }

    public List<SpecFilterBean> getSpec_filter() {
        return spec_filter;
    }

    public void setAsset_json_lists(List<String> asset_json_lists) {
        this.asset_json_lists = asset_json_lists;
    }

    public void setSpec_filter(List<SpecFilterBean> spec_filter) {
        this.spec_filter = spec_filter;
    }
}
