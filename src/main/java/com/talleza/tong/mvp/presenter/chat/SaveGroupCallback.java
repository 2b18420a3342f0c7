/*
 * Completes a group info update sent by GroupDetailPresenter.updateGroupInfo: on success it hides
 * progress and commits the edited entity through saveGroup, and it does nothing once the view is
 * detached.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class SaveGroupCallback extends ApiSubscriber {

    final GroupDetailPresenter presenter;

    final GroupEntity group;

    SaveGroupCallback(GroupDetailPresenter presenter, GroupEntity group){
        this.presenter = presenter;
        this.group = group;
    }

    public void onSuccess(String s) {
        super.onNext(s);
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.saveGroup(group);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        // An error whose message equals base_text_data1 still saves the group, as success does;
        // any other error only shows a failure toast.
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            presenter.saveGroup(group);
        } else {
            e.printStackTrace();
            presenter.view.showToast(presenter.activity.getString(R.string.member_edit_failed));
        }
    }

    @Override
    public void onNext(Object o) {
        onSuccess((String) o);
    }
}
