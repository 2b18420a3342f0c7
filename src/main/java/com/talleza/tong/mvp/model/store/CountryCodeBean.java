/*
 * One selectable country entry holding country_code, en_name, zn_name and a select flag, all set
 * and read through plain accessors.
 */
package com.talleza.tong.mvp.model.store;

public class CountryCodeBean {
    private String country_code;
    private String en_name;
    private String zn_name;
    /**
     * Defaults to false; nothing here clears the flag on other entries, so keeping a single
     * selection across a list falls to the caller.
     */
    private boolean select;

    public String getCountry_code() {
        return country_code;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getZn_name() {
        return zn_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setZn_name(String zn_name) {
        this.zn_name = zn_name;
    }
}
