/*
 * Drives the member editing screen in the modes defined by MemberEditActivity: viewing members,
 * adding friends to a group and removing members. attachView must run before reload and before
 * init in add mode, since it sets the view and the shared GroupHelper. init builds the list from
 * the passed members and wires the adapter, click and search listeners. Data arrives through
 * FriendsLoadCallback (friends, add mode only) and GroupMembersListener (members), both writing
 * into this class's package-visible lists. The add or delete request sends the tels in
 * selectedUsers, and detachView clears the view, which the callbacks check before touching the UI.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.friend.FriendView;
import com.talleza.tong.mvp.views.friend.FriendListView;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.util.friend.GroupHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxMemberEditBean;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberEditPresenter extends BaseRequestPresenter implements FriendView {

    FriendListView view;
    EaseContactAdapter contactAdapter;
    GroupHelper groupHelper;
    final RxAppCompatActivity activity;
    /**
     * mode stays add until init sets it; SelectStateListener, ContactItemClickListener and
     * GroupMembersListener all branch on it.
     */
    int mode = MemberEditActivity.modeAdd;
    /**
     * displayUsers feeds the adapter; persons collects raw friend pages, selectedUsers the current
     * picks and existingTels the tels already in the group, which is filled in add mode only.
     */
    List<EaseUser> displayUsers = new ArrayList<>();
    List<PersonEntity> persons = new ArrayList<>();
    List<EaseUser> selectedUsers = new ArrayList<>();
    List<String> existingTels = new ArrayList<>();
    /**
     * page counts friend pages in add mode and member pages in other modes, while existingPage
     * counts member pages when add mode gathers existingTels.
     */
    private int page = 1;
    int pageSize = 100;
    int existingPage = 1;
    String groupCode;

    /**
     * A single listener instance is kept so that detachView removes exactly what attachView added
     * to the shared GroupHelper.
     */
    private GroupHelper.GroupHelperListener memberListener = new GroupMembersListener(this);
    private final PreferenceHelper businessHelper;

    public MemberEditPresenter(PreferenceHelper businessHelper, Activity activity) {
        this.businessHelper = businessHelper;
        this.activity = (RxAppCompatActivity) activity;
    }

    /**
     * 通知成员变更
     *
     * @param message  弹窗文本
     * @param refresh  成员变更事件标志
     * @param selUsers 选中的用户
     */
    final void notifyMembersChanged(String message, boolean refresh, List<EaseUser> selUsers) {
        view.showToast(message);
        RxBusHelper.getInstance().send(new RxMemberEditBean(refresh, groupCode, selUsers));
        AppManager.getInstance().finishCurrentActivity();
    }

    /**
     * 构建展示成员
     *
     * @param persons 成员列表
     */
    void buildDisplayUsers(List<PersonEntity> persons) {
        // In remove mode the current user's own tel is skipped, so they are never offered for
        // removal. Entries are appended, so callers clear displayUsers first when they need a
        // fresh list.
        String me = UserInfoHelper.getCurrentUser().getTel();
        for (PersonEntity person : persons) {
            if (mode == MemberEditActivity.modeRemove
                    && TextUtils.equals(person.getTel(), me)) {
                continue;
            }
            EaseUser user = new EaseUser(person.getTel());
            user.setNickname(person.getNick());
            user.setAvatar(person.getHead_img());
            displayUsers.add(user);
        }
    }

    /**
     * 判断用户是否是现有成员（用于过滤、标记界面展示状态）
     *
     * @param username  用户名
     * @param existTels 现有成员手机号码列表
     * @return true，用户已在现有列表（不可选中）
     */
    final boolean isExistingMember(String username, List<String> existTels) {
        if (existTels != null) {
            // Both the EaseUser username and existingTels hold tels, so a plain contains matches
            // them; a null list means no one is an existing member.
            return existTels.contains(username);
        }
        return false;
    }

    /**
     * 构建字母索引用户列表，用于展示
     *
     * @param persons 好友列表
     */
    private void buildSortedUsers(List<PersonEntity> persons) {
        // Unlike buildDisplayUsers, this replaces displayUsers and sorts it, so the add-mode
        // friend list appears in initial-letter order.
        displayUsers.clear();
        for (PersonEntity person : persons) {
            EaseUser user = new EaseUser(person.getTel());
            user.setNickname(person.getNick());
            user.setAvatar(person.getHead_img());
            displayUsers.add(user);
        }
        if (displayUsers.size() > 0) {
            Collections.sort(displayUsers, new InitialLetterComparator(this));
        }
    }

    /**
     * 获取好友列表
     */
    private void fetchFriends() {
        // The stored id is parsed here, so a non-numeric id throws NumberFormatException before
        // any request is sent.
        int user_id = Integer.valueOf(UserInfoHelper.getCurrentUser().getId());
        view.showProgress("正在获取数据");
        convert(getServerApi(activity).getMyFriends(user_id, page, pageSize),
                new FriendsLoadCallback(this));
    }

    /**
     * 好友列表加载结束后的操作
     */
    final void onLoadFinished() {
        // Called by FriendsLoadCallback after the last friend page; it saves every page gathered
        // in persons and then rebuilds the list from them.
        if (view == null) return;
        view.hideProgress();
        view.onLoadStart();
        view.onLoadFinish();
        saveFriends();
        refreshAdapter();
    }

    /**
     * 将最新数据入库
     */
    private void saveFriends() {
        if (persons.size() > 0) {
            FriendDao.saveFriends(String.valueOf(UserInfoHelper.getInstance(activity).getUserData()
                    .getId()), persons);
        }
    }

    /**
     * adapter刷新数据
     */
    private void refreshAdapter() {
        // With no friends, the view is told to keep refreshing, and the adapter is refilled with
        // whatever displayUsers already holds.
        if (persons != null && persons.size() > 0) {
            view.setRefreshing(false);
            buildSortedUsers(persons);
        } else {
            view.setRefreshing(true);
        }
        if (contactAdapter != null) {
            contactAdapter.clear();
            contactAdapter.addAll(new ArrayList<>(displayUsers));
            contactAdapter.notifyDataSetChanged();
        }
    }

    public void reload() {
        // Starts over from page 1. Add mode requests friends and members side by side; other modes
        // request only members, and displayUsers is reset when page 1 of the members arrives.
        persons.clear();
        page = 1;
        if (mode == MemberEditActivity.modeAdd) {
            fetchFriends();
        }
        groupHelper.getGroupMember(activity, groupCode, page, pageSize);
    }

    /**
     * 初始化数据
     *
     * @param mode        模式
     * @param groupCode   群聊编码
     * @param members     群成员列表
     * @param contactList 成员列表控件
     * @param query       搜索界面
     */
    public void init(int mode, String groupCode, List<PersonEntity> members,
                     EaseContactList contactList, final EditText query) {
        this.mode = mode;
        this.groupCode = groupCode;
        // The passed members fill the list at once, before any request returns; the letter bar is
        // shown only in add mode, where the list is later sorted by initial.
        buildDisplayUsers(members);

        // 初始化用户列表
        contactList.init(displayUsers);
        contactList.setShowCharBar(this.mode == MemberEditActivity.modeAdd);
        this.contactAdapter = contactList.getAdapter();

        // 扩展adapter的群昵称支持
        contactAdapter.setExtraGroupNickListener(new ExtraGroupNickProvider(this));

        // 重写adapter展示效果
        contactAdapter.setShowSelectAbleListener(new SelectStateListener(this));

        query.setInputType(InputType.TYPE_CLASS_TEXT);

        // 用户列表Item点击事件
        contactList.getListView().setOnItemClickListener(new ContactItemClickListener(this, contactList));

        // 搜索输入监听
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (contactAdapter != null) {
                    // Each change reruns the adapter's filter with the full query text.
                    contactAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 初始化adapter刷新，供添加成员用
        if (this.mode == MemberEditActivity.modeAdd) {
            // While persons is still empty, this turns refreshing on and shows the members built
            // above until the friend pages replace them.
            refreshAdapter();
        }
    }

    public void attachView(BaseView view) {
        this.view = (FriendListView) view;
        // GroupHelper is a singleton shared with other screens, which is why GroupMembersListener
        // filters its replies by group code.
        groupHelper = GroupHelper.getInstance();
        groupHelper.addListener(memberListener);
    }

    public void loadNextPage() {
        // This counter pages friends in add mode and members otherwise; member paging in add mode
        // runs separately on existingPage.
        page++;
        if (this.mode == MemberEditActivity.modeAdd) {
            fetchFriends();
        } else {
            groupHelper.getGroupMember(activity, groupCode, page, pageSize);
        }
    }

    /**
     * 添加成员
     */
    public void addMembers() {
        String userId = UserInfoHelper.getCurrentUser().getId();
        // The tels are joined with commas and the trailing comma is cut off, so picks a, b and c
        // become "a,b,c".
        StringBuilder members = new StringBuilder();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            for (EaseUser easeUser : selectedUsers) {
                members.append(easeUser.getUsername());
                members.append(",");
            }
            String result = members.toString();
            result = result.substring(0, result.length() - 1);
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("group_code", groupCode);
            params.put("group_member", result);
            convert(getServerApi(activity).addGroupMember(params), new AddMembersCallback(this));
        } else {
            // With nothing selected, no request is sent.
            view.showToast(activity.getString(R.string.least_add_one));
        }
    }

    /**
     * 删除群成员
     */
    public void deleteMembers() {
        String userId = UserInfoHelper.getCurrentUser().getId();
        StringBuilder members = new StringBuilder();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            for (EaseUser easeUser : selectedUsers) {
                members.append(easeUser.getUsername());
                members.append(",");
            }
            String result = members.toString();
            result = result.substring(0, result.length() - 1);
            // Sends the same comma-joined tel list as addMembers, but as separate arguments
            // instead of a parameter map.
            convert(getServerApi(activity).deleteGroupMember(userId, groupCode, result),
                    new DeleteMembersCallback(this));
        } else {
            view.showToast(activity.getString(R.string.least_add_one));
        }
    }

    @Override
    public void detachView() {
        view = null;
        // Removing the listener stops GroupHelper replies from reaching this presenter after the
        // screen has left.
        groupHelper.removeListener(memberListener);
    }
}
