/*
 * Removes a left group from the group list when a bus message carrying that GroupEntity arrives,
 * finding the row by group code.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.util.helpers.rxbus.RxBusBaseMessage;

import io.reactivex.functions.Consumer;

class GroupRemoveConsumer implements Consumer<RxBusBaseMessage> {

    final GroupListPresenter presenter;

    GroupRemoveConsumer(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RxBusBaseMessage message) throws Exception {
        // The message object must be a GroupEntity; a null object is ignored.
        GroupEntity groupEntity = (GroupEntity) message.getObject();
        if (groupEntity != null) {
            String code = groupEntity.getGroup_code();
            if (presenter.groups != null && presenter.groups.size() > 0) {
                int index = -1;
                for (GroupEntity item : presenter.groups) {
                    if (item.getGroup_code().equals(code)) {
                        index = presenter.groups.indexOf(item);
                        break;
                    }
                }

                // Only the first row with that code is removed. A code not in the list changes
                // nothing.
                if (index != -1) {
                    presenter.groups.remove(index);
                    presenter.adapter.notifyOriginDataChanged();
                    // notifyItemRemoved updates just the removed row instead of redrawing the
                    // whole list.
                    presenter.adapter.notifyItemRemoved(index);
                }
            }

        }
    }
}
