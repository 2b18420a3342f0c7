/*
 * Tells the contact adapter how to draw each row's checkbox for MemberEditPresenter. View mode
 * shows none, add mode shows one only for users not already in the group, and any other mode shows
 * one for everyone. A row is drawn checked when the user is an existing member or is in
 * selectedUsers. Existing members therefore appear checked, and ContactItemClickListener never
 * toggles them.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;

class SelectStateListener implements EaseContactAdapter.ShowSelectedAbleListener {

    final MemberEditPresenter presenter;

    SelectStateListener(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean showSelectAble(EaseUser user, int position) {
        if (presenter.mode == MemberEditActivity.modeView) {
            return false;
        } else if (presenter.mode == MemberEditActivity.modeAdd) {
            return !presenter.isExistingMember(user.getUsername(), presenter.existingTels);
        } else {
            return true;
        }
    }

    @Override
    public boolean showSelected(EaseUser user, int position) {
        return presenter.isExistingMember(user.getUsername(), presenter.existingTels)
                || presenter.selectedUsers.contains(user);
    }
}
