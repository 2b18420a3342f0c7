/*
 * Sends the current user's request to leave a group and hands the reply to GroupQuitCallback,
 * which reports to the view until detachView clears it.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.friend.GroupInfoView;
import com.talleza.tong.mvp.views.friend.FriendErrorView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 退群presenter
 */
public class GroupQuitPresenter extends BaseRequestPresenter implements GroupInfoView {

    FriendErrorView view;

    final RxAppCompatActivity activity;

    public GroupQuitPresenter(Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (FriendErrorView) baseView;
    }

    /**
     * 退群
     */
    public void quitGroup(String groupCode) {
        // A current user must be set, as its id and tel are read directly. The tel is sent as
        // group_member, along with user_id and group_code, to the addGroupMember endpoint.
        String userId = UserInfoHelper.getCurrentUser().getId();
        String tel = UserInfoHelper.getCurrentUser().getTel();
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("group_code", groupCode);
        params.put("group_member", tel);

        convert(this.getServerApi(this.activity).addGroupMember(params), new GroupQuitCallback(this));
    }

    @Override
    public void detachView() {
        this.view = null;
    }


}
