/*
 * Callback pair: one method receives a clicked position, the other signals a reset.
 */
package com.talleza.tong.adapter;

public interface ItemEventListener {
    void onClick(int pos);

    void onReset();
}
