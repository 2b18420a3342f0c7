/*
 * Receives pages of group members from the shared GroupHelper for MemberEditPresenter. Replies for
 * another group are dropped, because the helper is a singleton whose listeners may belong to other
 * screens. In add mode the members are not listed; their tels are gathered page by page into
 * existingTels so the friend list can mark them as already in the group. In other modes the
 * members are turned into displayUsers and pushed into the contact adapter.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.text.TextUtils;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.util.friend.GroupHelper;

import java.util.ArrayList;
import java.util.List;

class GroupMembersListener implements GroupHelper.GroupHelperListener {

    GroupMembersListener(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    final MemberEditPresenter presenter;

    @Override
    public void onGetMembers(String groupCode, List<PersonEntity> users, int page, int pageSize) {
        if (presenter.view == null) {
            return;
        }
        if (!TextUtils.equals(groupCode, presenter.groupCode)) {
            return;
        }
        // Add mode pages through the whole member list on its own counter, existingPage, separate
        // from the presenter's page used for friends. A full page asks for the next one; a short
        // page redraws the list so that existing members show as checked and unselectable.
        if (presenter.mode == MemberEditActivity.modeAdd) {
            // 获取现有成员列表
            if (page == 1) {
                presenter.existingTels.clear();
            }
            for (PersonEntity user : users) {
                presenter.existingTels.add(user.getTel());
            }
            if (users.size() == pageSize) {
                // 获取下一页
                presenter.existingPage++;
                presenter.groupHelper.getGroupMember(presenter.activity, presenter.groupCode,
                        presenter.existingPage, presenter.pageSize);
            } else {
                presenter.contactAdapter.notifyDataSetChanged();
            }
        } else {
            if (page == 1) {
                presenter.displayUsers.clear();
            }
            PersonDao.savePersons(users);
            if (presenter.view == null) {
                return;
            }
            presenter.view.hideProgress();
            presenter.view.onLoadStart();
            presenter.view.onLoadFinish();
            // More pages are offered only when this page came back full, for example 100 of 100.
            presenter.view.setLoadingMore(users.size() == pageSize);
            // displayUsers is cleared only on page 1, so later pages append to earlier ones before
            // the adapter is refilled with a copy of the whole list.
            presenter.buildDisplayUsers(users);
            if (presenter.contactAdapter != null) {
                presenter.contactAdapter.clear();
                presenter.contactAdapter.addAll(new ArrayList<>(presenter.displayUsers));
                presenter.contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetGroupDetail(GroupDetailBean groupInfo) {

    }

    @Override
    public void onError(Throwable e, int flag) {
        // Only a failed member request (flag 2) ends this screen's loading; flag 1 is a group
        // detail request of another screen on the shared GroupHelper.
        if (presenter.view == null || flag != 2) {
            return;
        }
        if (presenter.mode == MemberEditActivity.modeAdd) {
            // Paging ends here; redraw with the existing members collected so far.
            presenter.contactAdapter.notifyDataSetChanged();
            return;
        }
        presenter.view.hideProgress();
        presenter.view.onLoadStart();
        presenter.view.onLoadFinish();
        if (presenter.contactAdapter != null) {
            presenter.contactAdapter.notifyDataSetChanged();
        }
    }
}
