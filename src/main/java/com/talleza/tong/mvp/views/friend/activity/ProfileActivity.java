/*
 * Shows a person's profile, found by the tel passed in the intent, and offers the friend actions.
 * initViewsAndListener reads the tel, closes the screen if it is empty, and shows a fixed intro
 * for three special tel values. Otherwise initData shows the locally stored person, or the current
 * user when the tel is their own, and asks dataPresenter for fresh details. showPerson and
 * showPersonDetail fill the views. Chat, delete, add, remark and mute actions go to
 * actionPresenter. onResume re-reads the stored person so edits show after returning.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.FriendPresenter;
import com.talleza.tong.mvp.views.friend.PersonDetailView;
import com.talleza.tong.mvp.views.friend.PersonListView;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class ProfileActivity extends BaseAppActivity implements PersonListView, PersonDetailView {
    /**
     * Handles user actions such as chat, delete, add, remark and mute. dataPresenter below, of a
     * different FriendPresenter class, loads the profile data.
     */
    FriendPresenter actionPresenter;
    @BindView(R.id.top_normal_name)
    TextView topNormalName;
    @BindView(R.id.porfileNick)
    TextView porfileNick;
    @BindView(R.id.porfileTel)
    TextView porfileTel;
    @BindView(R.id.profile_avatar)
    EaseImageView profileAvatar;
    @BindView(R.id.profile_btn_chat)
    TextView profileBtnChat;
    @BindView(R.id.profile_btn_apply)
    TextView profileBtnApply;
    @BindView(R.id.profile_view_apply)
    View profileViewApply;
    @BindView(R.id.profile_view_chat_delete)
    View profileViewChatDelete;
    @BindView(R.id.layout_user_info)
    View layoutUserInfo;
    @BindView(R.id.remark_name)
    TextView remarkName;
    @BindView(R.id.iv_user_info_bg)
    ImageView ivUserInfoBg;
    @BindView(R.id.switch_mute)
    Switch switchMute;
    @BindView(R.id.layout_set_remark_name)
    LinearLayout layoutSetRemarkName;
    @BindView(R.id.layout_mute)
    LinearLayout layoutMute;
    @BindView(R.id.layout_red_envelope_history)
    LinearLayout layoutRedEnvelopeHistory;
    @BindView(R.id.profile_friend_remark)
    TextView profileFriendRemark;
    @BindView(R.id.layout_profile_friend_funcs)
    LinearLayout layoutProfileFriendFuncs;
    @BindView(R.id.top_divide)
    View topDivide;
    @BindView(R.id.layout_clear_history_msg)
    LinearLayout layoutClearHistoryMsg;
    @BindView(R.id.tv_function_intro)
    TextView tvFunctionIntro;
    @BindView(R.id.layout_intro)
    LinearLayout layoutIntro;
    /**
     * isSelf is set in initData when the tel is the current user's. isSpecialAccount is set at the
     * end of initViewsAndListener and makes initData, onResume and setBusy skip their work.
     */
    private boolean isSelf = false, isSpecialAccount = false;
    private PersonEntity person;
    private String friendId;
    com.talleza.tong.mvp.presenter.friend.FriendPresenter dataPresenter;
    /**
     * The tel from the intent. Lookups, the self check and the avatar all use it.
     */
    String tel;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_profile);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void loadData(int type, Object data) {
    }

    @Override
    public void loadMoreData(int type, Object data) {
    }

    @Override
    public void loadNoData(int type) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19 is the request code used when the remark editor is started from onViewClicked. A
        // confirmed result sends the new name from "new_name" to updateRemark.
        if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                String name = data.getStringExtra("new_name");
                actionPresenter.updateRemark(person, name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only dataPresenter is detached. actionPresenter has no detach call in this class.
        super.onDestroy();
        dataPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Except for special accounts, the person is re-read from the local database on each resume
        // so that remark and mute changes show up. When nothing is stored, showPersonDetail ignores
        // the null and keeps the previous person.
        if (!isSpecialAccount) {
            showPersonDetail(PersonDao.queryPerson(tel));
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_top_back, R.id.profile_btn_delete, R.id.profile_btn_chat, R.id.profile_btn_apply, R.id.layout_set_remark_name, R.id.layout_mute, R.id.layout_red_envelope_history, R.id.layout_clear_history_msg, R.id.layout_complaints})
    public void onViewClicked(View view) {
        Intent intent;
        // 备注名
        FriendEntity f = null;
        // The friend record is looked up before the switch for the remark and mute cases. A failed
        // lookup leaves f null, which sends an empty default remark and ignores the mute tap.
        try {
            if (person != null) {
                f = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(), person.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.layout_set_remark_name:
                if (person == null) {
                    return;
                }
                intent = new Intent(this, ResetGroupInfoActivity.class);
                // Edit type 4 with the current remark, or "" when there is no friend record. The
                // result comes back to onActivityResult under request code 19.
                intent.putExtra("extra_default_name", f == null ? "" : f.getRemark());
                intent.putExtra("extra_edit_type", 4);
                startActivityForResult(intent, 19);
                break;
            case R.id.layout_mute:
                if (person == null) {
                    return;
                }
                if (f == null) {
                    return;
                }
                // Flips the stored setting: a record with remindMsg true is sent false, and the
                // reverse.
                actionPresenter.updateRemind(person, !f.remindMsg());
                break;
            case R.id.profile_btn_chat:
                // enter chat activity
                actionPresenter.openChat();
                break;
            case R.id.profile_btn_delete:
                // delete friend
                actionPresenter.showDeleteDialog();
                break;
            case R.id.profile_btn_apply:
                // add friend
                actionPresenter.addFriend("");
                break;
            case R.id.layout_red_envelope_history:
                intent = new Intent(this, WalletLogsActivity.class);
                intent.putExtra("trades_type", "friend_record");
                // friendId is set only by showPersonDetail, so it is null if no person has been
                // shown yet.
                intent.putExtra("friend_id", friendId);
                startActivity(intent);
                break;
            case R.id.layout_clear_history_msg:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.sel_message_history)
                        .setPositiveButton(getString(R.string.dialog_btn_sure), new ProfileDeleteConversationListener(this))
                        .setNegativeButton(getString(R.string.cancel), new ProfileDismissListener(this))
                        .create()
                        .show();
                break;
            case R.id.layout_complaints:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // Special accounts already show their intro and load nothing.
        if (isSpecialAccount) {
            return;
        }
        String currentTel = UserInfoHelper.getCurrentUser().getTel();
        PersonEntity entity;
        // With an empty current tel or a different tel, the person is read from the database. Only
        // an exact match counts as self, which hides the chat, delete, apply and friend-function
        // views.
        if (TextUtils.isEmpty(currentTel) || !currentTel.equals(tel)) {
            // not self
            entity = PersonDao.queryPerson(tel);
        } else {
            // self
            entity = UserInfoHelper.getCurrentUser();
            isSelf = true;
            profileViewChatDelete.setVisibility(View.GONE);
            profileViewApply.setVisibility(View.GONE);
            layoutProfileFriendFuncs.setVisibility(View.GONE);
        }
        showPersonDetail(entity);
        // Nothing stored locally, so a progress indicator is shown while loadFriendDetail fetches
        // the person.
        if (entity == null) {
            showProgress("");
        }
        dataPresenter.loadFriendDetail(this, tel);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViewsAndListener() {
        // get imp
        actionPresenter = new FriendPresenter(new PreferenceHelper(this), this);
        // bind view
        actionPresenter.bindView(this);
        dataPresenter = new com.talleza.tong.mvp.presenter.friend.FriendPresenter();
        dataPresenter.attachView(this);
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, layoutUserInfo);
        // hidden views
        topNormalName.setVisibility(View.INVISIBLE);
        topDivide.setVisibility(View.INVISIBLE);

        tel = getIntent().getStringExtra("extra_profile_tel");
        // Without a tel nothing can be looked up, so the screen closes. isSpecialAccount then
        // stays false.
        if (TextUtils.isEmpty(tel)) {
            showToast(getString(R.string.toast_get_data_error));
            AppManager.getInstance().finishCurrentActivity();
            return;
        }
        // show face
        EaseUserUtils.setUserAvatar(this, tel, profileAvatar);
        EaseUserUtils.setUserAvatar(this, tel, ivUserInfoBg);
        // Runs last, after the avatar is set, so initData and onResume can check the flag.
        isSpecialAccount = showSpecialAccount();
    }

    /**
     * 显示好友详情
     *
     * @param person
     */
    @Override
    public void showPersonDetail(PersonEntity person) {
        // porfileNick is null when the views are not bound, and then nothing can be shown.
        if (porfileNick == null) {
            return;
        }
        if (person != null) {
            this.person = person;
        } else {
            return;
        }
        // A null argument returned above, so the previous person and friendId stay in place.
        this.friendId = person.getId();

        if (!TextUtils.isEmpty(person.getNick())) {
            porfileNick.setText(getString(R.string.user_center_nick_name) + "： " + person.getNick());
        }

        FriendEntity f = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(), this.person.getId());

        // A friend with a remark shows it in both fields. A friend without one clears remarkName
        // and shows the nick. Without a friend record, remarkName is left as it was and the nick
        // is shown.
        if (f != null) {
            if (!TextUtils.isEmpty(f.getRemark())) {
                remarkName.setText(f.getRemark());
                profileFriendRemark.setText(f.getRemark());
            } else {
                remarkName.setText("");
                profileFriendRemark.setText(person.getNick());
            }
        } else {
            profileFriendRemark.setText(person.getNick());
        }

        if (!TextUtils.isEmpty(person.getTel())) {
            porfileTel.setText(getString(R.string.register_docs2) + "： " + person.getTel());
        }

        // The friend state is loaded only for other people, since the self views were hidden in
        // initData.
        if (!isSelf) {
            actionPresenter.loadFriendState(person);
        }
        // Checked only when a friend record exists and its remindMsg is false.
        switchMute.setChecked(f != null && !f.remindMsg());
        // The avatar comes from the intent tel, not from person.getTel().
        EaseUserUtils.setUserAvatar(this, tel, profileAvatar);

    }

    /**
     * The name replaces the nick text, and the tel, apply and friend-function views are hidden, so
     * only the intro stays in use.
     */
    private void showIntro(String name, String intro) {
        porfileNick.setText(name);
        tvFunctionIntro.setText(intro);
        layoutIntro.setVisibility(View.VISIBLE);
        porfileTel.setVisibility(View.GONE);
        profileViewApply.setVisibility(View.GONE);
        layoutProfileFriendFuncs.setVisibility(View.GONE);
    }

    private boolean showSpecialAccount() {
        // Each of the three fixed tel values gets its own name and intro strings. Any other tel
        // returns false, and the normal profile flow runs.
        if (tel.equals("008613552222222")) {
            showIntro(getString(R.string.wallet_helper), getString(R.string.intro_helper));
            return true;
        }
        if (tel.equals("008613551111111")) {
            showIntro(getString(R.string.store_services), getString(R.string.intro_online_service));
            return true;
        }
        if (tel.equals("008613553333333")) {
            showIntro(getString(R.string.store_helper), getString(R.string.intro_store_helper));
            return true;
        }
        return false;
    }

    @Override
    public void setBusy(boolean busy) {
        // true shows chat/delete, the friend functions and the tel and hides apply. false does the
        // reverse. Special accounts keep the layout showIntro set.
        if (isSpecialAccount) {
            return;
        }
        profileViewChatDelete.setVisibility(busy ? View.VISIBLE : View.GONE);
        profileViewApply.setVisibility(busy ? View.GONE : View.VISIBLE);
        layoutProfileFriendFuncs.setVisibility(busy ? View.VISIBLE : View.GONE);
        porfileTel.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPerson(List<PersonEntity> persons) {
        // Only the first person in the list is shown. A null or empty list, or a null first entry,
        // shows the data-error toast.
        if (persons != null && persons.size() > 0) {
            PersonEntity person = persons.get(0);
            if (person != null) {
                showPersonDetail(person);
                return;
            }
        }
        showToast(getString(R.string.toast_get_data_error));
    }
}
