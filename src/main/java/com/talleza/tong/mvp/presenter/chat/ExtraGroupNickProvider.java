/*
 * Supplies the contact adapter with each user's nickname in the current group. The nickname is
 * read from the local GroupUserRelation table by the presenter's groupCode and the username. A
 * user with no stored relation gets an empty string.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.hyphenate.easeui.adapter.EaseContactAdapter;

class ExtraGroupNickProvider implements EaseContactAdapter.ExtraGroupNickListener {

    final MemberEditPresenter presenter;

    ExtraGroupNickProvider(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getGroupNick(String username) {
        GroupUserRelation relation = GroupUserRelationDao
                .queryRelation(presenter.groupCode, username);
        return relation != null ? relation.getGroupNick() : "";
    }
}
