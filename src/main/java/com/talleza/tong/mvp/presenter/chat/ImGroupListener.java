/*
 * Forwards IM helper callbacks to GroupListPresenter. Group lists go to showGroups and friend
 * lists are ignored. Errors are shown only when what is 2 and a view is attached.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.util.friend.IMHelper.IMHelperListener;

import java.util.List;

/**
 * im群列表监听
 */
class ImGroupListener implements IMHelperListener {

    final GroupListPresenter presenter;

    ImGroupListener(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGroups(List<GroupEntity> groups) {
        presenter.showGroups(groups);
    }

    @Override
    public void onFriends(List<PersonEntity> friends) {

    }

    @Override
    public void onError(Throwable e, int what) {
        // For code 2, progress and the list are cleared before the error message is toasted.
        if (what == 2 && presenter.view != null) {
            presenter.view.hideProgress();
            presenter.view.clearNews();
            presenter.view.showToast(e.getMessage());
        }
    }
}
