/*
 * Keeps one popup row's name text, selection line and clickable content view for reuse through the
 * row's tag.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

class KLinePopupViewHolder {

    final KLinePopupAdapter owner;

    public TextView nameView;
    public View lineView;
    public View contentView;

    KLinePopupViewHolder(KLinePopupAdapter owner) {
        this.owner = owner;
    }
}
