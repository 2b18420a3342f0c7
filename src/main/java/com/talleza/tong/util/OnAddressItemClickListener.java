/*
 * Callback interface handed an AddressItemBean and an isHome flag.
 */
package com.talleza.tong.util;

import com.talleza.tong.mvp.model.store.AddressItemBean;

public interface OnAddressItemClickListener {
    public void onAddressItemClick(AddressItemBean bean, boolean isHome);
}
