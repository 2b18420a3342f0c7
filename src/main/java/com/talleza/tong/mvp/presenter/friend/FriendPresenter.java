/*
 * Requests a friend's details by phone number and sends the reply to FriendDetailCallback, which
 * writes to the PersonListView held here.
 */
package com.talleza.tong.mvp.presenter.friend;

import android.content.Context;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.friend.PersonListView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

public class FriendPresenter extends BaseRequestPresenter implements Presenter {
    PersonListView view;

    public void loadFriendDetail(Context context, String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("friend_tel", tel);
        // The server API comes from a fresh BaseRequestPresenter, while convert runs on this
        // presenter.
        convert(new BaseRequestPresenter().getServerApi(context).getFriendDetails(params), new FriendDetailCallback(this));
    }

    public void attachView(BaseView baseView) {
        view = (PersonListView) baseView;
    }

    @Override
    public void detachView() {
        // Callbacks check for null, so replies that arrive after detach update storage but not the
        // screen.
        view = null;
    }
}
