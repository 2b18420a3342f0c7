/*
 * Sends group permission changes to the server and reports the outcome, through
 * GroupLimitCallback, to the attached FriendSearchView.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.views.friend.FriendSearchView;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 群成员权限设置
 */

public class GroupMutePresenter extends BaseOperationPresenter implements Presenter {

    Activity activity;
    FriendSearchView view;

    public GroupMutePresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (FriendSearchView) baseView;
    }

    /**
     * Turns the members_only limit of groupId on or off. status is sent as "1" for true and "0"
     * for false.
     */
    public void setMembersOnly(String groupId, boolean status) {
        Map<String, String> params = new HashMap<>();
        params.put("group_code", groupId);
        params.put("limit_type", "members_only");
        params.put("status", String.valueOf(status ? 1 : 0));
        convert(getServerApi(activity).updateGroupStatus(params), new GroupLimitCallback(this));
    }

    @Override
    public void detachView() {
        // Once the view is null, late callbacks skip their view calls.
        this.view = null;
    }
}
