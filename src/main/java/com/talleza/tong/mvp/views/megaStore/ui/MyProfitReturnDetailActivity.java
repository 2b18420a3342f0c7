/*
 * Lists the profit records of one asset, filterable by a record type chosen from a drop-down. At
 * start the presenter is asked for the type list and for page 0 of type "0". Both replies come
 * back through loadData: tag 0 builds the type popup and tag 1 fills the records. pageIndex and
 * typeCode are shared by refresh, load-more and type selection, and loadData reads pageIndex when
 * a reply arrives to decide whether to replace or append. The type button does nothing until the
 * type list has arrived.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.ProfitListAdapter;
import com.talleza.tong.adapter.ProfitTypeAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.tong.mvp.model.store.ProfitTypeBean;
import com.talleza.tong.mvp.presenter.stroes.impl.ProfitReturnDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */

public class MyProfitReturnDetailActivity extends BaseAppActivity{

    @BindView(R.id.title_bar_group)
    LinearLayout mTitleBarGroup;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_profitDetail_type)
    TextView tvType;
    @BindView(R.id.rv_profitDetail)
    RecyclerView rvEarning;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Null until tag 0 data arrives. showTypePopup relies on that to ignore early taps.
     */
    private PopupWindow typePopup;
    /**
     * Record type sent with every request. It is updated when a type is picked.
     */
    private String typeCode = "0";
    /**
     * Zero-based page. loadData reads it when a reply arrives, so it must still match the request
     * that reply answers.
     */
    private int pageIndex = 0;
    private List<ProfitTypeBean> typeList;
    private List<ProfitListBean> profitList;
    private ProfitTypeAdapter typeAdapter;
    private ProfitListAdapter earningAdapter;
    private ProfitReturnDetailPresenter presenter;
    private String assetCode;

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
        presenter = new ProfitReturnDetailPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mTvTitle.setText("收益明细");
        mTitleBarGroup.setBackgroundColor(getResources().getColor(R.color.white));

        // Set under this key by MyProfitActivity.
        assetCode = getIntent().getStringExtra("assetCode");

        typeList = new ArrayList<>();
        typeAdapter = new ProfitTypeAdapter(typeList);
        profitList = new ArrayList<>();
        earningAdapter = new ProfitListAdapter(profitList);
        rvEarning.setLayoutManager(new LinearLayoutManager(this));
        rvEarning.setAdapter(earningAdapter);

        // Two independent requests. Their replies are told apart by tag, not by arrival order.
        presenter.loadReturnDetail();
        presenter.loadProfitRecords(typeCode,pageIndex,assetCode);
        setupRefreshListeners();
        tvType.setOnClickListener(this::showTypePopup);
    }

    private void setupRefreshListeners() {
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_profit_return_detail);
    }

    private void showTypePopup(View v) {
        // Ignores taps until showTypes has built the popup.
        if (typePopup == null) {
            return;
        }
        typePopup.showAsDropDown(tvType, 0, 0);
    }

    private void showTypes(List<ProfitTypeBean> typeBeen) {

        View contentViewPop = LayoutInflater.from(this).inflate(R.layout.item_simple_list,null);
        // The popup is as wide as the type button, measured when the type list arrives.
        typePopup = new PopupWindow(contentViewPop, tvType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        typePopup.setContentView(contentViewPop);
        // A fully transparent background drawable is set.
        typePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        typePopup.setOutsideTouchable(false);
        typePopup.setFocusable(true);

        RecyclerView rvBrand = contentViewPop.findViewById(R.id.rv_simple);
        rvBrand.setLayoutManager(new LinearLayoutManager(this));

        // The type list is replaced only if pageIndex is 0 at that moment. Otherwise the new types
        // are appended.
        if(pageIndex == 0){
            typeList.clear();
        }
        if(typeBeen.size() != 0){
            typeList.addAll(typeBeen);
            typeAdapter.notifyDataSetChanged();
        }
        rvBrand.setAdapter(typeAdapter);

        // selecting a type reloads the records from the first page
        typeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The request takes the picked type directly, and typeCode is updated afterwards for
            // later refreshes and pages.
            pageIndex =0;
            presenter.loadProfitRecords(typeList.get(position).getType(),pageIndex,assetCode);
            typeCode = typeList.get(position).getType();
            tvType.setText(typeList.get(position).getName());
            typePopup.dismiss();
        });
    }

    /**
     * Does not stop the spinner itself. loadData's finishRefresh(500) ends it when the reply
     * arrives.
     */
    private void onRefresh(RefreshLayout layout) {
        pageIndex = 0;
        presenter.loadProfitRecords(typeCode,pageIndex,assetCode);
    }

    /**
     * Advances before requesting, for example from page 0 to page 1.
     */
    private void onLoadMore(RefreshLayout layout) {
        pageIndex ++;
        presenter.loadProfitRecords(typeCode, pageIndex,assetCode);
    }

    @Override
    public void loadData(int tag, Object data) {
        // Tag 0 carries the type list and tag 1 a page of records. Other tags are ignored.
        switch (tag){
            case 0:
                showTypes((List<ProfitTypeBean>) data);
                break;
            case 1:
                List<ProfitListBean> items = (List<ProfitListBean>) data;
                // Both indicators are finished after 500 ms whichever gesture started the request.
                mRefreshLayout.finishRefresh(500);
                mRefreshLayout.finishLoadMore(500);
                // Only first-page results scroll back to the top; load-more pages keep the position.
                if(pageIndex == 0){
                    rvEarning.smoothScrollToPosition(0);
                }
                // A first-page reply replaces the rows and re-enables load-more.
                if(pageIndex == 0){
                    profitList.clear();
                    mRefreshLayout.setNoMoreData(false);
                }
                // An empty reply still notifies the adapter, because the list may have just been
                // cleared, and then stops load-more. For example, a refresh returning 0 items
                // leaves an empty list.
                if(items.size() == 0) {
                    earningAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    profitList.addAll(items);
                    earningAdapter.notifyDataSetChanged();
                    // Fewer than 20 items marks the last page. For example, 12 items on page 2 end
                    // load-more. Exactly 20 allows one more request, which may return 0.
                    if(items.size() < 20) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                break;
        }
    }

    @Override
    public void loadMoreData(int tag, Object data) {

    }

    @Override
    public void loadNoData(int tag) {

    }
}
