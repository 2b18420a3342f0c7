/*
 * Click handler bound to one address row: on click it passes its stored AddressBean to the
 * adapter's listener, and does nothing while that listener is null.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.AddressBean;

class AddressItemClickListener2 implements View.OnClickListener {

    final AddressAdapter2 adapter;
    final AddressBean address;

    AddressItemClickListener2(AddressAdapter2 adapter, AddressBean address) {
        this.adapter = adapter;
        this.address = address;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick.
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelect(address);
        }
    }
}
