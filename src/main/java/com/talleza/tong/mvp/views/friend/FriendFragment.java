/*
 * Hosts the conversation list inside a pull-to-refresh layout and wires it to an injected
 * ConversationListPresenter, which fills the list and calls back through refreshConversations and
 * onConnectionChanged. Small listener classes route taps, pulls, touches and search-bar events
 * back into this fragment, where onViewClicked dispatches by view id. A lost connection shows an
 * error banner. Tapping the banner, pulling to refresh or becoming visible runs checkConnection,
 * which queues a delayed ReconnectRunnable. Refreshes are scheduled on resume and when the
 * fragment is shown again, gated by the hidden flag that onHiddenChanged keeps.
 */
package com.talleza.tong.mvp.views.friend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.chat.ConversationListPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.widget.FriendSearchBar;
import com.talleza.utilslibrary.util.LogUtil;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 会话list
 */
public class FriendFragment extends BaseAppFragment implements ConversationView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.friend_conversationlist)
    EaseConversationList conversationListView;
    @BindView(R.id.friend_emptyview)
    TextView emptyView;

    @BindView(R.id.frag_friend_layout_top)
    View topView;

    @BindView(R.id.fl_error_item)
    FrameLayout errorItemContainer;

    @BindView(R.id.friend_has_new_notify)
    View notifyBridge;

    @BindView(R.id.friend_search_bar)
    FriendSearchBar searchBar;

    @BindView(R.id.search_bat_click)
    View searchClick;

    /**
     * Set in initData. checkConnection and ReconnectRunnable test it for null, so connection
     * checks do nothing before then.
     */
    IMHelper imHelper;

    @Inject
    ConversationListPresenter presenter;

    /**
     * Mirrors the last onHiddenChanged value. It starts false, so onResume schedules a refresh
     * until the fragment is first hidden.
     */
    protected boolean hidden;

    private InputMethodManager inputMethodManager;
    private MainActivity mainActivity;

    /***********************Life Cycle***************************/

    @Override
    public int getLayoutRes() {
        return R.layout.frag_friend;
    }

    @Override
    public void initDagger() {
        // Fills presenter. initData and initPresenter dereference it, so both depend on this
        // having run first.
        mFragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // Obtained before the reload so the later connection checks have a helper to query.
        imHelper = IMHelper.getInstance(getActivity());
        presenter.reload();
    }

    @Override
    public void initPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void initViews() {
        // Returns early when detached, because the MainActivity styling below needs a live
        // activity.
        if (!isAdded()) {
            return;
        }

        // 连接状态View
        View errorView = View.inflate(getActivity(), R.layout.include_chat_neterror_item, null);
        // The inflated error row sits inside errorItemContainer. onConnectionChanged toggles that
        // container's visibility, and tapping it triggers checkConnection.
        errorItemContainer.addView(errorView);
        TextView textView = errorView.findViewById(R.id.tv_connect_errormsg);

        // Kept so onHiddenChanged can reapply the same status-bar styling each time the fragment
        // is shown.
        mainActivity = (MainActivity) getActivity();
        mainActivity.mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(false).init();

        MeasureUtils.setLayoutPadding(mainActivity, topView);

        // 刷新列表
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // 填充List
        presenter.initList(conversationListView);

        conversationListView.setOnTouchListener(new ConversationTouchListener(this));

        searchBar.setInputType(InputType.TYPE_CLASS_TEXT);
        // Text entry stays disabled until the search_bat_click overlay is tapped. onViewClicked
        // enables it and resetSearch disables it again.
        searchBar.getSearchContent().setEnabled(false);
        // Typed text filters conversationListView directly, and clearing the bar resets the search
        // state.
        searchBar.setContentChangeListener(new SearchTextListener(this))
                .setAreaSelectListener(new SearchCancelListener(this));


        refreshFriendApplyBadge();
    }

    /**
     * Left empty: nothing is done with the page or object passed in.
     */
    @Override
    public void loadData(int page, Object object) {

    }

    @Override
    public void loadMoreData(int page, Object object) {

    }

    @Override
    public void loadNoData(int page) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched here rather than in initViews. resetSearch checks it for null, so an earlier
        // reset skips hiding the keyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only at destroy, not when the fragment is hidden or paused.
        presenter.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (!hidden) {
            // On being shown, a refresh is scheduled only if the presenter has not loaded yet,
            // whereas onResume schedules one every time.
            if (!presenter.isLoaded()) {
                presenter.scheduleRefresh();
            }
        }

        if (!hidden) {
            // Relies on mainActivity set in initViews, and reapplies the same status-bar styling
            // on every show.
            mainActivity.mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, resuming schedules nothing. The list waits until onHiddenChanged(false)
        // checks isLoaded.
        if (!hidden) {
            presenter.scheduleRefresh();
        }
    }

    @OnClick({R.id.fl_error_item, R.id.friend_top_right_add, R.id.friend_top_right_contact, R.id.search_bat_click})
    public void onViewClicked(View v) {
        // All four clickable views arrive here through debouncing listeners, and the view id
        // selects the action.
        switch (v.getId()) {

            case R.id.search_bat_click: {
                // Hiding the overlay exposes the real search field, which is then enabled and
                // focused. resetSearch undoes both steps.
                searchClick.setVisibility(View.GONE);
                searchBar.getSearchContent().setEnabled(true);
                searchBar.getSearchContent().requestFocus();
                break;
            }
            case R.id.friend_top_right_add: {
                // This order fixes the index the dialog reports to AddMenuClickListener: 0, 1 or 2
                // for these three labels.
                String[] items = new String[]{getString(R.string.add_friend), getString(R.string.scan_code_title), getString(R.string.create_group)};
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setItems(items, new AddMenuClickListener(this));
                alertDialog.show();
                break;
            }
            case R.id.fl_error_item:
                // Tapping the error banner queues the same delayed reconnect as a pull-to-refresh.
                checkConnection();
                break;
            case R.id.friend_top_right_contact:
                startActivity(new Intent(getActivity(), FriendContactActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the badge and list and checks the connection.
        // refreshConversations and refreshFriendApplyBadge return early when not added.
        if (isVisibleToUser) {
            refreshFriendApplyBadge();
            refreshConversations();
            checkConnection();
        }
        if (isAdded()) {
            refreshFriendApplyBadge();
        }
    }

    /***********************Life Cycle End***************************/

    final void checkConnection() {
        // Only an existing, disconnected helper queues a retry. Each such call queues its own
        // runnable, which checks again after 2000 ms before logging in.
        if (imHelper != null && !imHelper.isConnected()) {
            new Handler().postDelayed(new ReconnectRunnable(this), 2000);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        LogUtil.debug("====EMConnection", "onConnectionChange: " + (connected ? "GONE" : "VISIBLE"));
        // Disconnected shows the error banner and connected hides it. The log text prints the
        // visibility that was chosen.
        errorItemContainer.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshConversations() {
        if (!isAdded()) {
            return;
        }

        // Stops any pull-to-refresh indicator before redrawing the list.
        refreshLayout.finishRefresh();
        conversationListView.refresh();
    }

    public void refreshFriendApplyBadge() {
        int badgeCount = IMHelper.getFriendApplyUNRead();
        // Checked after reading the count, so a detached fragment or cleared binding changes no
        // view. For example, a count of 3 shows notifyBridge and 0 hides it.
        if (!isAdded() || notifyBridge == null) {
            return;
        }
        notifyBridge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
    }

    protected void resetSearch() {
        // Reverses the search_bat_click tap by disabling the field and restoring the overlay, then
        // hides the keyboard if some view holds focus.
        searchBar.getSearchContent().setEnabled(false);
        searchClick.setVisibility(View.VISIBLE);

        if (getActivity().getWindow().getAttributes().softInputMode != 2 && getActivity().getCurrentFocus() != null) {
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static FriendFragment newInstance() {
        // Attaches an empty arguments Bundle, so getArguments is non-null on the new instance.
        FriendFragment fragment = new FriendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

}
