/*
 * Receives the pending friend-request count from the request made in
 * IMHelper.queryUnRedNotifyInfo. A failure is only logged, so the previously stored count stays.
 */
package com.talleza.tong.util.friend;

import com.talleza.tong.mvp.model.friend.ApplysCountBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * 未处理的好友申请数：记为好友申请未读数并通知刷新角标
 */
class IMApplysCountSubscriber extends ApiSubscriber<ApplysCountBean> {

    @Override
    public void onNext(ApplysCountBean bean) {
        IMHelper.updateFriendApplyRead(bean.getCount());
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.debug(IMHelper.TAG, "query applys count failed: " + e.getMessage());
    }
}
