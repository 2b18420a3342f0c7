/*
 * Holds one address record: ids, consignee, contact details, zipcode, a default flag, four region
 * levels as AddressItemBean objects and a selection flag. All members are plain getters and
 * setters with no checks.
 */
package com.talleza.tong.mvp.model.store;

import java.io.Serializable;

/**
 * Serializable, so an AddressBean can go through Java serialization; any non-null city, district,
 * province or twon must then also be serializable or writing fails with NotSerializableException.
 * No serialVersionUID is declared, so adding or removing fields changes the default one and older
 * serialized forms no longer read back.
 */
public class AddressBean implements Serializable {

    /**
     * address_id : 2092
     * user_id : 50
     * country : 0
     * province : 369
     * city : 31444
     * district : 31470
     * twon : 0
     * zipcode : 111111
     * email :
     * default_address : 1
     */

    private int address_id;
    private int user_id;
    private String consignee;
    private int country;
    private String address;
    private String zipcode;
    private String mobile;
    private String email;
    /**
     * is_default is an int, 0 until set; nothing here limits it to 0 or 1.
     */
    private int is_default;
    /**
     * city, district, province and twon each hold an AddressItemBean object and are null until
     * their setter is called.
     */
    private AddressItemBean city;
    private AddressItemBean district;
    private AddressItemBean province;
    private AddressItemBean twon;
    /**
     * isSelect is not in the sample; it is serialized with the other fields and reads false until
     * setSelect is called.
     */
    private boolean isSelect;

    public String getAddress() {
        return address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public AddressItemBean getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getCountry() {
        return country;
    }

    public AddressItemBean getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public AddressItemBean getProvince() {
        return province;
    }

    public AddressItemBean getTwon() {
        return twon;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getZipcode() {
        return zipcode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCity(AddressItemBean city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setDistrict(AddressItemBean district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(AddressItemBean province) {
        this.province = province;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTwon(AddressItemBean twon) {
        this.twon = twon;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
