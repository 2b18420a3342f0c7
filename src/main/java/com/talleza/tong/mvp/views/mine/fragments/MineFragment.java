/*
 * Shows the user's profile page inside MainActivity: avatar, nickname, a second text line, KYC
 * state, a notification badge, and entries that open other screens. Profile data comes from
 * UserInfoHelper's cached UserDataEntity, and UserInfoPresenter writes it into the views. This
 * happens on each resume and each time the fragment is shown again, and in the second case the
 * status bar is also reset to transparent with light icons. initViews records the hosting
 * MainActivity, which later calls rely on, and sets the initial badge. updateNotifyCount is public
 * so the badge can also be changed from outside.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.UserInfoPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.mine.activitys.HelpCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.LevelUpActivity;
import com.talleza.tong.mvp.views.mine.activitys.MsgCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.SettingMainActivity;
import com.talleza.tong.mvp.views.mine.activitys.TasksActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.RoundImageView;
import com.talleza.tong.wxapi.ShareActivity;
import com.talleza.utilslibrary.mvp.view.ListDataView;

/**
 * 我的
 */
public class MineFragment extends BaseAppFragment implements ListDataView {

    /**
     * Injected in initDagger and attached in initPresenter; it fills the profile views that
     * updateUserInfo passes to it.
     */
    @Inject
    UserInfoPresenter presenter;
    @BindView(R.id.frag_mine_headImg)
    RoundImageView fragMineHeadImg;
    @BindView(R.id.tv_frag_user_nick)
    TextView fragMineNickName;
    /**
     * Written both by showUserInfo and by loadUserLevel.
     */
    @BindView(R.id.mine_tv_host)
    TextView tvHost;
    @BindView(R.id.tv_frag_kyc_state)
    TextView kycState;
    @BindView(R.id.tv_notify_withoutcount)
    TextView tvNotifyWithoutCount;
    @BindView(R.id.tv_notify_count)
    TextView tvNotifyCount;
    @BindView(R.id.frag_mine_main)
    View mineMainView;

    /**
     * Set in initViews; onHiddenChanged, updateUserInfo and the KYC and level click branches all
     * read it, so they depend on initViews having run first.
     */
    private MainActivity mainActivity;

    /**
     * Takes no parameters and stores an empty arguments bundle.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no user data is cached. Otherwise it fills the avatar, nickname and host
     * line, then loads the KYC state and the user level; loadUserLevel receives the same tvHost
     * view after showUserInfo.
     */
    private void updateUserInfo() {
        UserDataEntity userDataEntity = UserInfoHelper.getInstance(mainActivity).getUserData();
        if (userDataEntity == null) {
            return;
        }
        presenter.showUserInfo(fragMineHeadImg, fragMineNickName, tvHost, userDataEntity);
        presenter.loadAuthStatus(kycState);
        presenter.loadUserLevel(tvHost);
    }

    /**
     * 更新通知数量
     */
    public void updateNotifyCount(int count) {
        if (count == -1) {
            tvNotifyWithoutCount.setVisibility(View.VISIBLE);
        } else {
            tvNotifyWithoutCount.setVisibility(View.GONE);
            //更新总数量
            if (count > 0) {
                tvNotifyCount.setVisibility(View.VISIBLE);
                tvNotifyCount.setText(String.valueOf(count));
                return;
            }
        }
        tvNotifyCount.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_mine;
    }

    /**
     * These list callbacks are empty; the presenter writes to the views directly instead.
     */
    @Override
    public void loadData(int kind, Object data) {

    }

    @Override
    public void loadMoreData(int kind, Object data) {

    }

    @Override
    public void loadNoData(int kind) {

    }

    /**
     * Each time the fragment is shown again, it reapplies the transparent status bar with light
     * icons and reloads the user info.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
            updateUserInfo();
        }
    }

    /**
     * Reloads the user info on every resume, so changes made on screens opened from here appear
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * Each listed id opens one activity; the two wallet ids and the two user-setting ids each
     * share a destination. The three service entries all open ChatActivity with chat type 1, and
     * each passes its own fixed conversation id.
     */
    @OnClick({R.id.img_my_wallet, R.id.tv_frag_mine_my_wallet, R.id.tv_frag_mine_user_setting, R.id.img_user_setting, R.id.ll_mine_share
            , R.id.ll_mine_task, R.id.ll_mine_bill, R.id.ll_mine_level, R.id.tv_frag_kyc_state, R.id.iv_mine_setting, R.id.ly_online_server, R.id.ly_wallet_server, R.id.ly_store_helper, R.id.ly_msg_center, R.id.ly_help_center})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_my_wallet:
            case R.id.tv_frag_mine_my_wallet:
                intent = new Intent(getActivity(), MyWalletActivity.class);
                break;
            case R.id.tv_frag_mine_user_setting:
            case R.id.img_user_setting:
                intent = new Intent(getActivity(), UserCenterActivity.class);
                break;
            case R.id.tv_frag_kyc_state:
                intent = new Intent(mainActivity, KycActivity.class);
                break;
            case R.id.ll_mine_task:
                intent = new Intent(getActivity(), TasksActivity.class);
                break;
            case R.id.ll_mine_share:
                intent = new Intent(getActivity(), ShareActivity.class);
                break;
            case R.id.ll_mine_level:
                intent = new Intent(mainActivity, LevelUpActivity.class);
                break;
            case R.id.ll_mine_bill:
                intent = new Intent(getActivity(), WalletLogsActivity.class);
                // WalletLogsActivity receives trades_type set to bill for this entry.
                intent.putExtra("trades_type", "bill");
                break;
            case R.id.iv_mine_setting:
                intent = new Intent(getActivity(), SettingMainActivity.class);
                break;
            case R.id.ly_online_server:
                intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("extra_chat_convesation_id", "008610000000001");
                intent.putExtra("extra_chat_type", 1);
                break;
            case R.id.ly_store_helper:
                intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("extra_chat_convesation_id", "008610000000003");
                intent.putExtra("extra_chat_type", 1);
                break;
            case R.id.ly_wallet_server:
                intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("extra_chat_convesation_id", "008610000000002");
                intent.putExtra("extra_chat_type", 1);
                break;
            case R.id.ly_msg_center:
                intent = new Intent(getActivity(), MsgCenterActivity.class);
                // MsgCenterActivity receives goMsgCenterActivity set to 1.
                intent.putExtra("goMsgCenterActivity", 1);
                break;
            case R.id.ly_help_center:
                intent = new Intent(getActivity(), HelpCenterActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void initData() {

    }

    /**
     * Casts the host to MainActivity and applies the status bar style. It then passes
     * MainActivity's getCurrentTab value to updateNotifyCount as the initial badge count.
     */
    @Override
    public void initViews() {
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        }
        updateNotifyCount(mainActivity.getCurrentTab());
    }

    @Override
    public void initPresenter() {
        // Attaches this fragment as the presenter's view; the list callbacks above are what it
        // exposes.
        presenter.attachView(this);
    }

    @Override
    public void initDagger() {
        mFragmentComponent.inject(this);
    }

}
