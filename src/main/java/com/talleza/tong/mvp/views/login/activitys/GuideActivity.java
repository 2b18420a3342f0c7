/*
 * First-run guide that builds one page item per image from three parallel resource arrays. It
 * hands the items, the indicator and the start button to the view pager and binds each page
 * through a helper. Pressing the start button records in shared preferences that the guide was
 * seen and opens LoginActivity. It then finishes this screen through AppManager, whose stack the
 * screen joined when its content view was set.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.GuideBean;
import com.talleza.utilslibrary.business.AppManager;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：引导
 */

public class GuideActivity extends BaseAppActivity {

    @BindView(R.id.viewPager_guide)
    GlideViewPager viewPager;
    @BindView(R.id.indicator_guide)
    ZoomIndicator indicator;
    @BindView(R.id.btn_guide_start)
    Button btnStart;

    // 图片封装为一个数组
    private static final int[] guideImages = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    /**
     * Titles and contents are read by index in the image loop, so each must have at least as many
     * entries as guideImages.
     */
    private static final int[] guideTitles = {R.string.guide_2, R.string.guide_3, R.string.guide_4};
    private static final int[] guideContents = {R.string.guide_content2, R.string.guide_content3, R.string.guide_content4};

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_guide);
        // 将此Activity添加到堆栈中
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    protected void initData() {
        List<GuideBean> items = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++)
            items.add(new GuideBean(guideImages[i], getString(guideTitles[i]), getString(guideContents[i])));

        // The start button goes to the pager as its open view and the indicator as its indicator;
        // the library decides when and how they are shown.
        PageBean pageBean = new PageBean.Builder<GuideBean>()
                .data(items)
                .indicator(indicator)
                .openView(btnStart)
                .builder();

        btnStart.setOnSystemUiVisibilityChangeListener(
                new GuideSystemUiListener(this));

        viewPager.setPageListener(pageBean, R.layout.item_guide_image,
                new GuidePageItemBinder(this));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadData(int requestTag, Object data) {

    }

    @Override
    public void loadMoreData(int requestTag, Object data) {

    }

    @Override
    public void loadNoData(int requestTag) {

    }

    /**
     * 当用btn点击时回调的事件
     */
    @OnClick(R.id.btn_guide_start)
    public void onViewClicked() {
        // 设置已经引导
        setGuided();
        goLogin();
    }

    /**
     * 设置已经引导过了
     */
    private void setGuided() {
        // Writes false under the key "frist_login", spelled as it stands, in the private
        // "walletSetting" file; apply saves it asynchronously.
        SharedPreferences preferences = getSharedPreferences(
                "walletSetting", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("frist_login", false).apply();
    }

    private void goLogin() {
        // 跳转登录界面
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        // Login is started before this screen is finished, so the guide leaves the back stack once
        // login opens.
        AppManager.getInstance().finishCurrentActivity();
    }
}
