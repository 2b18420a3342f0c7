/*
 * Receives one page of friends per request. Each non-empty page is added to the presenter's
 * friends and stored with PersonDao. A full page triggers the next request, while a short page, an
 * empty page or an error ends the load through onFriendsLoaded. Example with pageSize 100 and 250
 * friends: pages of 100, 100 and 50 arrive, then the load ends. With exactly 200 friends, the
 * third page is empty and ends it.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class FriendListCallback extends ApiSubscriber {
    final FriendContactPresenter presenter;

    FriendListCallback(FriendContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void onFriendsPage(List<PersonEntity> data) {
        super.onNext(data);
        if(presenter.view == null)
            return;
        if(data != null && data.size() > 0) {
            presenter.friends.addAll(data);
            PersonDao.savePersons(data);
            if(data.size() == presenter.pageSize) {// is not the last page, continue to call
                presenter.loadNextPage();
                return;
            }
        }
        presenter.onFriendsLoaded();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtil.debug("friends", "onError: 获取好友数据:"+e.getMessage());
        if(presenter.view == null)
            return;
        presenter.onFriendsLoaded();
    }

    @Override
    public void onNext(Object o) {
        onFriendsPage((List<PersonEntity>) o);
    }
}
