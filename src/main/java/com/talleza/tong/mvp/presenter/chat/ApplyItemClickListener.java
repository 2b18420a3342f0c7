/*
 * Turns row actions on the friend-application list into dealApply calls: refuse sends status 1 and
 * delete sends status 2. Each first shows a progress dialog, which ApplyDealCallback hides when
 * the reply comes.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.adapter.FriendApplyActionListener;

class ApplyItemClickListener implements FriendApplyActionListener {

    final NewFriendsPresenter presenter;

    ApplyItemClickListener(NewFriendsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAgree(int position) {
    }

    @Override
    public void onRefuse(int position) {
        presenter.view.showProgress("");
        presenter.dealApply(1, position);
    }

    @Override
    public void onDelete(int position) {
        presenter.view.showProgress("");
        presenter.dealApply(2, position);
    }

}
