/*
 * Shows four CrowdFragment pages in a ViewPager under a TabIndicator. initViewsAndListener sets
 * the title and sizes the tabs, then initData builds one fragment per title and wires the adapter
 * and indicator through setupTabs. initData then picks the starting page from the intent's
 * "status" extra and subscribes a CrowBuyMessageConsumer to RxCrowBuyMessage on RxBusHelper.
 * onDestroy unsubscribes. setupTabs first selects page 1, and the status choice that follows it in
 * initData overrides that.
 */
package com.talleza.tong.mvp.views.crowd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxCrowBuyMessage;
import com.talleza.utilslibrary.business.AppManager;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrowdActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.act_crowd_indicator)
    TabIndicator mIndicator;
    @BindView(R.id.act_crowd_viewpager)
    ViewPager mViewpager;

    /**
     * Pages in tab order; each fragment's index here equals the "crowdFragmentType" it is given.
     */
    List<Fragment> fragments;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViewsAndListener() {

        topNormalCenterName.setText(getResources().getString(R.string.frag_home_crowd_text18));

        //标签指示器的宽度
        DisplayMetrics dm = MeasureUtils.getDisplayMetrics(this);
        // A quarter of the screen width per tab, so the four tabs span the screen; a 1080 px wide
        // display gives 270 px per tab.
        int indicatorWidth = dm.widthPixels / 4;
        mIndicator.tabWidth(indicatorWidth);
    }

    @Override
    public void initDagger() {
        // Supplies this activity's injected dependencies from mActivityComponent.
        mActivityComponent.inject(this);
    }

    @Override
    public void loadData(int messageId, Object o) {

    }

    @Override
    public void loadMoreData(int messageId, Object o) {

    }

    @Override
    public void loadNoData(int messageId) {

    }

    @Override
    protected void initData() {

        // The order of these four titles fixes the tab order, and the loop below creates one
        // fragment per title.
        List<String> title = Arrays.asList(getResources().getString(R.string.frag_home_crowd_text10),
                getResources().getString(R.string.frag_home_crowd_text11)
                ,getResources().getString(R.string.frag_home_crowd_text12),
                getResources().getString(R.string.frag_home_crowd_text13));
        fragments = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            CrowdFragment crowdFragment = new CrowdFragment();
            Bundle bundle = new Bundle();
            // The page index, 0 to 3, tells each fragment which list it represents.
            bundle.putInt("crowdFragmentType", i);
            crowdFragment.setArguments(bundle);
            fragments.add(crowdFragment);
        }

        setupTabs(mIndicator, mViewpager, fragments, title);

        // With status 1 the first page opens and with status 3 the last page opens. Any other
        // value, including a missing extra that reads as 0, opens page 1.
        if (getIntent().getIntExtra("status", 0) == 1) {
            mViewpager.setCurrentItem(0);
        } else if (getIntent().getIntExtra("status", 0) == 3) {
            mViewpager.setCurrentItem(3);
        } else {
            mViewpager.setCurrentItem(1);
        }

        // The consumer is handed this activity, so the subscription must be cleared in onDestroy.
        RxBusHelper.getInstance().subscribe(this, RxCrowBuyMessage.class, new CrowBuyMessageConsumer(this));


    }


    private void setupTabs(TabIndicator indicator, ViewPager viewPager, List<Fragment> fragments, List<String> title) {

        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments, title));

        // Page switches driven by the indicator animate over 500 ms.
        indicator.setViewPagerSwitchSpeed(viewPager, 500);
        //设置切换时的监听
        indicator.setTabData(viewPager, title, new TabSelectListener(this,viewPager));
        // This default is overwritten by the status check that runs in initData after this call.
        viewPager.setCurrentItem(1);// 默认页

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initData, so the bus no longer holds a consumer that
        // refers to this destroyed activity.
        RxBusHelper.getInstance().unSubcribe();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent's extras. The current page is not
        // re-selected here.
        setIntent(intent);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {

        // Closes the screen through AppManager rather than calling finish() directly.
        AppManager.getInstance().finishCurrentActivity();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_crowd);

    }
}
