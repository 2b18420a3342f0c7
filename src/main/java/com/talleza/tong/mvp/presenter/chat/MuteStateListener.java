/*
 * Tells the conversation adapter whether a row is muted. A single chat looks up the person by
 * username, then the current user's friend record for that person, and is muted only when the
 * record exists and remindMsg is false; a missing person or record counts as not muted. Group
 * chats are checked through IMHelper.isGroupMute.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

class MuteStateListener implements EaseConversationAdapter.ExtraMuteListener {

    final ConversationListPresenter presenter;

    MuteStateListener(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public boolean conversationMute(boolean isPerson, String username) {

        if (isPerson) {
            PersonEntity person = PersonDao.queryPerson(username);
            if (person != null) {
                FriendEntity frd = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(), person.getId());
                return frd != null && !frd.remindMsg();
            }
            return false;
        } else {
            return IMHelper.getInstance(presenter.activity).isGroupMute(username);
        }
    }
}
