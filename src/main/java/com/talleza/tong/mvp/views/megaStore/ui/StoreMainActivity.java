/*
 * Shows one store's page: a header with name, own-shop badge, fan count and follow state, above a
 * three-page pager of all products, filter areas and introduction. initViewRx finds the views and
 * fills tabViews in pager order, and initDataRx, which needs viewPager from it, builds the three
 * fragments, gives the store id to the presenter and starts the load. Loaded info comes back
 * through showInfo, fills the header and is pushed into the introduction fragment. Clicks pass
 * through guardClick, which drops repeats using a time stamp kept in ClickFilterHook and shared
 * with StoreMainAllFragment, before handleClick dispatches by view id.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.mvp.model.store.StoreBaseInfoBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreBaseInfoPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.StoreMainView;
import com.talleza.tong.mvp.views.megaStore.dialog.DrawerDialog;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import java.util.ArrayList;
import java.util.List;

/**
 * Store main page.
 * Displays store tab, product list, and introduction.
 */
public class StoreMainActivity extends CustomActivity implements View.OnClickListener, StoreMainView {
    private TextView tvAll;
    private TextView tvFilter;
    private View connectView;
    private TextView tvStatus;
    private TextView tvStoreName;
    private TextView tvFollowStatus;
    private TextView tvFansNum;
    private ViewPager viewPager;// Tab page
    private TextView tvIntroduce;
    /**
     * Tab labels in pager order: index 0 all, 1 filter, 2 introduction; selectTab indexes it by
     * page position.
     */
    private List<TextView> tabViews;
    /**
     * Store id from the launching intent, 0 when the extra is missing; also sent with follow
     * requests and to the search page.
     */
    private int storeId;
    /**
     * 1 means the user follows the store; any other value is shown as not followed. Sent unchanged
     * to saveStoreBaseInfo on a follow click.
     */
    private int followStatus;
    /**
     * Chat conversation id for the contact button; the button does nothing while this is null or
     * empty.
     */
    private String storeQq;

    private StoreMainAllFragment allFragment;// All products
    private StoreMainFilterFragment filterFragment;// Filter
    private StoreMainInfoFragment infoFragment;// Introduction

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_main;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new StoreBaseInfoPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // A missing extra yields 0, which is passed as is to the product and filter fragments and
        // to the presenter.
        storeId = getIntent().getIntExtra("store_id", 0);
        ArrayList fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", storeId);

        // Both list fragments receive the id through arguments under the same key, store_id, which
        // their requestData reads back.
        allFragment = StoreMainAllFragment.newInstance(bundle);
        filterFragment = StoreMainFilterFragment.newInstance(storeId);
        infoFragment = new StoreMainInfoFragment();

        // Insertion order fixes the page indices 0, 1 and 2 that onTabSelect and tabViews rely on.
        fragments.add(allFragment);
        fragments.add(filterFragment);
        fragments.add(infoFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page attached once created, so the fragments
        // keep their views and lists when the user swipes between them.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new StorePageChangeListener(this));

        ((StoreBaseInfoPresenter) mPresenter).setStoreId(storeId);
        // The store id was set on the presenter just before, so the load started here is for this
        // store; its result arrives in showInfo or showError.
        refreshData();
    }

    /**
     * Must run before initDataRx, which uses viewPager; tabViews is filled in the same order as
     * the pager pages.
     */
    @Override
    protected void initViewRx() {

        tvStatus = findViewById(R.id.tv_status);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvFollowStatus = findViewById(R.id.tv_follow_status);
        tvFansNum = findViewById(R.id.tv_fans_num);

        viewPager = findViewById(R.id.viewpager);

        tvAll = findViewById(R.id.tv_all);
        tvFilter = findViewById(R.id.tv_filter);

        connectView = findViewById(R.id.iv_connect);

        tvIntroduce = findViewById(R.id.tv_introduce);

        tabViews = new ArrayList<>();
        tabViews.add(tvAll);
        tabViews.add(tvFilter);
        tabViews.add(tvIntroduce);

    }

    /**
     * Any result that is not a StoreBaseInfoBean makes this cast throw ClassCastException.
     */
    @Override
    protected void showInfo(Object info) {
        StoreBaseInfoBean bean = (StoreBaseInfoBean) info;
        showStoreInfo(bean);
    }

