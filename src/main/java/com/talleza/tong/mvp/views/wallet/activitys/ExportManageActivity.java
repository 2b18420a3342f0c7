/*
 * Hosts one ExportManageFragment in a ViewPager, with the title and fragment arguments chosen by
 * an int extra. initData reads the type; for types 1 and 2 it sets the title, hides the tab
 * indicator and builds the fragment. Type 1 also forwards a mnemonic string. setupPager then gives
 * the pager an adapter over that fragment list. A path chosen in ChooseFileActivity comes back
 * through onActivityResult and is passed to the fragment.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.views.wallet.fragment.ExportManageFragment;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.tong.util.filedirchoose.ChooseFileActivity;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class ExportManageActivity extends BaseAppActivity {
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.frag_export_indicator)
    TabIndicator fragMarketIndicator;
    @BindView(R.id.frag_market_viewpager)
    ViewPager fragMarketViewpager;
    private ExportManageFragment exportFragment;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_export_manage);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is absent. Any value other than 1 or 2 leaves the fragment
        // list empty and creates no fragment.
        int type = getIntent().getIntExtra("goExportManageActivity", 1);
        String goCreateWalletMnemonic = getIntent().getStringExtra("goCreateWalletMnemonic");
        List<Fragment> fragments = new ArrayList<>();
        switch (type){
            case 1:
                topNormalCenterName.setText(getResources().getString(R.string.wallet_manage_bnt2));
                //不做切换
                fragMarketIndicator.setVisibility(View.GONE);
                // The fragment reads its mode from ExportManageFragment_type; only type 1 also
                // gets the mnemonic string.
                Bundle bundle = new Bundle();
                bundle.putInt("ExportManageFragment_type",type);
                bundle.putString("goCreateWalletMnemonic",goCreateWalletMnemonic);
                exportFragment = new ExportManageFragment();
                exportFragment.setArguments(bundle);
                fragments.add(exportFragment);
                break;
            case 2:
                topNormalCenterName.setText(getResources().getString(R.string.wallet_manage_bnt3));
                //不做切换
                fragMarketIndicator.setVisibility(View.GONE);
                exportFragment = new ExportManageFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("ExportManageFragment_type",type);
                exportFragment.setArguments(bundle1);
                fragments.add(exportFragment);
                break;
        }
        // No titles are passed; in both handled cases the indicator is hidden anyway.
        List<String> titles = null;
        //设置切换
        setupPager(fragMarketIndicator, fragMarketViewpager, fragments, titles);
    }

    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {
        // The screen closes through AppManager rather than a direct finish call.
        AppManager.getInstance().finishCurrentActivity();
    }

    private void setupPager(TabIndicator tabIndicator, ViewPager vpContent, List<Fragment> fragments, List<String> titles) {
        // The adapter uses the activity's fragment manager and the same titles list that is given
        // to the indicator below.
        vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        //设置页面切换时间
        tabIndicator.setViewPagerSwitchSpeed(vpContent, 500);
        //设置文字 viewpager
        tabIndicator.setTabData(vpContent, titles, new ExportManageTabClickListener(this, vpContent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here. Only ChooseFileActivity.RESULTCODE is handled, and just the first
        // returned path goes to the fragment.
        if (resultCode == ChooseFileActivity.RESULTCODE) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("SELECTPATH");
            //            SELECTPATH  activity回传的字段
            String path = images.get(0);
            // exportFragment is the instance built in initData.
            exportFragment.onDirectoryChosen(path);
        }
    }

    @Override
    public void loadData(int TYPE, Object data) {
    }

    @Override
    public void loadMoreData(int TYPE, Object data) {

    }

    @Override
    public void loadNoData(int TYPE) {

    }
}
