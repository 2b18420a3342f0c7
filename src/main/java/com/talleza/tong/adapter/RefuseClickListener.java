/*
 * Click handler that reports a refuse action on a friend request to the adapter's listener, by the
 * holder's layout position.
 */
package com.talleza.tong.adapter;

import android.view.View;

class RefuseClickListener implements View.OnClickListener {

    final FriendApplyAdapter adapter;
    final FriendApplyViewHolder holder;

    RefuseClickListener(FriendApplyAdapter adapter, FriendApplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onRefuse(holder.getLayoutPosition());
        }
    }
}
