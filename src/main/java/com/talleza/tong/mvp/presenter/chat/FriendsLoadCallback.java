/*
 * Receives one page of the current user's friends in add mode, appends it to the presenter's
 * persons list and saves it locally. It then either asks for the next page or finishes. A page
 * counts as full when its size equals pageSize: with 100, a reply of 100 requests page 2 through
 * loadNextPage. A reply of 37, or an empty one, calls onLoadFinished, which saves and shows the
 * whole list.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class FriendsLoadCallback extends ApiSubscriber {

    final MemberEditPresenter presenter;

    FriendsLoadCallback(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleFriendsPage(List<PersonEntity> personList) {
        super.onNext(personList);
        if (presenter.view == null) {
            return;
        }
        if (personList != null && personList.size() > 0) {
            presenter.persons.addAll(personList);
            PersonDao.savePersons(personList);
            // 满页时继续加载下一页
            if (personList.size() == presenter.pageSize) {
                presenter.loadNextPage();
            } else {
                presenter.onLoadFinished();
            }
        } else {
            presenter.onLoadFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        // On error, loading stops and pages that already arrived stay unshown, since only
        // onLoadFinished rebuilds the adapter from persons.
        presenter.view.hideProgress();
        presenter.view.onLoadFinish();
        presenter.view.showToast(e.getMessage());
        LogUtil.debug("friends", "onError: 获取好友数据:" + e.getMessage());
    }

    @Override
    public void onNext(Object data) {
        handleFriendsPage((List<PersonEntity>) data);
    }
}
