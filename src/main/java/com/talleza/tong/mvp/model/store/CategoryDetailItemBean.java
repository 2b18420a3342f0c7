/*
 * Read-only sub-menu entry: an int id and level plus name and image strings, each exposed by a
 * getter with no setter.
 */
package com.talleza.tong.mvp.model.store;

/**
 * One entry of a second-level category's sub_menu.
 */
public class CategoryDetailItemBean {
    private int id;
    private String name;
    private String image;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }
}
