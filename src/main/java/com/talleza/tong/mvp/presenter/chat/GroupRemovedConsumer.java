/*
 * Removes a group's conversation when a group-removal event arrives on the bus: the event carries
 * a GroupEntity, and the conversation whose id equals the group code is deleted through the
 * presenter.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.util.helpers.rxbus.RxBusBaseMessage;
import com.hyphenate.chat.EMConversation;

import io.reactivex.functions.Consumer;

class GroupRemovedConsumer implements Consumer {

    final ConversationListPresenter presenter;

    GroupRemovedConsumer(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    public void onGroupRemoved(RxBusBaseMessage message) throws Exception {
        // An object that is not a GroupEntity throws ClassCastException here; a null one is
        // ignored.
        GroupEntity entity = (GroupEntity) message.getObject();
        if (entity != null){
            String groupCode = entity.getGroup_code();
            int index = -1;
            for (EMConversation emConversation : presenter.conversations) {
                if (emConversation.conversationId().equals(groupCode)){
                    index = presenter.conversations.indexOf(emConversation);
                    break;
                }
            }
            if (index != -1)
                presenter.removeConversation(index);
        }
    }

    @Override
    public void accept(Object o) throws Exception {

        onGroupRemoved((RxBusBaseMessage) o);
    }
}
