/*
 * Handles taps on the member list for MemberEditPresenter. In view mode a tap opens the user's
 * profile. In add mode it toggles the user in selectedUsers unless their tel is in existingTels.
 * In other modes it adds an unselected user and, only in remove mode, unselects a selected one.
 * After these edit paths the view's selected count is refreshed from selectedUsers.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final MemberEditPresenter presenter;
    final EaseContactList contactList;

    ContactItemClickListener(MemberEditPresenter presenter, EaseContactList contactList) {
        this.presenter = presenter;
        this.contactList = contactList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (presenter.mode == MemberEditActivity.modeView) {
            // 查看成员，进入成员信息界面
            Intent intent = new Intent(presenter.activity, ProfileActivity.class);
            // The username is the tel that buildDisplayUsers gave each EaseUser, so the profile
            // screen receives a tel.
            intent.putExtra("extra_profile_tel",
                    ((EaseUser) presenter.contactAdapter.getUserList().get(position)).getUsername());
            presenter.activity.startActivity(intent);
        } else { // 添加、删除成员
            EaseUser user = (EaseUser) contactList.getListView().getItemAtPosition(position);
            if (user == null) {
                return;
            }
            int indexInSeldList = -1;
            if (presenter.mode == MemberEditActivity.modeAdd) {
                if (!presenter.isExistingMember(user.getUsername(), presenter.existingTels)) { // 现有成员不可选中
                    // Matches by username rather than by object, so a user picked earlier is found
                    // even if the list now holds a different EaseUser for the same tel. A match is
                    // removed; with no match the user is added.
                    for (EaseUser selectedUser : presenter.selectedUsers) { // 查找选中用户位置
                        if (selectedUser.getUsername().equals(user.getUsername())) {
                            indexInSeldList = presenter.selectedUsers.indexOf(selectedUser);
                            break;
                        }
                    }
                    if (indexInSeldList == -1) {
                        presenter.selectedUsers.add(user);
                    } else {
                        presenter.selectedUsers.remove(indexInSeldList);
                    }
                    presenter.contactAdapter.notifyViewsBySelectChange();
                }
            } else { // 删除成员
                // Unlike add mode, this check uses List.contains and therefore EaseUser's own
                // equals.
                if (presenter.selectedUsers.contains(user)) {
                    if (presenter.mode == MemberEditActivity.modeRemove) {
                        // 取消选中
                        presenter.selectedUsers.remove(user);
                        presenter.contactAdapter.notifyViewsBySelectChange();
                    }
                } else {
                    presenter.selectedUsers.add(user);
                    presenter.contactAdapter.notifyViewsBySelectChange();
                }
            }
            presenter.view.setSelectedCount(presenter.selectedUsers.size());
        }
    }
}
