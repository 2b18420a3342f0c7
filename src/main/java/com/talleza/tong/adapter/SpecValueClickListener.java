/*
 * Reports a tag tap to the spec filter's OnTagSelectListener as onSelect(group index, tag index).
 * It takes the group index from the owning SpecValueAdapter, and the tap does nothing when the
 * listener is null.
 */
package com.talleza.tong.adapter;

import android.view.View;

class SpecValueClickListener implements View.OnClickListener {
    final SpecValueAdapter holder;
    final int position;

    SpecValueClickListener(SpecValueAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.parent.listener != null) {
            holder.parent.listener.onSelect(holder.position, position);
        }
    }
}
