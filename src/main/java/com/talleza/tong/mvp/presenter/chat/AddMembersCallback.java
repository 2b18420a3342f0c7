/*
 * Handles the reply to the add-members request sent by MemberEditPresenter.addMembers. A normal
 * reply and an error whose message equals the base_text_data1 string resource end the same way: an
 * RxMemberEditBean with refresh true, the group code and the selected users is sent on the RxBus.
 * Any other error is shown as a toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxMemberEditBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddMembersCallback extends ApiSubscriber {

    final MemberEditPresenter presenter;

    AddMembersCallback(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing is shown or sent once detachView has cleared presenter.view, so a reply that arrives
     * after the screen has left has no effect.
     */
    public void handleAddSuccess(String data) {
        super.onNext(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.showError(data);
        RxBusHelper.getInstance().send(
                new RxMemberEditBean(true, presenter.groupCode, presenter.selectedUsers));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            presenter.view.showError("");
            RxBusHelper.getInstance().send(
                    new RxMemberEditBean(true, presenter.groupCode, presenter.selectedUsers));
        } else {
            presenter.view.showToast2(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object data) {
        handleAddSuccess((String) data);
    }
}
