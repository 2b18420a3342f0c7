/*
 * Holds the full-width center row that HomeTabEditAdapter2 shows at position 7; the adapter binds
 * nothing into it.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EditCenterViewHolder extends RecyclerView.ViewHolder {

    final HomeTabEditAdapter2 adapter;

    public EditCenterViewHolder(HomeTabEditAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
