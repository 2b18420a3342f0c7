/*
 * Click handler for one address row that hands its bean to the owning adapter's listener, always
 * with false as the second argument.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.AddressItemBean;

class AddressItemClickListener implements View.OnClickListener {

    final AddressListAdapter adapter;
    final AddressItemBean bean;

    AddressItemClickListener (AddressListAdapter adapter, AddressItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;

    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so if it is null the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onAddressItemClick(bean, false);
        }
    }
}
