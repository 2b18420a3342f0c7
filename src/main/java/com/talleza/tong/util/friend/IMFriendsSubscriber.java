/*
 * Handles one page requested by IMHelper.loadFriends. Paging goes on by calling loadFriends again
 * until a page shorter than PAGE_SIZE arrives.
 */
package com.talleza.tong.util.friend;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

/**
 * 我的好友的一页：存入本地（如通讯录所存），交给 IMHelperListener.onFriends；满页时加载下一页
 */
class IMFriendsSubscriber extends ApiSubscriber<List<PersonEntity>> {
    static final int PAGE_SIZE = 100;
    final IMHelper helper;
    final String userId;
    final int page;

    IMFriendsSubscriber(IMHelper helper, String userId, int page) {
        this.helper = helper;
        this.userId = userId;
        this.page = page;
    }

    @Override
    public void onNext(List<PersonEntity> friends) {
        PersonDao.savePersons(friends);
        FriendDao.saveFriends(userId, friends);
        for (IMHelper.IMHelperListener listener : helper.listeners) {
            listener.onFriends(friends);
        }
        // A full page means more may follow. With exactly 100 friends, the next request returns an
        // empty page, which is still saved and passed to the listeners.
        if (friends.size() == PAGE_SIZE) {
            helper.loadFriends(page + 1);
        }
    }
}
