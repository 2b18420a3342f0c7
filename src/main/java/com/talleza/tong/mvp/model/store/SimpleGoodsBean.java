/*
 * Identifies a goods item by goods_id, with an optional spec_key, spec_key_name list and rec_id,
 * built through one of three constructors or through the setters.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class SimpleGoodsBean {

    private String spec_key;
    private List<String> spec_key_name;
    private int goods_id;
    private String rec_id;

    /**
     * Leaves goods_id at 0 and the other fields null.
     */
    public SimpleGoodsBean() {
    }

    /**
     * Sets only goods_id and leaves the spec and rec_id fields null; for example, new
     * SimpleGoodsBean(12) gives goods_id 12 and a null spec_key.
     */
    public SimpleGoodsBean(int goods_id) {
        this.goods_id = goods_id;
    }

    public SimpleGoodsBean(String spec_key, List<String> spec_key_name, int goods_id,
            String rec_id) {
        this.spec_key = spec_key;
        this.spec_key_name = spec_key_name;
        this.goods_id = goods_id;
        this.rec_id = rec_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public List<String> getSpec_key_name() {
        return spec_key_name;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }

    public void setSpec_key_name(List<String> spec_key_name) {
        this.spec_key_name = spec_key_name;
    }
}
