/*
 * One category node: an int id, a name and a sub_menu list of CategoryDetailItemBean children; id
 * defaults to 0, the list to null, and accessors store and return references uncopied.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class CategoryDetailBean {
    private int id;
    private String name;
    private List<CategoryDetailItemBean> sub_menu;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryDetailItemBean> getSub_menu() {
        return sub_menu;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_menu(List<CategoryDetailItemBean> sub_menu) {
        this.sub_menu = sub_menu;
    }
}
