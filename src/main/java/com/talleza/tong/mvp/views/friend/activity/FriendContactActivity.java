/*
 * Shows the contact list in one of several modes chosen by boolean intent extras: plain browsing,
 * choosing members for a new group, pick mode, or sharing a news item or goods.
 * initViewsAndListener reads those extras and sets up the title bar. Only when the screen is
 * neither creating a group nor picking does it add a header (new friends, groups, local contacts)
 * and a footer (contact count). It then hands the list and the intent to
 * FriendContactPresenter.initList. The presenter calls back through the NewsGoodsResultView
 * methods, and ShareToFriendPresenter shows the share dialogs.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.presenter.chat.FriendContactPresenter;
import com.talleza.tong.mvp.presenter.chat.ShareToFriendPresenter;
import com.talleza.tong.mvp.views.friend.NewsGoodsResultView;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.widget.FriendSearchBar;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.hyphenate.easeui.widget.EaseContactList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：联系人
 */
public class FriendContactActivity extends BaseActivity implements View.OnClickListener, NewsGoodsResultView {

    /**
     * onActivityResult compares against this value. A RESULT_OK reply carrying it makes the list
     * reload on the next onResume instead of right away.
     */
    public static int requestCode = 18;

    /**
     * Created only together with the header, so it stays null in create and pick modes; onResume
     * checks for that.
     */
    private TextView unreadMsgNumber;
    /**
     * headerViews and footerViews stay null outside the plain modes, and setHeaderFooterVisible
     * then does nothing.
     */
    private View headerViews;
    private View footerViews;
    private TextView contactCountText;

    private TextView doneButton;
    private SmartRefreshLayout refreshLayout;
    FriendSearchBar searchBar;
    EaseContactList contactList;

    FriendContactPresenter contactPresenter;

    private ShareToFriendPresenter sharePresenter;

    /**
     * extraCreateGroup and extraTypePick choose the mode in initViewsAndListener. The group name
     * and intro extras are read only when the done button is pressed.
     */
    public static String extraCreateGroup = "extra_type_create_gourp";
    public static String extraGroupName = "extra_gourp_name";
    public static String extraGroupIntro = "extra_gourp_intro";
    public static String extraTypePick = "extra_type_pick";

    /**
     * The share launchers set these keys and put the bean itself under "data".
     */
    public static String extraTypeShare = "EXTRA_TYPE_SHARE";
    public static String extraTypeShareType = "EXTRA_TYPE_SHARE_TYPE";

    /**
     * A null bean returns without launching. The intent sets the share flag and type "news" but no
     * create or pick flag, so the header and footer still appear.
     */
    public static void startShareNews(
            final Activity context,
            final NewsBean newsBean) {
        if (newsBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FriendContactActivity.class);
        intent.putExtra(extraTypeShare, true);
        intent.putExtra(extraTypeShareType, "news");
        intent.putExtra("data", newsBean);
        context.startActivity(intent);
    }

    /**
     * Same as startShareNews, except that the share type string is "good".
     */
    public static void startShareGoods(
            final Activity context,
            final GoodsDetailBean goodsDetailBean) {
        if (goodsDetailBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, FriendContactActivity.class);
        intent.putExtra(extraTypeShare, true);
        intent.putExtra(extraTypeShareType, "good");
        intent.putExtra("data", goodsDetailBean);
        context.startActivity(intent);
    }

