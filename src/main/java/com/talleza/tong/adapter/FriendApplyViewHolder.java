/*
 * Holds the views of one friend request row, found once by id when the holder is built, so each
 * bind can set text, visibility and click handlers without searching the layout again. It also
 * keeps its adapter and the row's root view.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.RoundImageView;

class FriendApplyViewHolder extends RecyclerView.ViewHolder {

    final FriendApplyAdapter adapter;
    /**
     * Hides the itemView field inherited from RecyclerView.ViewHolder, but the constructor sets it
     * to the same view passed to super.
     */
    View itemView;

    RoundImageView avatarImage ;
    TextView contentText ;
    TextView checkMessage;
    View dealView;
    View agreeDoneView;
    View refuseDoneView;
    TextView agreeButton;
    TextView refuseButton;
    View divider;
    View personLayout;
    TextView groupText;

    public FriendApplyViewHolder(FriendApplyAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;

        // Each lookup expects its id in the inflated item_friend_applys layout; an id not found
        // there leaves the field null.
        avatarImage = itemView.findViewById(R.id.item_friend_apply_img);
        contentText = itemView.findViewById(R.id.item_frien_applys_content);
        checkMessage = itemView.findViewById(R.id.item_apply_check_msg);

        dealView = itemView.findViewById(R.id.item_apply_deal_view);
        agreeDoneView = itemView.findViewById(R.id.item_apply_done_agree);
        refuseDoneView = itemView.findViewById(R.id.item_apply_done_refuse);
        agreeButton = itemView.findViewById(R.id.item_apply_agree);
        refuseButton = itemView.findViewById(R.id.item_apply_refuse);
        divider = itemView.findViewById(R.id.item_apply_div);
        personLayout = itemView.findViewById(R.id.item_friend_apply_ly_person);
        groupText = itemView.findViewById(R.id.item_friend_apply_tv_group);
    }
}
