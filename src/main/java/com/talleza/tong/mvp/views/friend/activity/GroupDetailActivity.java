/*
 * Shows a group chat's settings screen: the name, the description, the current user's group
 * nickname, a five-column grid of the first page of members, a mute switch, and owner-only
 * management. initData relies on groupCode, which initViewsAndListener reads from the intent.
 * initData shows the locally stored group, asks membersPresenter for the group detail and the
 * first member page, and subscribes to member-edit events. The presenter callbacks showGroupDetail
 * and showGroupMembers update the shared groupEntity and members fields, which the adapter, the
 * click handlers and onActivityResult read. Edits open child screens with request codes 19 to 22;
 * their results go to groupInfoPresenter or trigger a reload of the detail.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.adapter.GroupMemberAdapter;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.presenter.friend.GroupPresenter;
import com.talleza.tong.mvp.presenter.chat.GroupDetailPresenter;
import com.talleza.tong.mvp.views.friend.FriendContactView;
import com.talleza.tong.mvp.views.friend.GroupDetailView;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxMemberEditBean;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//群聊天设置（群详情）
public class GroupDetailActivity extends BaseActivity implements GroupDetailView, FriendContactView {

    /**
     * Shows the info title, with the member count in parentheses when the count is above zero.
     */
    private TextView titleView;
    private RecyclerView memberList;
    private TextView quitButton;
    private TextView groupNameView;
    /**
     * Entry to the full member screen, visible only when page 1 returned more members than the
     * grid shows.
     */
    private View showAllView;

    private View manageLayout;//群主才有的按钮
    private TextView descView;
    private Switch muteSwitch;
    private TextView nickView;//群昵称view

    /**
     * Receives the server group entity through setGroup and handles settings updates, group info
     * updates and exit confirmation.
     */
    private GroupDetailPresenter groupInfoPresenter;
    GroupPresenter membersPresenter;//用于加载群资料和群员

    String groupCode;//群code

    private GroupMemberAdapter memberAdapter;
    /**
     * Holds only the members shown in the grid, not the whole group. The list object given to the
     * adapter in initAdapter is cleared and refilled in place, then the adapter is notified.
     */
    List<PersonEntity> members = new ArrayList<>();//群员
    /**
     * Used both as the size of the page-1 request and as the base for how many members the grid
     * shows.
     */
    private int pageSize = 20;
    /**
     * May be null until a local record or the server detail is available; click handlers and
     * onActivityResult read it directly.
     */
    GroupEntity groupEntity;//群基本信息

    /**
     * Needs memberList from findViews. groupEntity may still be null or stale here, so
     * showGroupDetail later passes the fresh entity through setGroup.
     */
    private void initAdapter() {
        memberAdapter = new GroupMemberAdapter(groupEntity, members, this, new GroupDetailMemberActionListener(this));
        memberList.setAdapter(memberAdapter);
    }

    /**
     * Must run before any method that touches the view fields. The ids are looked up in the layout
     * set by initContentView.
     */
    private void findViews() {
        titleView = findViewById(R.id.top_normal_centerName);
        memberList = findViewById(R.id.group_detail_member_listview);
        quitButton = findViewById(R.id.group_detail_quite);
        groupNameView = findViewById(R.id.group_detil_name);
        showAllView = findViewById(R.id.group_detail_show_all);

        manageLayout = findViewById(R.id.group_detil_ly_manage);
        descView = findViewById(R.id.group_detil_desc);
        muteSwitch = findViewById(R.id.switch_mute);
        nickView = findViewById(R.id.group_detil_nick);
    }

    //昵称
    public void refreshNick() {
        // Looks up the relation by group code and the current user's phone number. A missing
        // relation or an empty nickname both show the un_set text.
        GroupUserRelation relation = GroupUserRelationDao.queryRelation(groupCode, UserInfoHelper.getCurrentUser().getTel());
        if (relation != null && !TextUtils.isEmpty(relation.getGroupNick())) {
            nickView.setText(relation.getGroupNick());
        } else {
            nickView.setText(R.string.un_set);
        }
    }

    //显示群资料
    public void showGroupInfo(GroupEntity groupInfo) {
        // The branch depends on the field, not on the argument. When the field is null, the
        // argument is ignored and the title and group code are shown. Otherwise the field is
        // replaced by the argument before it is read.
        if (this.groupEntity != null) {
            this.groupEntity = groupInfo;
            groupNameView.setText(this.groupEntity.getGroup_name());
            //群描述
            if (TextUtils.isEmpty(this.groupEntity.getGroup_desc())) {
                descView.setText(R.string.un_set);
            } else {
                descView.setText(this.groupEntity.getGroup_desc());
            }
            //数量
            if (this.groupEntity.getAffiliations_count() <= 0) {
                titleView.setText(R.string.group_detail_info);
            } else {
                // For example, a count of 5 gives the info title followed by "(5)". A count of 0
                // or less takes the branch above and shows no count.
                titleView.setText(String.format(Locale.CANADA, getString(R.string.group_detail_info) + "(%d)",
                        this.groupEntity.getAffiliations_count()));
            }
        } else {
            titleView.setText(R.string.group_detail_info);
            groupNameView.setText(groupCode);
        }
        // The nickname is refreshed in both branches, because it comes from the local relation
        // table and not from the group entity.
        refreshNick();
    }

    @Override
    public void showGroupDetail(GroupDetailBean groupDetailBean) {
        // Drops a null bean, an empty groupCode, or a response for a different group code, so only
        // data for this screen's group is applied.
        if (groupDetailBean != null && !TextUtils.isEmpty(groupCode) && groupCode.equals(groupDetailBean.getGroup_code())) {
            // The presenter gets the entity before the field is replaced and showGroupInfo runs.
            groupInfoPresenter.setGroup(groupCode, groupDetailBean.getGroupData());
            groupEntity = groupDetailBean.getGroupData();
            showGroupInfo(groupEntity);//显示群基本信息
            // Ownership here is decided by comparing the group's user_id with the "id" string in
            // preferences. The other owner checks in this class use UserInfoHelper instead.
            PreferenceHelper preferenceHelper = new PreferenceHelper(this);
            String userId = preferenceHelper.getString("id", "");
            if (TextUtils.equals(String.valueOf(groupEntity.getUser_id()), userId)) {
                showDissolveButton();
            }
            // The adapter is null when initViewsAndListener returned early on an empty group code.
            if (memberAdapter != null) {
                memberAdapter.setGroup(groupEntity);
            }
        }
    }

    @Override
    public void showGroupMessage(String message, int type) {
        //群信息获取失败
        showToast(getString(type == 2 ? R.string.pull_group_data_failed : R.string.pull_group_msg_failed));
    }

    @Override
    public void showGroupMembers(List<PersonEntity> allMembers, int currentPage, int totalPage) {
        // Only page 1 is handled; results for any other page are ignored.
        if (currentPage == 1) {
            members.clear();
            // The number of members shown is one less than the page size, or two less for the
            // owner. With pageSize 20, that is 19, or 18 for the owner. If 20 come back for the
            // owner, 18 are shown and the show-all entry appears; if 18 come back, all are shown
            // and the entry is hidden.
            int fancyCount = pageSize - 1;
            // A null groupEntity counts as not the owner, so the count stays at pageSize - 1.
            if (groupEntity != null && TextUtils.equals(UserInfoHelper.getCurrentUser().getId(), String.valueOf(groupEntity.getUser_id()))) {
                fancyCount = pageSize - 2;
            }
            if (allMembers.size() > fancyCount) {
                // addAll copies the subList view into members, so later changes to allMembers do
                // not affect the grid.
                members.addAll(allMembers.subList(0, fancyCount));
                setShowAllVisible(true);
            } else {
                setShowAllVisible(false);
                members.addAll(allMembers);
            }
            if (memberAdapter != null) {
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    //是否显示所有成员的入口
    public void setShowAllVisible(boolean visible) {
        // Null-safe because a callback can arrive before findViews has run.
        if (showAllView != null)
            showAllView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //解散群
    public void showDissolveButton() {
        // For the owner, the quit button is relabelled to dissolve and the manage row is made
        // visible.
        if (quitButton != null) {
            quitButton.setText(R.string.dissolution_group);
        }
        manageLayout.setVisibility(View.VISIBLE);
    }

    public void setMuteChecked(boolean isOn) {
        muteSwitch.setChecked(isOn);
    }

    @Override
    public void initContentView() {
        // Both presenters are created with this activity as their view. One is bound with bindView
        // and the other with attachView.
        setContentView(R.layout.activity_group_detail);
        groupInfoPresenter = new GroupDetailPresenter(this);
        groupInfoPresenter.bindView(this);
        membersPresenter = new GroupPresenter();
        membersPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The locally stored group, possibly null, is shown at once while the server detail loads.
        groupEntity = GroupDao.queryGroup(groupCode);
        showGroupInfo(groupEntity);
        // A progress indicator is shown before the two requests; hiding it is left to later
        // callbacks.
        showProgress("");//获取群信息
        membersPresenter.loadGroupDetail(this, groupCode);
        // Requests page 1 with pageSize entries, the only page showGroupMembers uses.
        membersPresenter.loadGroupMembers(this, groupCode, 1, pageSize);//第一页
        // Member edits published on the bus go to GroupDetailMemberEditListener. The subscriptions
        // are dropped in onDestroy.
        RxBusHelper.getInstance().subscribe(this, RxMemberEditBean.class, new GroupDetailMemberEditListener(this));
    }

    @Override
    public void initViewsAndListener() {
        findViews();
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        groupCode = getIntent().getStringExtra("extra_groupcode");
        // On an empty code, the method shows a toast and returns without setting the adapter, the
        // layout manager or the mute state; the activity stays open.
        if (TextUtils.isEmpty(groupCode)) {
            showToast(getString(R.string.wrong_data));
            return;
        }
        // Five members per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        initAdapter();
        memberList.setLayoutManager(layoutManager);//布局管理器
        // Disabling nested scrolling lets the grid scroll with its parent instead of on its own.
        memberList.setNestedScrollingEnabled(false);//禁止滑动
        // The initial mute state comes from IMHelper, not from the server detail.
        muteSwitch.setChecked(IMHelper.getInstance(this).isGroupMute(groupCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 19 is the name edit. Only a non-empty name that differs from the current one is
        // sent. The change is made on a copy, so groupEntity itself is left as it is.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            String newName = data.getStringExtra("new_name");
            if (!TextUtils.isEmpty(newName) && !TextUtils.equals(newName, groupEntity.getGroup_name())) {
                try {
                    GroupEntity groupInfo = groupEntity.getCopy();
                    groupInfo.setGroup_name(newName);
                    groupInfoPresenter.updateGroupInfo(groupInfo);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            //设置群昵称
            String newName = data.getStringExtra("new_name");
            // A null nickname is sent as an empty string, for example to clear it.
            if (newName == null) newName = "";
            // Unlike the mute row, which passes true and a null name, this call passes false and
            // the new nickname. Both pass the negated switch state.
            groupInfoPresenter.updateGroupSetting(groupEntity.getId(), false, !muteSwitch.isChecked(), newName);
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String newName = data.getStringExtra("new_group_desc");
            // Returns early when the description is unchanged, including when both are null. An
            // empty description is still sent, unlike an empty name.
            if (TextUtils.equals(newName, groupEntity.getGroup_desc())) return;
            try {
                GroupEntity groupInfo = groupEntity.getCopy();
                groupInfo.setGroup_desc(newName);
                groupInfoPresenter.updateGroupInfo(groupInfo);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 22) {
            //收到群管理界面传来的通知
            showProgress("更新设置");
            membersPresenter.loadGroupDetail(this, groupCode);
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.group_detil_layout_name:
                //群主才能改名
                if (TextUtils.equals(UserInfoHelper.getCurrentUser().getId(), String.valueOf(groupEntity.getUser_id()))) {
                    intent = new Intent(this, ResetGroupInfoActivity.class);
                    intent.putExtra("extra_default_name", groupEntity.getGroup_name());
                    intent.putExtra("extra_edit_type", 1);
                    startActivityForResult(intent, 19);
                } else {
                    showToast(getString(R.string.only_group_owner_can_edit_name));
                }
                break;
            case R.id.group_detil_layout_nick://群昵称
                intent = new Intent(this, ResetGroupInfoActivity.class);
                // The current nickname is passed as the default only when a relation row exists.
                GroupUserRelation relation = GroupUserRelationDao.queryRelation(groupCode,
                        UserInfoHelper.getCurrentUser().getTel());
                if (relation != null) {
                    intent.putExtra("extra_default_name", relation.getGroupNick());
                }
                intent.putExtra("extra_edit_type", 5);
                startActivityForResult(intent, 21);
                break;
            case R.id.group_detil_layout_qrcode:
                intent = new Intent(this, GroupCodeActrivity.class);
                intent.putExtra("extra_group_entity", this.groupEntity);
                startActivity(intent);
                break;
            case R.id.group_detail_show_all:
                intent = new Intent(this, MemberEditActivity.class);
                intent.putExtra(MemberEditActivity.extraEditType, MemberEditActivity.modeView);
                // The cast holds because members is created as an ArrayList. Only the members
                // shown in the grid are passed, at most 19, or 18 for the owner.
                intent.putParcelableArrayListExtra(MemberEditActivity.extraMembers, (ArrayList<PersonEntity>) members);
                intent.putExtra(MemberEditActivity.extraGroupCode, groupCode);
                startActivity(intent);
                break;
            case R.id.group_detil_layout_desc:
                //查看更改群描述
                intent = new Intent(this, ResetGroupInfoActivity.class);
                intent.putExtra("extra_default_desc", groupEntity.getGroup_desc());//初始化值
                // Edit type 2 for the owner and 3 for anyone else. Either way the result comes
                // back under request 20.
                intent.putExtra("extra_edit_type", TextUtils.equals(UserInfoHelper.getCurrentUser().getId(), String.valueOf(groupEntity.getUser_id()))
                        ? 2 : 3);
                startActivityForResult(intent, 20);
                break;
            case R.id.group_detil_ly_manage:
                //群管理
                if (membersPresenter.getGroup() == null) {
                    showToast("正在获取群资料，请稍后");
                    return;
                }
                intent = new Intent(this, GroupManageActivity.class);
                intent.putExtra("group_code", groupCode);
                // The members_only value is forwarded; GroupManageActivity checks its switch when
                // the value is 1.
                intent.putExtra("members_only", membersPresenter.getGroup().getMembers_only());
                startActivityForResult(intent, 22);
                break;
            case R.id.group_detail_quite:
                //退出群
                groupInfoPresenter.confirmExit();
                break;
            case R.id.layout_mute:
                //消息免打扰
                groupInfoPresenter.updateGroupSetting(groupEntity.getId(), true, !muteSwitch.isChecked(), null);
                break;
            case R.id.group_detail_clear_msg:
                // 显示一个是否删除消息记录的对话框
                new AlertDialog.Builder(GroupDetailActivity.this).setMessage(R.string.sel_message_history)
                        .setNegativeButton(getString(R.string.dialog_btn_sure), new GroupDetailClearHistoryListener(this))
                        .setPositiveButton(getString(R.string.cancel), new GroupDetailDismissListener(this)).create().show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached.
        groupInfoPresenter.detachView();
        membersPresenter.detachView();
        RxBusHelper.getInstance().unSubcribe();
    }


}
