/*
 * Callback fired by TagAdapter2.notifyDataChanged after its data or selection changes.
 */
package com.talleza.tong.adapter;

public interface OnDataChangedListener {
    void onDataChanged();
}
