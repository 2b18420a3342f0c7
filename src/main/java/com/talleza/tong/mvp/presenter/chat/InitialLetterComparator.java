/*
 * Orders EaseUser entries for the indexed friend list by initial letter, with "#" after every
 * letter, and by nickname within one letter. For example, initials "#" and "B" return 1 when the
 * "#" user comes first, so that user goes last. Two "A" users compare by nickname.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class InitialLetterComparator implements Comparator {

    final MemberEditPresenter presenter;

    InitialLetterComparator(MemberEditPresenter presenter) {
        this.presenter = presenter;
    }

    //根据首字母排序
    public int compareUsers(EaseUser u1, EaseUser u2) {
        if (u1.getInitialLetter().equals(u2.getInitialLetter())) {
            return u1.getNickname().compareTo(u2.getNickname());
        } else {
            if ("#".equals(u1.getInitialLetter())) {
                return 1;
            } else if ("#".equals(u2.getInitialLetter())) {
                return -1;
            }
            return u1.getInitialLetter().compareTo(u2.getInitialLetter());
        }

    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareUsers((EaseUser) o1, (EaseUser) o2);
    }
}
