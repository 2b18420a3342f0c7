/*
 * Click handler that reports a delete action on a friend request to the adapter's listener, by the
 * holder's position.
 */
package com.talleza.tong.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final FriendApplyAdapter adapter;
    final FriendApplyViewHolder holder;

    DeleteClickListener(FriendApplyAdapter adapter, FriendApplyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null listener means the tap is ignored.
        if (adapter.listener != null)
            adapter.listener.onDelete(holder.getLayoutPosition());
    }
}
