/*
 * Orders contacts for the friend list: first by initial letter, with users filed under "#" placed
 * after all lettered groups, then by nickname within the same letter.
 * FriendContactPresenter.loadContacts sorts with it.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class ContactComparator implements Comparator {
    final FriendContactPresenter presenter;

    ContactComparator(FriendContactPresenter presenter) {
        this.presenter = presenter;
    }


    public int compareUsers(EaseUser easeUser, EaseUser t1) {
        String key;
        String otherKey;
        if(easeUser.getInitialLetter().equals(t1.getInitialLetter())) {
            key = easeUser.getNickname();
            otherKey = t1.getNickname();
        } else {
            // Example: initials "B" and "#" differ, so the "#" user returns 1 and sorts after the
            // "B" user.
            if ("#".equals(easeUser.getInitialLetter())) {
                return 1;
            } else if ("#".equals(t1.getInitialLetter())) {
                return -1;
            }
            key = easeUser.getInitialLetter();
            otherKey = t1.getInitialLetter();
        }
        return key.compareTo(otherKey);
    }

    @Override
    public int compare(Object o, Object t1) {
        return compareUsers((EaseUser)o, (EaseUser) t1);
    }
}
