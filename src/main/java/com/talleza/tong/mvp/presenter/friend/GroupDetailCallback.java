/*
 * Handles the group detail reply. With a view attached, it hides progress and then either shows an
 * error message with code 1 or saves the group, stores it on the presenter and shows the detail.
 */
package com.talleza.tong.mvp.presenter.friend;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class GroupDetailCallback extends ApiSubscriber {
    final GroupPresenter presenter;
    GroupDetailCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleDetail(GroupDetailBean bean) {
        super.onNext(bean);
        // This check comes first, so after detach the group is neither stored on the presenter nor
        // saved.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        if (bean == null) {
            LogUtil.debug("GroupHelper", "onError: 获取群详情出错");
            presenter.view.showGroupMessage("获取群详情出错", 1);
        } else {
            // Stored here so that GroupPresenter.getGroup returns the last loaded group.
            presenter.group = bean.getGroupData();
            GroupDao.save(bean.getGroupData());
            presenter.view.showGroupDetail(bean);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.showGroupMessage(e.getMessage(), 1);
        LogUtil.debug("GroupHelper", "onError: 获取群详情出错");
    }

    @Override
    public void onNext(Object o) {
        GroupDetailBean bean = (GroupDetailBean)o;
        handleDetail(bean);
    }
}
