/*
 * Callback reporting a chosen address item, its position and long-press flag.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.mvp.model.store.AddressItemBean;

interface AddressSelectListener {
    void onAddressSelected(AddressItemBean item, int position, boolean isLongPress);
}
