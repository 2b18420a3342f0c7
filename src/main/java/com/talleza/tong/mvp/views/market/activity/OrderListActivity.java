/*
 * Screen listing either current or historical orders, chosen by the extra_list_type intent extra.
 * Butter Knife binds its views, Dagger injects the presenter in initDagger, and initData hands the
 * RecyclerView and list type to the presenter. The MarketCollectView callbacks stop the refresh
 * animations, switch between the list and the empty text, and show a cancel-success toast.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.f.offer.OrderListPresenter;
import com.talleza.tong.mvp.views.market.MarketCollectView;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity extends BaseAppActivity implements MarketCollectView {
    /**
     * Set by Dagger in initDagger and given this view in initPresenter; it must be injected before
     * initData uses it.
     */
    OrderListPresenter presenter;
    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.history_order_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.history_order_emoty_view)
    TextView emptyView;
    /**
     * Either extra_current_orders or any other value, which is treated as the history list.
     */
    private String listType;
    private Toast toast;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_history_orders);
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                // The right-hand button is only made visible for current orders, so this branch
                // only fires on that list.
                presenter.showCancelAllDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void initDagger() {
        this.mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        listType = this.getIntent().getStringExtra("extra_list_type");
        // Example: extra_current_orders gives the current-trade title; null or any other value
        // gives the history title.
        topNormalCenterName.setText(this.getString("extra_current_orders".equals(listType) ? R.string.title_current_trade : R.string.title_history_offer));
        presenter.setup(recyclerView, listType);
        // Only the current-orders list gets the cancel-all button; otherwise it keeps its layout
        // visibility.
        if ("extra_current_orders".equals(listType)) {
            topRightBtn.setText(R.string.cancel_all_order);
            topRightBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(int typeId, Object object) {

    }

    @Override
    public void loadMoreData(int typeId, Object object) {

    }

    @Override
    public void loadNoData(int typeId) {

    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(false).fitsSystemWindows(true).init();
        // Pull to refresh and load more are both wired through listener classes that take this
        // activity.
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
        refreshLayout.setEnableRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * OrderDetailActivity comes back with RESULT_OK when it has cancelled the offer shown: the list
     * is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    public void refreshCollect() {
        // Cancels a toast still on screen so repeated cancellations don't stack toasts.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflated with no parent because the toast, not a view group, hosts it.
        View view = getLayoutInflater().inflate(R.layout.layout_offer_cancel_success, null, false);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void setCollectLoading(boolean loading) {
        // The flag is not read: both the refresh and the load-more animations are ended on every
        // call, and the null check covers calls arriving after unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setCollectEnabled(boolean emptyList) {
        // True shows the empty text and hides the list; false does the reverse.
        emptyView.setVisibility(emptyList ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(emptyList ? View.GONE : View.VISIBLE);
    }
}
