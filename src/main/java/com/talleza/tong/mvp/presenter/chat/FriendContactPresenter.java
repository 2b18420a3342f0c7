/*
 * Loads the user's friends page by page, turns them into sorted EaseUser contacts and drives the
 * contact list screen. The screen can also select members to create a group, confirm an exchange,
 * or pick a friend to share with. initList wires the adapter and the click and selection
 * listeners, which read and change this presenter's package-level state. reload starts
 * requestFriends; FriendListCallback gathers the pages into friends and then calls
 * onFriendsLoaded, which saves them and rebuilds the list.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.AddGroupBean;
import com.talleza.tong.mvp.views.friend.NewsGoodsResultView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class FriendContactPresenter extends BaseRequestPresenter implements Presenter {

    final RxAppCompatActivity activity;
    /**
     * Set to null by detachView; the callbacks check it before touching the screen.
     */
    NewsGoodsResultView view;
    /**
     * Sorted EaseUser rows built from friends. This list is passed to contactList.init and copied
     * into the adapter on each refresh.
     */
    private List<EaseUser> contacts = new ArrayList<>();
    /**
     * Null until initList runs; refreshList skips the adapter while it is null.
     */
    EaseContactAdapter adapter;
    /**
     * Users toggled by ContactItemClickListener2 in selectable mode; createGroup needs at least
     * two of them.
     */
    List<EaseUser> selectedUsers = new ArrayList<>();
    /**
     * Collects every page received since the last reload.
     */
    List<PersonEntity> friends = new ArrayList<>();

    boolean selectable = false;
    boolean exchangeMode = false;
    private boolean refreshing = false;

    /**
     * One-based page to request next; loadNextPage advances it and reload resets it.
     */
    private int page = 1;
    /**
     * A page of exactly this many friends tells FriendListCallback that another page may follow.
     */
    int pageSize = 100;

    public FriendContactPresenter(Activity activity) {
        this.activity = (RxAppCompatActivity) activity;
    }

    void showExchangeDialog(EaseUser user) {
        new AlertDialog.Builder(activity).setMessage(R.string.ensure_exchange_to_person).setPositiveButton(activity.getString(R.string.dialog_btn_sure), new PickPersonClickListener(this, user)).setNegativeButton(activity.getString(R.string.dialog_btn_cancel), new CancelClickListener2(this)).create().show();
    }

    /**
     * Each EaseUser uses the phone number as its username. Opening a profile, creating a group and
     * looking up a person all rely on this later.
     */
    private void loadContacts(List<PersonEntity> friends) {
        contacts.clear();
        for(PersonEntity friend :friends) {
            EaseUser user = new EaseUser(friend.getTel());
            user.setNickname(friend.getNick());
            user.setAvatar(friend.getHead_img());
            user.setId(friend.getId());
            user.setTel(friend.getTel());
            contacts.add(user);
        }
        if(contacts.size() > 0)
            Collections.sort(contacts, new ContactComparator(this));
    }

    /**
     * Progress is shown once per page request; onFriendsLoaded hides it after the last page or
     * after an error.
     */
    private void requestFriends() {
        int userId = Integer.valueOf(UserInfoHelper.getCurrentUser().getId());
        if(view == null)
            return;
        view.showProgress(activity.getString(R.string.data_loading));
        Observable<ResponseBean<List<PersonEntity>>> request = getServerApi(activity).getMyFriends(userId, page, pageSize);
        convert(request, new FriendListCallback(this));
    }

    /**
     * Runs after the last page or after a failed page, so on failure the friends gathered so far
     * are still saved and shown.
     */
    final void onFriendsLoaded() {
        if(view == null)
            return;
        view.hideProgress();
        view.clearResults();
        saveFriends();
        refreshList();
    }

    /**
     * An empty list is not written, so an empty or failed load leaves the stored friends
     * unchanged.
     */
    private void saveFriends() {
        if(friends.size()>0)
            FriendDao.saveFriends(String.valueOf(UserInfoHelper.getInstance(activity).getUserData().getId()), friends);
    }

    private void refreshList() {
        if(friends != null && friends.size() > 0) {
            view.setSearchEnabled(false);
            loadContacts(friends);
        } else {
            view.setSearchEnabled(true);
            contacts.clear();
        }
        view.showCount(friends.size());
        if(adapter != null) {
            adapter.clear();
            adapter.addAll(new ArrayList<>(contacts));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a full load from page one. Without clearing friends, the pages from the earlier load
     * would be shown twice.
     */
    public void reload() {
        page = 1;
        friends.clear();
        requestFriends();
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (NewsGoodsResultView) view;
    }

    public void createGroup(String name, String desc) {

        if(TextUtils.isEmpty(name)) {
            view.showToast(activity.getString(R.string.input_group_name));
            return;
        }
        // Two selected friends plus the current user make the smallest group allowed.
        if(selectedUsers.size() < 2) {
            view.showToast(activity.getString(R.string.member_not_enough));
            return;
        }

        UserInfoHelper helper = UserInfoHelper.getInstance(activity);

        Map<String, String> queries = new HashMap<>();
        queries.put("user_id", String.valueOf(helper.getUserData().getId()));
        queries.put("group_name", name);
        queries.put("group_desc",desc);
        // member_tel lists the selected phone numbers, then the current user's own number,
        // separated by commas. For example, selected a and b with own number c gives "a,b,c".
        StringBuilder tels = new StringBuilder();
        for(EaseUser user : selectedUsers) {
            tels.append(user.getUsername()).append(",");
        }

        tels.append(helper.getUserData().getTel());

        queries.put("member_tel",tels.toString());
        Observable<ResponseBean<AddGroupBean>> request = getServerApi(activity).addGroup(queries);
        view.showProgress(activity.getString(R.string.group_creating));
        convert(request, new AddGroupCallback(this));
    }

    /**
     * Call this before loading so refreshList has an adapter to fill; until then, refreshes only
     * update contacts.
     */
    public void initList(boolean selectable, boolean exchangeMode, boolean pickMode, EaseContactList contactList, Intent intent) {

        this.selectable = selectable;
        this.exchangeMode = exchangeMode;

        //设置联系人数据
        contactList.setShowSiderBar(false);
        ListView listView = contactList.getListView();

        contactList.init(contacts);
        adapter = contactList.getAdapter();
        adapter.setShowSelectAbleListener(new ContactSelectListener(this));
        listView.setOnItemClickListener(new ContactItemClickListener2(this, listView, pickMode, intent));
    }

    /**
     * Called by FriendListCallback when a full page arrived.
     */
    public void loadNextPage() {
        page++;
        requestFriends();
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
