/*
 * Hosts the app's main screen: a four-tab bottom bar (home, news, social, mine) that creates each
 * tab's fragment on first use and switches tabs by hiding every fragment and then showing or
 * adding the chosen one in one transaction. Startup work in initData logs into IM, binds push, and
 * loads config, KYC, assets and notifications through MainPresenter and shared helpers. It also
 * subscribes to RxBus messages that drive the mine-tab red dot. Other screens call the public post
 * methods, which move to the UI thread, set a badge, rebuild the bar and reselect the current tab.
 * Back must be pressed twice within two seconds to exit, and MainActivityHandler clears the
 * pending flag. onDestroy releases the IM, push, presenter, RxBus and EventBus registrations made
 * at start.
 */
package com.talleza.tong.mvp.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.talleza.tong.R;
import com.talleza.tong.aliyun_push.PushHelper;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.KycPresenter;
import com.talleza.tong.mvp.presenter.MainPresenter;
import com.talleza.tong.mvp.views.friend.FriendFragment;
import com.talleza.tong.mvp.views.home.fragments.HomeFragment;
import com.talleza.tong.mvp.views.mine.activitys.FingerLockActivity;
import com.talleza.tong.mvp.views.mine.fragments.MineFragment;
import com.talleza.tong.mvp.views.news.views.NewsTabFragment;
import com.talleza.tong.mvp.views.wallet.TransferListView;
import com.talleza.tong.util.DialogProtocol;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxNotifyMessage;
import com.talleza.tong.util.user.UserInfoHelper;
import com.holiday.library.EventBusHelper;
import com.holiday.library.utils.DeviceInfoHelper;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * @ Description:首页入口类
 */

public class MainActivity extends BaseAppActivity implements TransferListView, BottomNavigationBar.OnTabSelectedListener, IUiListener {


    /**
     * Assigned by MainActivityMembersInjector through initDagger; initPresenter and initData both
     * need it to be set already.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.main_bottom_bar)
    BottomNavigationBar mBottomNavigationBar;

    /**
     * Each tab fragment stays null until its tab is first selected (home is created in
     * showHomeFragment); hideAllFragments skips null ones.
     */
    private HomeFragment homeFragment;
    private NewsTabFragment newsTabFragment;
    private FriendFragment friendFragment;
    private MineFragment mineFragment;

    /**
     * Set in showHomeFragment; onTabSelected opens every transaction from it, so tab switches
     * depend on the home fragment having been shown first.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    //IM immanager
    private IMHelper imHelper;

    //push manager
    private PushHelper pushHelper;
    private String channelId;

    //当前选中的标签
    private int selectedTab;
    //非0时显示我的红点
    private int currentTab = 0;

    /**
     * Red dots for the social tab (index 2) and the mine tab (index 3); both start hidden and stay
     * visible when their tab is selected.
     */
    private ShapeBadgeItem friendBadge;
    private ShapeBadgeItem mineBadge;

    /**
     * Checked and cleared in onResume so the unread count is reloaded once per time the flag is
     * set.
     */
    private boolean needsRefresh = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initDagger() {
        // Fills presenter through the activity component; the presenter calls in initPresenter and
        // initData depend on this having run.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        EventBusHelper.getInstance().register(this);
        presenter.loadStoreConfig();

        // Shared IM instance; onDestroy calls destory on this same reference, so it must be set
        // before the activity is destroyed.
        imHelper = IMHelper.getInstance(MainActivity.this);
        imHelper.loginServer(this);

        KycPresenter kycPresenter = new KycPresenter(MainActivity.this, new PreferenceHelper(MainActivity.this));
        kycPresenter.loadKycData();

        pushHelper = PushHelper.getInstance(MainActivity.this);
        pushHelper.bindAccount();

        presenter.checkUpdate();

        presenter.loadHomeData();

        presenter.loadStoreUrl();

        //注册
        RxBusHelper.getInstance().subscribe(this, RxNotifyMessage.class, message -> onNotifyMessage((RxNotifyMessage) message));

        //查询资产
        WalletHelper.getInstance(MainActivity.this).queryAssets();
        WalletHelper.getInstance(MainActivity.this).queryAllUserAssets();

        presenter.initRxBus();
        presenter.loadLatestNotify();

        UserInfoHelper userInfoHelper = UserInfoHelper.getInstance(MainActivity.this);
        userInfoHelper.updateUserInfo();

        // Asks for write-storage permission with request code 99, and only when it is not already
        // granted.
        requestStoragePermission();
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        channelId = DeviceInfoHelper.getChannelId();
        //初始化视图
        initViews();
    }

