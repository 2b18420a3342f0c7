package com.talleza.tong.adapter;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.k;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.util.RouterUtil;

import java.util.List;

/**
 * Handles clicks on ll_content in a section's grid. With no listener set nothing happens, even
 * outside edit mode.
 */
class HomeTabChildClickListener implements k {
    final HomeTabEditAdapter owner;
    final q holder;
    final List items;

    HomeTabChildClickListener(HomeTabEditAdapter owner, q holder, List items) {
        this.owner = owner;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onItemChildClick(c_2 adapter, View view, int position) {
        if (view.getId() == R.id.ll_content && owner.listener != null) {
            if (owner.editMode) {
                // getAdapterPosition is read at click time, so the section index is current even
                // if sections moved after binding.
                owner.listener.onItemAction(holder.getAdapterPosition(), position, (HomeTabItem) items.get(position));
            } else {
                HomeTabItem item = (HomeTabItem) items.get(position);
                // Outside edit mode the tapped item is opened through RouterUtil, using its jump
                // type and value.
                RouterUtil.jump(owner.i, item.getJump_type(), item.getJump_val(), item, item.getAuthorized());
            }
        }
    }
}
