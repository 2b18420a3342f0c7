/*
 * Callback that StoreClickListener invokes with the store_id of the clicked store row.
 */
package com.talleza.tong.adapter;

public interface OnStoreSelectListener {
    void onStoreSelected(int id);
}