    /**
     * Set by onActivityResult and cleared in onResume, so each successful result causes exactly
     * one reload.
     */
    private boolean reloadOnResume = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_friend_contact);
        // Both presenters are attached here, before initData and initViewsAndListener use them.
        contactPresenter = new FriendContactPresenter(this);
        contactPresenter.attachView(this);

        sharePresenter = new ShareToFriendPresenter();
        sharePresenter.attachView(this);
    }

    @Override
    protected void initData() {
        contactPresenter.reload();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViewsAndListener() {
        TextView name = findViewById(R.id.top_normal_centerName);
        View search = findViewById(R.id.divide);
        ImageView mRightBut = findViewById(R.id.top_normal_rightBnt);
        contactList = findViewById(R.id.contact_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        doneButton = findViewById(R.id.top_normal_rightTextBnt);
        searchBar = findViewById(R.id.friend_search_bar);
        findViewById(R.id.top_normal_rightBnt).setOnClickListener(this);
        findViewById(R.id.top_normal_rightTextBnt).setOnClickListener(this);
        // Colours the status bar, uses dark status-bar icons and makes the layout fit the system
        // windows.
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The divider view is hidden in every mode.
        search.setVisibility(View.GONE);
        final boolean fromCreate;
        final boolean isPick;
        boolean isShare;

        fromCreate = getIntent().getBooleanExtra(extraCreateGroup, false);
        isPick = getIntent().getBooleanExtra(extraTypePick, false);
        isShare = getIntent().getBooleanExtra(extraTypeShare, false);
        // In create mode the done button starts as "Done(0)" (using the done string) and stays
        // disabled until showPage reports at least one selection.
        if (fromCreate) {
            name.setText(R.string.create_group);
            doneButton.setText(String.format("%s(0)", getString(R.string.done)));
            doneButton.setTextColor(getResources().getColor(R.color.white));
            doneButton.setVisibility(View.VISIBLE);
            doneButton.setBackground(getResources().getDrawable(R.drawable.selector_bg_member_edit_done));
            doneButton.setEnabled(false);
        } else {
            name.setText(R.string.contact);
            mRightBut.setImageResource(R.drawable.ic_friend_contact_add);
            mRightBut.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh is handled by FriendContactRefreshListener, and clearResults ends the
        // spinner. Load-more is switched off because the whole list is shown at once.
        refreshLayout.setOnRefreshListener(new FriendContactRefreshListener(this));
        refreshLayout.setEnableLoadMore(false);
        searchBar.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        searchBar.setContentChangeListener(
                new FriendContactSearchTextListener(this))
                .setAreaSelectListener(
                        new FriendContactSearchStateListener(this));
        // A touch on the list hides or shows the keyboard through onContactListTouch. That method
        // returns false, so scrolling and item clicks still work.
        contactList.getListView().setOnTouchListener((View view, MotionEvent motionEvent) -> {
                    return onContactListTouch(view, motionEvent);
                }
        );
        // Share mode still gets the header and footer. The group entry receives isShare so it can
        // keep the share flow going.
        if (!fromCreate && !isPick) {
            View footViews = LayoutInflater.from(this).inflate(R.layout.include_friend_contact_footer, null);
            footerViews = footViews.findViewById(R.id.footer_views);
            contactCountText = footViews.findViewById(R.id.friend_contact_count);
            //创建header
            View headerView = LayoutInflater.from(this).inflate(R.layout.include_friend_contact_header, null);
            headerViews = headerView.findViewById(R.id.header_views);
            unreadMsgNumber = headerView.findViewById(R.id.unread_msg_number);
            // The badge appears only when the unread friend-apply count is above 0. onResume
            // repeats this check so the badge updates after returning from the apply screen.
            if (IMHelper.getFriendApplyUNRead() > 0) {
                unreadMsgNumber.setVisibility(View.VISIBLE);
                unreadMsgNumber.setText(String.valueOf(IMHelper.getFriendApplyUNRead()));
            } else {
                unreadMsgNumber.setVisibility(View.GONE);
            }
            headerView.findViewById(R.id.friend_contact_applys).setOnClickListener(new FriendContactNewFriendsListener(this));
            headerView.findViewById(R.id.friend_contact_group).setOnClickListener(new FriendContactGroupsListener(this,isShare));
            headerView.findViewById(R.id.friend_local_contact).setOnClickListener(new FriendContactContactsListener(this));
            // Header and footer are added before initList fills the list; on older platform
            // versions ListView accepts header views only before an adapter is set.
            contactList.getListView().addHeaderView(headerView);
            contactList.getListView().addFooterView(footViews);
        }
        //list设置数据
        contactPresenter.initList(fromCreate, isPick, isShare, contactList, getIntent());
    }

    /**
     * Passes the current search text to showHideImm. Returning false leaves the touch unconsumed.
     */
    private boolean onContactListTouch(View view, MotionEvent motionEvent) {
        showHideImm(searchBar.getSearchContent());
        return false;
    }

    /**
     * Does nothing unless both views were inflated, which happens only in the plain modes.
     */
    void setHeaderFooterVisible(boolean visible) {
        if (headerViews != null && null != footerViews) {
            headerViews.setVisibility(visible ? View.VISIBLE : View.GONE);
            footerViews.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stops the refresh indicator. The null check covers a call made before the views are
     * bound.
     */
    @Override
    public void clearResults() {
        if (null != refreshLayout)
            refreshLayout.finishRefresh();
    }


    /**
     * This callback has no effect on this screen.
     */
    @Override
    public void setSearchEnabled(boolean enabled) {
    }

    /**
     * Example: for pageLength 3, the inner format turns "%s(%%s)" into "Done(%s)" and the outer
     * one produces "Done(3)". The button is enabled only for counts above 0.
     */
    @Override
    public void showPage(int pageLength) {
        doneButton.setEnabled(pageLength > 0);
        doneButton.setText(String.format(String.format("%s(%%s)", getString(R.string.done)), String.valueOf(pageLength)));
    }

    /**
     * Forwards the sender, the receiver and the bean to the share presenter's news dialog, with
     * this activity as context.
     */
    @Override
    public void showNewsResults(final String from,final String to, final NewsBean newsBean) {
        sharePresenter.showNewsShareDialog(this, false,
                from,
                to,
                newsBean);
    }

    /**
     * Same as showNewsResults, but uses the goods dialog.
     */
    @Override
    public void showGoodsResults(final String from, final String to, final GoodsDetailBean goodsDetailBean) {
        sharePresenter.showGoodsShareDialog(this, false,
                from,
                to,
                goodsDetailBean);
    }

    /**
     * For count 12 the text reads "12 位联系人". The footer label is null in create and pick modes, so
     * nothing is shown there.
     */
    @Override
    public void showCount(int count) {
        if (null != contactCountText) {
            contactCountText.setText(String.format("%d 位联系人", count));
        }
    }


    /**
     * The parameter hides the static field of the same name, which is why the field is qualified
     * with the class name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FriendContactActivity.requestCode && resultCode == RESULT_OK) {
            reloadOnResume = true;
        }
        // A RESULT_OK reply for request code 99 closes this screen.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            finish();
        }
    }

    // 重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_normal_rightBnt:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            // The group name and intro come from the launching intent and are null if the caller
            // did not supply them.
            case R.id.top_normal_rightTextBnt:
                String groupName = getIntent().getStringExtra(FriendContactActivity.extraGroupName);
                String groupIntro = getIntent().getStringExtra(FriendContactActivity.extraGroupIntro);
                contactPresenter.createGroup(groupName, groupIntro);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the RxBus subscriptions before the base teardown; both presenters are detached
        // after it.
        RxBusHelper.getInstance().unSubcribe();
        super.onDestroy();
        contactPresenter.detachView();
        sharePresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes without a new result do not
        // reload again.
        if (reloadOnResume) {
            reloadOnResume = false;
            contactPresenter.reload();
        }
        if (null != unreadMsgNumber) {
            if (IMHelper.getFriendApplyUNRead() > 0) {
                unreadMsgNumber.setVisibility(View.VISIBLE);
                unreadMsgNumber.setText(String.valueOf(IMHelper.getFriendApplyUNRead()));
            } else {
                unreadMsgNumber.setVisibility(View.GONE);
            }
        }
    }
}
