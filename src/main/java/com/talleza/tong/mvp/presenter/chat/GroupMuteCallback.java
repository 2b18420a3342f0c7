/*
 * Completes one of two group member edits sent through GroupDetailPresenter, chosen by muteMode.
 * In mute mode it sets the view's mute switch and adds or removes the group code held in origin in
 * the IM helper's muted groups. Otherwise it stores the current user's new group nickname locally
 * and asks the view to refresh it. Errors hide progress and show a failure toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * 群成就员设置回调
 */
class GroupMuteCallback extends ApiSubscriber<String> {
    final GroupDetailPresenter presenter;
    final boolean muteMode;
    final boolean mute;
    /**
     * Used only outside mute mode, as the nickname saved for the current user.
     */
    final String nickName;

    GroupMuteCallback(GroupDetailPresenter presenter,
                      boolean muteMode,
                      boolean mute,
                      String nickName) {
        this.presenter = presenter;
        this.muteMode = muteMode;
        this.mute = mute;
        this.nickName = nickName;
    }

    @Override
    public void onNext(String s) {
        handleResult(s);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (this.presenter.view == null) {
            return;
        }

        this.presenter.view.hideProgress();
        this.presenter.view.showToast(this.presenter.activity.getString(R.string.member_edit_failed));
    }

    public void handleResult(String s) {
        super.onNext(s);

        if (this.presenter.view == null) {
            return;
        }

        this.presenter.view.hideProgress();
        if (muteMode) {
            this.presenter.view.setMuteChecked(mute);
            if (mute) {
                IMHelper.getInstance(BaseRequestPresenter.mContext).addGroupMute(this.presenter.origin);
            } else {
                IMHelper.getInstance(BaseRequestPresenter.mContext).removeMuteGroup(this.presenter.origin);
            }
        } else {
            // Without a current user no relation can be keyed, so nothing is stored and
            // refreshNick is skipped.
            if (UserInfoHelper.getCurrentUser() == null) return;

            //更新群成员昵称
            GroupUserRelation relation = GroupUserRelationDao.queryRelation(this.presenter.origin, UserInfoHelper.getCurrentUser().getTel());
            if (relation == null) {
                relation = new GroupUserRelation();
            }

            // The relation id is the group code followed directly by the user's tel, giving one
            // row per group and member. All four fields are rewritten even on a row that was
            // found.
            relation.setGroupRelationId(this.presenter.origin + UserInfoHelper.getCurrentUser().getTel());
            relation.setGroupNick(this.nickName);
            relation.setTel(UserInfoHelper.getCurrentUser().getTel());
            relation.setGroupCode(this.presenter.origin);

            GroupUserRelationDao.save(relation);

            this.presenter.view.refreshNick();
        }
    }
}
