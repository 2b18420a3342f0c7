/*
 * Reacts to member-edit events from the Rx bus by reloading the group detail and member list when
 * the event is for this screen's group.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.util.helpers.rxbus.RxMemberEditBean;

import io.reactivex.functions.Consumer;

class GroupDetailMemberEditListener implements Consumer<RxMemberEditBean> {
    final GroupDetailActivity activity;

    GroupDetailMemberEditListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(RxMemberEditBean bean) throws Exception {
        if (activity.groupEntity == null) return;
        if (bean == null) return;
        // The comparison starts from activity.groupCode, so that must be set; events for other
        // groups are ignored.
        if (activity.groupCode.equals(bean.getGroudCode())) {
            // 更新群信息
            // 更新列表信息
            activity.membersPresenter.loadGroupDetail(activity, activity.groupCode);
            activity.membersPresenter.loadGroupMembers(activity, activity.groupCode, 1, 20);
        }
    }
}
