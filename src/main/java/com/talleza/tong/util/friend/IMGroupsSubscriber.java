/*
 * Handles the group list requested by IMHelper.loadGroups.
 */
package com.talleza.tong.util.friend;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.mvp.model.friend.GroupSimpleBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群列表：存入本地，交给 IMHelperListener.onGroups，出错时 onError(e, 2)
 */
class IMGroupsSubscriber extends ApiSubscriber<List<GroupSimpleBean>> {
    final IMHelper helper;

    IMGroupsSubscriber(IMHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onNext(List<GroupSimpleBean> groups) {
        // The copy compiles because GroupSimpleBean is a GroupEntity. The same list goes to the
        // DAO and to every listener, so a listener that changes it affects the others.
        List<GroupEntity> result = new ArrayList<GroupEntity>(groups);
        GroupDao.saveAll(result);
        for (IMHelper.IMHelperListener listener : helper.listeners) {
            listener.onGroups(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // what 2 tells listeners the failure came from the group list.
        for (IMHelper.IMHelperListener listener : helper.listeners) {
            listener.onError(e, 2);
        }
    }
}
