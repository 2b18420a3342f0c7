/*
 * Shows the error screen for a goods detail page. It hosts a RecommendFragment in R.id.container
 * and lets the user pull up for more through a SmartRefreshLayout whose pull-down refresh is off.
 * It also offers a way back to ShopMainActivity. The load-more and load-finish listeners both
 * receive this activity, which ties the refresh layout to the fragment's loading. The resumed flag
 * makes the slide transition play only on resumes after the first.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 宝贝详情页错误页
 */
public class GoodsDetailErrActivity extends CustomActivity {

    /**
     * False until the first onResume has run; onCreate resets it so the opening transition set
     * there is not replaced on that first resume.
     */
    private boolean resumed;
SmartRefreshLayout refreshLayout;
RecommendFragment recommendFragment;

    public GoodsDetailErrActivity() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_detail_main_err;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void showInfo(Object o) {

    }

    @Override
    protected void initDataRx() {

    }

    @Override
    protected void initViewRx() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new GoodsDetailErrLoadMoreListener(this));
        recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", -1);
        recommendFragment.setArguments(bundle);
        recommendFragment.setListener(new GoodsDetailErrLoadFinishListener(this));

        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved, at the cost of the transaction possibly being lost when the state is
        // restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, recommendFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void showError(Throwable e) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = false;
        overridePendingTransition(R.anim.default_anim, android.R.anim.fade_out);
    }

    // 返回商城主页
    public void backToMain(View v) {
        Intent intent = new Intent(GoodsDetailErrActivity.this, ShopMainActivity.class);
        startActivity(intent);
        // Finishing removes this error page, so pressing back from the store home does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume so the enter animation from onCreate plays; later resumes,
        // such as coming back from another screen, slide instead.
        if (resumed) {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        }
        resumed = true;
    }
}
