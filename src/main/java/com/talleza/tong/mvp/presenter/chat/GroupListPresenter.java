/*
 * Presents the user's group list. loadGroups asks the IM helper for groups, the helper answers
 * through ImGroupListener, and showGroups saves them to the local database and refills the list
 * the adapter shows. setupAdapter must run before groups arrive, because it creates the adapter
 * and subscribes to bus messages that edit or remove single rows. attachView registers the IM
 * listener, and detachView undoes that and the bus subscriptions.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.friend.NewsResultView;
import com.talleza.tong.mvp.views.friend.activity.GroupsActivity;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.friend.IMHelper.IMHelperListener;
import com.talleza.tong.util.helpers.rxbus.RxBusBaseMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.easeui.adapter.GroupAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群列表
 */

public class GroupListPresenter extends BaseRequestPresenter implements Presenter {
    NewsResultView view;
    /**
     * The same list object is held by the adapter and edited by the bus consumers. It is changed
     * in place, so the adapter always sees the current rows.
     */
    List<GroupEntity> groups;
    GroupAdapter adapter;

    private IMHelper imHelper;

    final RxAppCompatActivity activity;

    public GroupListPresenter(Activity activity) {
        groups = new ArrayList<>();
        this.activity = (RxAppCompatActivity) activity;

        imHelper = IMHelper.getInstance(activity);
    }

    @Override
    public void attachView(BaseView baseView) {
        this.view = (GroupsActivity) baseView;

        imHelper.addListener(this.listener);
    }

    /**
     * Field initializers run before the constructor body, so the listener exists by the time
     * attachView registers it.
     */
    private IMHelperListener listener = new ImGroupListener(this);

    /**
     * 根据关键字搜索群
     */
    public void filterGroups(String keyWord) {
        // A search made before setupAdapter is ignored.
        if (this.adapter != null) {
            this.adapter.getFilter().filter(keyWord);
        }
    }

    @Override
    public void detachView() {
        //注销广播
        RxBusHelper.getInstance().unSubcribe();
        //取消监听
        this.imHelper.removeListener(this.listener);
    }

    /**
     * 显示群
     */
    void showGroups(List<GroupEntity> groups) {
        if (this.view == null) {
            return;
        }

        this.view.hideProgress();
        this.view.clearNews();

        GroupDao.saveAll(groups);

        this.groups.clear();

        // A null or empty result leaves the list cleared without notifying the adapter and only
        // shows the no-groups toast.
        if (groups != null && groups.size() > 0) {
            this.groups.addAll(groups);
            this.adapter.notifyOriginDataChanged();
            this.adapter.notifyDataSetChanged();
        } else {
            this.view.showToast(this.activity.getString(R.string.no_group_yet));
        }
    }

    public void loadGroups() {
        this.imHelper.loadGroups();
    }

    public void setupAdapter(RecyclerView recyclerView, boolean pickMode, Intent intent) {
        // The adapter wraps the groups list itself. The bus subscriptions below are tied to the
        // activity; the one with code 4 delivers left groups to GroupRemoveConsumer.
        this.adapter = new GroupAdapter(this.activity,
                this.groups,
                new GroupClickListener(this, pickMode, intent));
        recyclerView.setAdapter(this.adapter);

        //监听群信息修改
        RxBusHelper.getInstance().subscribe(this.activity, RxGroupUpdateMessage.class, new GroupUpdateConsumer2(this));

        //监听退群事件
        RxBusHelper.getInstance().subscribe(this.activity, 4, RxBusBaseMessage.class, new GroupRemoveConsumer(this));
    }
}
