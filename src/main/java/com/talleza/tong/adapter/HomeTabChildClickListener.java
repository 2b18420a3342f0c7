/*
 * Routes taps inside one tab group's inner grid. In edit mode it reports the outer row position,
 * the child position and the item to the owning adapter's listener. Otherwise it opens the item
 * through RouterUtil.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.util.RouterUtil;

import java.util.List;

class HomeTabChildClickListener implements OnItemChildClickListener {
    final HomeTabEditAdapter owner;
    final BaseViewHolder holder;
    final List items;

    HomeTabChildClickListener(HomeTabEditAdapter owner, BaseViewHolder holder, List items) {
        this.owner = owner;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on ll_content count, and nothing happens without an owner listener, even
        // outside edit mode.
        if (view.getId() == R.id.ll_content && owner.listener != null) {
            if (owner.editMode) {
                // getAdapterPosition is read at tap time, so the outer position follows drags made
                // after binding.
                owner.listener.onItemAction(holder.getAdapterPosition(), position, (HomeTabItem) items.get(position));
            } else {
                HomeTabItem item = (HomeTabItem) items.get(position);
                RouterUtil.jump(owner.mContext, item.getJump_type(), item.getJump_val(), item, item.getAuthorized());
            }
        }
    }
}
