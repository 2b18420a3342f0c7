/*
 * Loads a group's detail and its member pages for an attached GroupDetailView. Each reply goes to
 * its own callback, which updates the view and, for details, fills the group field read through
 * getGroup.
 */
package com.talleza.tong.mvp.presenter.friend;

import android.content.Context;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.friend.GroupDetailView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

public class GroupPresenter extends BaseRequestPresenter implements Presenter {

    GroupDetailView view;
    GroupEntity group;


    /**
     * Null until a detail reply arrives while a view is attached.
     */
    public GroupEntity getGroup() {
        return group;
    }

    public void loadGroupDetail(Context context, String groupCode) {
        convert(getServerApi(context).getGroupDetail(groupCode), new GroupDetailCallback(this));
    }

    /**
     * For page 2 and limit 20, the request sends group_code, page "2" and limit "20".
     */
    public void loadGroupMembers(Context context, String groupCode, int page, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("group_code", groupCode);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        // The API comes from a new BaseRequestPresenter, unlike loadGroupDetail, which uses this
        // one.
        BaseRequestPresenter presenter= new BaseRequestPresenter();
        convert(presenter.getServerApi(context).getGroupMembers(params), new GroupMembersCallback(this, groupCode, page, limit));
    }

    public void attachView(BaseView baseView) {
        view = (GroupDetailView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
