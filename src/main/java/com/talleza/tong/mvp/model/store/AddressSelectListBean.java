/*
 * Holds two lists of AddressItemBean, general_data and hotCityLists; the fields have package
 * access, and both lists are stored and returned as given and are null until set.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class AddressSelectListBean {
    List<AddressItemBean> general_data;

    List<AddressItemBean> hotCityLists;

    public List<AddressItemBean> getGeneral_data() {
        return general_data;
    }

    public List<AddressItemBean> getHotCityLists() {
        return hotCityLists;
    }

    public void setGeneral_data(List<AddressItemBean> general_data) {
        this.general_data = general_data;
    }

    public void setHotCityLists(List<AddressItemBean> hotCityLists) {
        this.hotCityLists = hotCityLists;
    }
}
