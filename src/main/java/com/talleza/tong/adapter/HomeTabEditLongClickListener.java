/*
 * Starts a drag of the pressed tab through the adapter's ItemTouchHelper and returns true,
 * consuming the long press so no click follows it.
 */
package com.talleza.tong.adapter;

import android.view.View;

class HomeTabEditLongClickListener implements View.OnLongClickListener {

    final HomeTabEditAdapter2 adapter;
    final HomeTabViewHolder holder;

    HomeTabEditLongClickListener(HomeTabEditAdapter2 adapter, HomeTabViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemTouchHelper.startDrag(holder);
        return true;
    }
}
