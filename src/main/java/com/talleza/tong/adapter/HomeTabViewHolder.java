/*
 * Caches a tab row's views and relays drag start and finish callbacks to the adapter's drag
 * listener, passing this holder and its current position.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.util.drag.OnDragVHListener;

class HomeTabViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

    final HomeTabEditAdapter2 adapter;

    final TextView nameView;
    final ImageView iconView;
    final View addView;
    final View clearView;
    /**
     * Click and long-click listeners are attached to this view, not to the whole item.
     */
    final View contentView;

    public HomeTabViewHolder(HomeTabEditAdapter2 adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        contentView = itemView.findViewById(R.id.ll_content);
        clearView = itemView.findViewById(R.id.iv_clear);
        addView = itemView.findViewById(R.id.iv_add);
        nameView = itemView.findViewById(R.id.iv_tab_name);
        iconView = itemView.findViewById(R.id.iv_tab_icon);
    }

    @Override
    public void onItemFinish() {
        // The position is read at the moment the drag ends, so it reflects where the item was
        // dropped.
        adapter.dragListener.onItemDragEnd(this, getAdapterPosition());
    }

    @Override
    public void onItemSelected() {
        adapter.dragListener.onItemDragStart(this, getAdapterPosition());
    }
}
