/*
 * Callback for a tapped home tab, with its adapter position.
 */
package com.talleza.tong.adapter;

import android.view.View;

public interface OnTabItemClickListener {
    void onItemClick(View view, int pos);
}
