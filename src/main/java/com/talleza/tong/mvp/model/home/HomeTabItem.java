package com.talleza.tong.mvp.model.home;

import java.io.Serializable;

/**
 * One entry (mini program or link) of the home grid. Serializable: the home page passes
 * the list as the "MY_TAB" extra.
 */
public class HomeTabItem implements Serializable {

    /**
     * jump_type : 跳转类型, 与 RouterUtil.jump 的 type 一致
     * jump_val : 跳转值
     * authorized : 2 为需实名
     */

    private int id;
    private String name;
    private String en_name;
    private String logo;
    private String jump_type;
    private String jump_val;
    private int authorized;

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

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_val() {
        return jump_val;
    }

    public void setJump_val(String jump_val) {
        this.jump_val = jump_val;
    }

    public int getAuthorized() {
        return authorized;
    }
}
