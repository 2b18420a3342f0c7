/*
 * Holds the avatar and nick views of one group member tile, looked up once from the inflated item
 * view, together with the owning adapter.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseImageView;

class GroupMemberViewHolder extends RecyclerView.ViewHolder {
   final GroupMemberAdapter adapter;
    EaseImageView avatar;
    TextView nick;
    /**
     * The same object as itemView.
     */
    View view;

    public GroupMemberViewHolder(GroupMemberAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = itemView;
        avatar = itemView.findViewById(R.id.item_member_avatat);
        nick = itemView.findViewById(R.id.item_member_nick);
    }
}
