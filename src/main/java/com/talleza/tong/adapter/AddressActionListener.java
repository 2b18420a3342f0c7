/*
 * Callback for the three actions a user can take on one address item.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.AddressBean;

public interface AddressActionListener {
    void onSelect(AddressBean item);
    void onEdit(AddressBean item);
    void onDelete(AddressBean item);
}
