/*
 * Handles a tap on a group row in one of two modes fixed at construction. In pick mode the tapped
 * group becomes the target of a share, with the type and payload read from the launching intent.
 * Otherwise the group's chat screen is opened.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.hyphenate.easeui.adapter.GroupAdapter;

/**
 * 群列表点击监听
 */
class GroupClickListener implements GroupAdapter.GroupListListener {

    final GroupListPresenter presenter;
    final boolean pickMode;
    /**
     * Read only in pick mode, for the share type and the data extra.
     */
    final Intent intent;

    GroupClickListener(GroupListPresenter presenter, boolean pickMode, Intent intent) {
        this.presenter = presenter;
        this.pickMode = pickMode;
        this.intent = intent;
    }

    @Override
    public void onGrouupClick(GroupEntity entity) {
        if (this.pickMode) {
            String type = this.intent.getStringExtra(FriendContactActivity.extraTypeShareType);
            Object data;
            // Only "good" and "news" are handled; any other type, or none, makes a pick-mode tap
            // do nothing. The data extra must hold the matching bean class for the cast.
            if ("good".equals(type)) {
                data = this.intent.getSerializableExtra("data");
                this.presenter.view.showGoodsResults(entity.getGroup_name(), entity.getGroup_code(), (GoodsDetailBean) data);
            } else if ("news".equals(type)) {
                data = this.intent.getSerializableExtra("data");
                this.presenter.view.showNewsResults(entity.getGroup_name(), entity.getGroup_code(), (NewsBean) data);
            }

            return;
        }

        // The chat screen receives chat type 2 and the group code as conversation id.
        Intent intent = new Intent(this.presenter.activity, ChatActivity.class);
        intent.putExtra("extra_chat_type", 2);
        intent.putExtra("extra_chat_convesation_id", entity.getGroup_code());
        this.presenter.activity.startActivity(intent);
    }
}
