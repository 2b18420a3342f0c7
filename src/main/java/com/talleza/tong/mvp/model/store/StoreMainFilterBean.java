/*
 * Holds a category entry for a store filter with id, name, parent id, show number and store id,
 * plus a list of SubBean children. SubBean repeats the same scalar fields but has no sub list, so
 * this model nests at most two levels.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class StoreMainFilterBean {
    private int cat_id;
    private String cat_name;
    private int parent_id;
    private int show_num;
    private int store_id;
    /**
     * Null until setSub is called; an empty or missing list means the entry has no children here,
     * and the setter keeps the caller's list reference.
     */
    private List<SubBean> sub;

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getShow_num() {
        return show_num;
    }

    public int getStore_id() {
        return store_id;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    /**
     * Static nested, so instances exist without an outer StoreMainFilterBean; its parent_id is
     * stored like any other field and is never checked against the enclosing cat_id.
     */
    public static class SubBean {
        private int cat_id;
        private String cat_name;
        private int parent_id;
        private int show_num;
        private int store_id;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getShow_num() {
            return show_num;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setShow_num(int show_num) {
            this.show_num = show_num;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }
    }
}