    /**
     * A null bean leaves the header untouched. is_own_shop 1 shows the status badge, any other
     * value hides it; user_is_collected 1 selects the followed label. Also keeps followStatus and
     * storeQq for later clicks and forwards the bean to the introduction tab.
     */
    protected void showStoreInfo(StoreBaseInfoBean bean) {
        if (bean != null) {
            if (bean.getIs_own_shop() == 1) {
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            tvStoreName.setText(bean.getStore_name());
            tvFansNum.setText(getString(R.string.store_store_fans, bean.getFans()));
            followStatus = bean.getUser_is_collected();

            tvFollowStatus.setText(getString(followStatus == 1 ?
                    R.string.store_has_follow : R.string.store_follow));

            storeQq = bean.getStore_qq();

            //Set shop information
            infoFragment.showStoreInfo(bean);
        }
    }

    /**
     * Any failure reported by the presenter shows its message and closes the page.
     */
    @Override
    protected void showError(Throwable throwable) {
        showToast(throwable.getMessage());
        finish();
    }

    private void setTabSelected(TextView selectedView) {
        selectedView.setTextColor(getResources().getColor(R.color.store_theme_color));
    }

    private void setTabUnselected(TextView selectedView) {
        selectedView.setTextColor(getResources().getColor(R.color.text_color_tier_two));
    }

    /**
     * Package-level static way into the private selectTab, taking the activity explicitly; callers
     * pass a pager position from 0 to 2.
     */
    static void selectTabFor(StoreMainActivity activity, int position) {
        activity.selectTab(position);
    }

    /**
     * Recolors every tab as unselected, then the one at position; a position outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            setTabUnselected(tabViews.get(i));
        }
        setTabSelected(tabViews.get(position));
    }

    /**
     * The label changes at once from the new state, then the store data is reloaded so the header
     * is redrawn from the fresh result.
     */
    @Override
    public void onStatusChanged(int followStatus) {
        this.followStatus = followStatus;
        tvFollowStatus.setText(getString(followStatus == 1 ?
                R.string.store_has_follow : R.string.store_follow));
        // Refresh shop data
        refreshData();
    }

    /**
     * The label and followStatus stay as they were, so a retry sends the same state again.
     */
    @Override
    public void onStatusChangeFailed(Throwable t) {
        showToast(t.getMessage());
    }

    /**
     * Static description of onClick's execution, built once in initJoinPoints; onClick pairs it
     * with this and the clicked view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    /**
     * Every click goes through guardClick, which decides whether handleClick runs.
     */
    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        guardClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    static {
        // Runs at class load, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("StoreMainActivity.java", StoreMainActivity.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity", "android.view.View", "v", "", "void"), 187);
    }

    // Drops repeated clicks within the filter time; views tagged -100 are never filtered.
    private static final void guardClick(StoreMainActivity storeMainActivity, View v, org.aspectj.lang.JoinPoint joinPoint,
            ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Only the first argument, the clicked view, is looked at; its tag counts only when it is
        // an Integer, otherwise tag stays 0 and the click is filtered.
        Object[] args = proceedingJoinPoint.getArgs();
        int tag = 0;
        View clickedView;
        if (args.length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        Throwable error;
        // The -100 path neither checks nor updates the shared time stamp, so it does not delay
        // later filtered clicks.
        if (-100 == tag) {
            try {
                handleClick(storeMainActivity, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        } else {
            // sLastclick and FILTER_TIME are static in ClickFilterHook and also used by
            // StoreMainAllFragment, so a click here can suppress one there. If FILTER_TIME were
            // 500 ms, a click 300 ms after the last accepted one gives 300 < 500 and is dropped
            // without moving the stamp; one at 600 ms runs.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            // The stamp is written before handleClick, so a click whose handler throws still opens
            // a new filter window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                handleClick(storeMainActivity, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        }
        // Exceptions from handleClick are printed here and never reach the caller.
        error.printStackTrace();
    }

    /**
     * Dispatches by view id and ignores ids not listed; the join point argument is not used.
     */
    private static final void handleClick(StoreMainActivity storeMainActivity, View v, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent;
        switch (v.getId()) {
            // Sends followStatus as read at click time; the label itself changes only in
            // onStatusChanged.
            case R.id.tv_follow_status:
                ((StoreBaseInfoPresenter) storeMainActivity.mPresenter).saveStoreBaseInfo(storeMainActivity.storeId, storeMainActivity.followStatus);
                return;
            case R.id.iv_menu:
                Dialog dialog = new DrawerDialog(storeMainActivity);
                // The dialog is shown only while the activity is not finishing, since showing a
                // window for a finishing activity can fail.
                if (!storeMainActivity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            case R.id.iv_connect:
                // Without a conversation id no chat opens; otherwise chat type 1 is passed with
                // storeQq as the conversation.
                if (!TextUtils.isEmpty(storeMainActivity.storeQq)) {
                    intent = new Intent(storeMainActivity, ChatActivity.class);
                    intent.putExtra("extra_chat_convesation_id", storeMainActivity.storeQq);
                    intent.putExtra("extra_chat_type", 1);
                    storeMainActivity.startActivity(intent);
                    return;
                }
                return;
            // Hands the store id to StoreSearchActivity, which reads it back under the same key
            // with default 0.
            case R.id.et_search:
                intent = new Intent();

                intent.setClass(storeMainActivity, StoreSearchActivity.class);

                intent.putExtra("store_id", storeMainActivity.storeId);

                storeMainActivity.startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * Tab label click handler: ids map to pager pages 2, 1 and 0, matching the fragment order, and
     * other ids are ignored. It only moves the pager and does not recolor tabs itself.
     */
    public void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_introduce:
                viewPager.setCurrentItem(2);
                return;
            case R.id.tv_filter:
                viewPager.setCurrentItem(1);
                return;
            case R.id.tv_all:
                viewPager.setCurrentItem(0);
                return;
            default:
                return;
        }
    }
}
