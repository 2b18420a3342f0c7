/*
 * Handles the reply to the delete-members request from MemberEditPresenter.deleteMembers. A normal
 * reply, or an error whose message equals base_text_data1, goes through notifyMembersChanged with
 * refresh false. That shows a success toast, sends an RxMemberEditBean carrying the removed users
 * and closes the current screen. Other errors show their message as a toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class DeleteMembersCallback extends ApiSubscriber {

    final MemberEditPresenter presenter;

    DeleteMembersCallback(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleDeleteSuccess(String data) {
        super.onNext(data);
        // Once the view is detached, the toast, the bus event and the screen close are all
        // skipped.
        if (presenter.view == null) {
            return;
        }
        presenter.notifyMembersChanged(
                presenter.activity.getString(R.string.edit_member_del_success), false, presenter.selectedUsers);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            presenter.notifyMembersChanged(
                    presenter.activity.getString(R.string.edit_member_del_success),
                    false, presenter.selectedUsers);
        } else {
            presenter.view.showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object data) {
        handleDeleteSuccess((String) data);
    }
}
