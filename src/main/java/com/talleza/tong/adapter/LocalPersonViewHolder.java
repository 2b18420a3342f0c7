/*
 * Looks up a contact row's avatar, name, nickname, header and action button once, so
 * LocalPersonAdapter can bind without searching the layout again.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;

class LocalPersonViewHolder extends RecyclerView.ViewHolder {

    ImageView avatarView;

    TextView nameView;
    TextView nicknameView;
    TextView headerView;
    /**
     * Shows the action label and takes the tap handled by LocalPersonClickListener.
     */
    TextView addFriendView;

    public LocalPersonViewHolder(View itemView) {
        super(itemView);

        avatarView = itemView.findViewById(R.id.avatar);
        nameView = itemView.findViewById(R.id.name);
        nicknameView = itemView.findViewById(R.id.nickname);
        headerView = itemView.findViewById(R.id.header);
        addFriendView = itemView.findViewById(R.id.add_friend);
    }
}
