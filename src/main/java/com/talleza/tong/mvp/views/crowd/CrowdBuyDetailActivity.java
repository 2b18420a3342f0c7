/*
 * Shows the activity_crowd_buy_detail layout and binds its five detail TextViews and the
 * order_detail_cancel click with ButterKnife in onCreate. The remaining lifecycle and loading
 * hooks and the click handler have empty bodies, so the bound views keep whatever the layout
 * defines.
 */
package com.talleza.tong.mvp.views.crowd;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class CrowdBuyDetailActivity extends BaseAppActivity {

    @BindView(R.id.crowd_buy_detailTotal)
    TextView crowdBuyDetailTotal;
    @BindView(R.id.crowd_buy_detailAmount)
    TextView crowdBuyDetailAmount;
    @BindView(R.id.crowd_buy_detailPriceTotal)
    TextView crowdBuyDetailPriceTotal;
    @BindView(R.id.crowd_buy_detailButTime)
    TextView crowdBuyDetailButTime;
    @BindView(R.id.crowd_buy_detailShowFree)
    TextView crowdBuyDetailShowFree;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_crowd_buy_detail);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the window's decor view, so it must run after
        // super.onCreate. The annotated fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.order_detail_cancel)
    public void onViewClicked() {
    }
}
