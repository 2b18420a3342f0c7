/*
 * Mutable region record with a getter and setter for every field, so the picker can build entries
 * and flip checked locally. All fields are int, String or boolean, so Java serialization of the
 * class works without extra code.
 */
package com.talleza.tong.mvp.model.store;

import java.io.Serializable;

/**
 * One region of the address picker (province, city, district or town). Serializable because
 * AddressBean and the picker's result map carry it.
 */
public class AddressItemBean implements Serializable {
    private int id;
    private String name;
    private int parent_id;
    private String parent_name;
    /**
     * level is a plain int with no range check here, and an unset level reads as 0.
     */
    private int level;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