    //QQ 回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Tencent SDK with this activity as its IUiListener; the codes
        // checked below also go through handleResultData, whose outcome arrives in onComplete,
        // onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object o) {
        // A completed QQ operation is reported by posting 20005 to OperaController; cancel and
        // error do nothing.
        OperaController.getInstance().doPost(20005, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Support fragments are saved under this key; clearing it before super.onCreate stops old
        // tab fragments from being recreated, so the null fragment fields match an empty container
        // after recreation.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        super.onCreate(savedInstanceState);
        // Passing null makes handleIntentData read the launching intent, so a link that started
        // the activity is paid through the same path as onNewIntent; a missing fromLogin extra
        // then counts as 0 and runs the fingerprint check.
        handleIntentData(null);

        //是否来自登录
        if (getIntent().getIntExtra("fromLogin", 0) == 0) {
            //启动指纹登录
            startFingerLockIfNeeded();
        }

        // A missing extra defaults to 1; only 0 shows the account tip dialog, which closes itself
        // after three seconds.
        int accountStatus = getIntent().getIntExtra("accountStatus", 1);
        if (accountStatus == 0) {
            showAccountStatusDialog();
        }

        // The stored user id, with "-1" as the default, is read here only for logging.
        PreferenceHelper p = new PreferenceHelper(getApplicationContext());
        String userID = p.getString("id", "-1");
        Log.e("=========", "id=" + userID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tip-dialog dismissal so it cannot run against a destroyed activity.
        tipHandler.removeCallbacksAndMessages(null);

        imHelper.destory();

        pushHelper.release();


        presenter.detachView();
        RxBusHelper.getInstance().unSubcribe();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onError(UiError uiError) {

    }

    /**
     * Package-private so MainActivityHandler can clear it; true means one back press has been seen
     * within the last two seconds.
     */
    boolean exitPending = false;
    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new MainActivityHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: super is skipped, so the default back handling does not run from
        // this method, and any exception from the exit logic is only printed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                handleBackPress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //连按两次返回键退出
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), R.string.press_more_out, Toast.LENGTH_SHORT).show();
            // Message 0 reaches MainActivityHandler after 2000 ms and resets exitPending; a second
            // press before then exits through AppManager, while a press after it starts over with
            // the toast.
            exitHandler.sendEmptyMessageDelayed(0, 2000L);
        } else {
            AppManager.getInstance().exitApp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // -1 is the no-page default; other values below 4 select that tab, e.g. 2 switches to
        // social, and the true flag tells the bar to notify its listener so onTabSelected swaps
        // the fragment.
        int intentPage = intent.getIntExtra("extra_intent_page", -1);
        if (intentPage != -1 && intentPage < 4) {
            mBottomNavigationBar.selectTab(intentPage, true);
        }

        // afterLogin queries all user assets again, and then any link carried by the new intent is
        // processed.
        if (intent.getBooleanExtra("afterLogin", false)) {
            queryWalletAssets();
        }
        handleIntentData(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before loading so the reload runs once for each time it was set.
        if (needsRefresh) {
            needsRefresh = false;
            presenter.loadUnreadCount();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the find-friends dialog from outliving the visible activity;
        // showFindMoreFriendDialog builds a new one next time.
        if (findFriendDialog != null)
            findFriendDialog.dismiss();
    }

    //处理intent携带的链接
    private void handleIntentData(Intent intent) {
        if (intent == null)
            intent = getIntent();
        // Only intents that carry a data URI trigger payment; the URI's path and still-encoded
        // query are moved onto the app base URL, e.g. path /pay with query a=1 becomes base +
        // "/pay?a=1", and no query gives base + path.
        Uri uri = intent.getData();
        if (uri != null) {
            String query = uri.getEncodedQuery();
            String path = uri.getPath();
            String url = AppConstants.getBaseUrl(this) + path + (query != null ? "?" + query : "");
            presenter.payWithUrl(url);
        }
    }

    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Hides each tab fragment that exists within the given transaction; the caller then shows
        // or adds the target and commits.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }

        if (newsTabFragment != null) {
            fragmentTransaction.hide(newsTabFragment);
        }

        if (friendFragment != null) {
            fragmentTransaction.hide(friendFragment);
        }

        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    /*
     * 应用界面
     */
    private void initViews() {
        // The bar is built before the home fragment is added, and showHomeFragment also sets
        // fragmentManager for later tab switches.
        setupBottomNavigation();
        showHomeFragment();
    }

    private void setupBottomNavigation() {
        // Removing existing items first keeps a repeated setup from stacking duplicate tabs.
        mBottomNavigationBar.clearAll();
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mBottomNavigationBar.setBarBackgroundColor(R.color.white);
        mBottomNavigationBar.setTabSelectedListener(this);

        // 好友与我的标签上的红点
        friendBadge = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL).setShapeColor(R.color.red_one).setShapeColorResource(R.color.red_one)
                .setSizeInDp(this, 6, 6).setEdgeMarginInDp(this, 4).setSizeInPixels(25, 25).setEdgeMarginInPixels(0).setGravity(Gravity.TOP | Gravity.END)
                .setHideOnSelect(false).hide();

        mineBadge = new ShapeBadgeItem().setShape(ShapeBadgeItem.SHAPE_OVAL).setShapeColor(R.color.red_one).setShapeColorResource(R.color.red_one)
                .setSizeInDp(this, 6, 6).setEdgeMarginInDp(this, 4).setSizeInPixels(25, 25).setEdgeMarginInPixels(0).setGravity(Gravity.TOP | Gravity.END)
                .setHideOnSelect(false).hide();

        // This order fixes the indices used elsewhere: 0 home, 1 news, 2 social with friendBadge,
        // 3 mine with mineBadge; selectedTab chooses the tab highlighted after initialise.
        mBottomNavigationBar.addItem(
                new BottomNavigationItem(R.mipmap.home_bottom_bar, getString(R.string.act_main_homepage)).setActiveColorResource(R.color.tab_select_text).setInactiveIconResource(R.mipmap.home_bottom_bar_normal).setInActiveColorResource(R.color.color_gray_969999)
        ).addItem(
                new BottomNavigationItem(R.mipmap.home_bottom_shoping_normal, getString(R.string.act_main_news)).setActiveColorResource(R.color.tab_select_text).setInactiveIconResource(R.mipmap.home_bottom_shoping).setInActiveColorResource(R.color.color_gray_969999)
        ).addItem(
                new BottomNavigationItem(R.mipmap.home_bottom_friend, getString(R.string.social)).setActiveColorResource(R.color.tab_select_text).setInactiveIconResource(R.mipmap.home_bottom_friend_normal).setInActiveColorResource(R.color.color_gray_969999).setBadgeItem(friendBadge)
        ).addItem(
                new BottomNavigationItem(R.mipmap.mine_bottom_bar, getString(R.string.act_main_mine)).setActiveColorResource(R.color.tab_select_text).setInactiveIconResource(R.mipmap.mine_bottom_bar_normal).setInActiveColorResource(R.color.color_gray_969999).setBadgeItem(mineBadge)
        ).setFirstSelectedPosition(selectedTab).initialise();
        mBottomNavigationBar.initialise();
    }

    private void queryWalletAssets() {
        WalletHelper.getInstance(this).queryAllUserAssets();
    }

    /****
     * 开启指纹锁
     */
    private void startFingerLockIfNeeded() {
        // The per-user WALLET_LOGIN_TYPE is read under the stored id (default "0"); only value 1
        // opens FingerLockActivity on top of this screen.
        PreferenceHelper p = new PreferenceHelper(getApplicationContext());

        String id = p.getString("id", "0");
        int type = p.getUserInt(id, "WALLET_LOGIN_TYPE", 0);
        //指纹登陆
        if (type == 1) {
            startActivity(new Intent(this, FingerLockActivity.class));
        }
    }

    private void requestStoragePermission() {
        int rs = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //没有权限
        if (rs != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
        }
    }

    private void showHomeFragment() {
        // Adds the home fragment directly rather than through onTabSelected, so homeFragment is
        // already non-null when tab 0 is selected later and is only shown.
        homeFragment = new HomeFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_container, homeFragment);
        fragmentTransaction.commit();
    }

    private void refreshUnreadBadge() {
        // Pending friend applications or unread IM messages light the social dot; the friend
        // fragment, if it exists, also refreshes its own badge.
        boolean unread = IMHelper.getFriendApplyUNRead() > 0 || IMHelper.getIMMsgUNRead() > 0;
        if (friendFragment != null) {
            friendFragment.refreshFriendApplyBadge();
        }

        // Skipped once the activity is finishing. initialise rebuilds the bar so the badge change
        // appears, and the saved position is reselected so the user stays on the same tab.
        if (mBottomNavigationBar != null && !isFinishing()) {
            int postion = mBottomNavigationBar.getCurrentSelectedPosition();
            if (unread) {
                friendBadge.show();
            } else {
                friendBadge.hide();
            }

            mBottomNavigationBar.initialise();
            mBottomNavigationBar.selectTab(postion);
        }
    }

    private DialogFragment tipDialog;
    private final Handler tipHandler = new Handler();

    private void showAccountStatusDialog() {
        // Non-cancelable tip shown when accountStatus is 0; tipHandler closes it after 3000 ms.
        tipDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("前往我的--我的设置--安全设置设置登陆密码")
                .setMaxHeight(0.9f)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());

        tipHandler.postDelayed(() -> dismissTipDialog(), 3000);
    }

    private void dismissTipDialog() {
        // Allows state loss because the delayed call can fire after the activity has saved its
        // state.
        tipDialog.dismissAllowingStateLoss();
    }

    public void showProtocolDialog() {
        DialogProtocol dialogProtocol = new DialogProtocol(this, false);
        dialogProtocol.show();
    }

    @Override
    public void onTabSelected(int position) {
        //选中改变
        selectedTab = position;

        // selectedTab, set above, feeds setFirstSelectedPosition when the bar is set up. Each
        // switch uses a new transaction that hides every existing fragment and then shows the
        // target, or creates and adds it on first use, so at most one tab fragment is visible.
        fragmentTransaction = fragmentManager.beginTransaction();
        //先隐藏所有的
        hideAllFragments(fragmentTransaction);
        // A position outside 0 to 3 matches no case, so everything is hidden and nothing is shown.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.main_container, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (newsTabFragment == null) {
                    newsTabFragment = new NewsTabFragment();
                    fragmentTransaction.add(R.id.main_container, newsTabFragment);
                } else {
                    fragmentTransaction.show(newsTabFragment);
                }

                break;
            case 2:
                if (friendFragment == null) {
                    friendFragment = FriendFragment.newInstance();
                    fragmentTransaction.add(R.id.main_container, friendFragment);
                } else {
                    fragmentTransaction.show(friendFragment);
                }

                break;

            case 3:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    fragmentTransaction.add(R.id.main_container, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }

                break;
        }
        //提交
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Can be called from a background thread, because the badge change is posted to the UI thread.
     */
    public void postMineBadge(boolean pending) {
        runOnUiThread(() -> {
            setMineBadge(pending);
        });
    }

    //设置mine红点
    public void setCurrentTab(int currentTab) {
        // The value is passed to the mine fragment as its notify count and also drives the dot:
        // e.g. 3 updates the count to 3 and shows the mine dot, while 0 hides it.
        this.currentTab = currentTab;
        if (mineFragment != null) {
            mineFragment.updateNotifyCount(currentTab);
        }
        postMineBadge(currentTab != 0);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void setMineBadge(boolean pending) {
        // Uses the same rebuild-and-reselect pattern as refreshUnreadBadge and is skipped once the
        // activity is finishing.
        if (mBottomNavigationBar != null && !isFinishing()) {
            int postion = mBottomNavigationBar.getCurrentSelectedPosition();
            if (pending) {
                mineBadge.show();
            } else {
                mineBadge.hide();
            }

            mBottomNavigationBar.initialise();
            mBottomNavigationBar.selectTab(postion);
        }
    }

    public void postUnreadBadgeRefresh() {
        runOnUiThread(() -> refreshUnreadBadge());
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    private AlertDialog findFriendDialog;

    public void showFindMoreFriendDialog() {
        // Any earlier dialog is dismissed first so only one is held; the new one is shown only if
        // the activity is not finishing, but it is kept in either case for onStop.
        if (findFriendDialog != null) {
            findFriendDialog.dismiss();
            findFriendDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_find_more_friend);
        builder.setMessage(R.string.content_find_more_friend);
        builder.setNegativeButton(R.string.refuse_temp, (dialog, which) -> onRefuseFindFriend(dialog, which));
        builder.setPositiveButton(R.string.do_it, (dialog, which) -> onAgreeFindFriend(dialog, which));
        findFriendDialog = builder.create();
        if (!isFinishing())
            findFriendDialog.show();
    }

    private void onAgreeFindFriend(DialogInterface dialog, int which) {
        // Agree turns contact import on; refuse dismisses the dialog and turns it off.
        presenter.setContactImportEnabled(true);
    }

    private void onRefuseFindFriend(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.setContactImportEnabled(false);
    }

    private void onNotifyMessage(RxNotifyMessage message) throws Exception {
        // Delivered through the RxBus subscription made in initData: status 0 reloads the latest
        // notification, and any other status clears the mine count and dot through
        // setCurrentTab(0).
        if (message.getStaus() == 0) {
            presenter.loadLatestNotify();
        } else {
            setCurrentTab(0);
        }
    }


}
