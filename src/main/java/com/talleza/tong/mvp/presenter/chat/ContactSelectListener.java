/*
 * Answers the contact adapter's per-row questions. Rows show a selection marker only in selectable
 * mode, and a row is marked when its user is in the presenter's selectedUsers; outside selectable
 * mode no row is shown as selected.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;

class ContactSelectListener implements EaseContactAdapter.ShowSelectedAbleListener {
    final FriendContactPresenter presenter;

    ContactSelectListener(FriendContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean showSelectAble(EaseUser easeUser, int i) {
        return presenter.selectable;
    }

    @Override
    public boolean showSelected(EaseUser easeUser, int i) {
        if(presenter.selectable)
            return presenter.selectedUsers.contains(easeUser);
        else return false;
    }
}
