/*
 * Click handler that reports an agree action on a friend request to the adapter's listener,
 * passing the holder's position.
 */
package com.talleza.tong.adapter;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {

    final FriendApplyAdapter adapter;
    final FriendApplyViewHolder holder;

    AgreeClickListener(FriendApplyAdapter adapter, FriendApplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reading the layout position at tap time reports the row's current place, not where it
        // was first bound.
        if (adapter.listener != null)
            adapter.listener.onAgree(holder.getLayoutPosition());
    }
}
