/*
 * Applies a bus message about a changed group by swapping the message's GroupEntity into the row
 * whose group code matches.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;

import io.reactivex.functions.Consumer;

/**
 * 群信息更新消息
 */
class GroupUpdateConsumer2 implements Consumer<RxGroupUpdateMessage> {
    final GroupListPresenter presenter;

    GroupUpdateConsumer2(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RxGroupUpdateMessage message) throws Exception {
        updateGroup(message);
    }

    /**
     * 更新图列表群信息
     */
    public void updateGroup(RxGroupUpdateMessage message) {
        if (message != null) {
            String groupId = message.getGroudCode();
            // A null message, an empty list or a code not in the list changes nothing.
            if (this.presenter.groups != null && this.presenter.groups.size() > 0) {
                int index = -1;
                for (GroupEntity item : presenter.groups) {
                    if (item.getGroup_code().equals(groupId)) {
                        index = this.presenter.groups.indexOf(item);
                        break;
                    }
                }

                if (index != -1) {
                    // Removing and then adding at the same index keeps the row's position, so only
                    // that row is refreshed. For example, an update for index 3 leaves indexes 0
                    // to 2 and 4 onward untouched.
                    this.presenter.groups.remove(index);
                    this.presenter.groups.add(index, message.getGroupEntity());
                    this.presenter.adapter.notifyItemChanged(index);
                }
            }
        }
    }
}
