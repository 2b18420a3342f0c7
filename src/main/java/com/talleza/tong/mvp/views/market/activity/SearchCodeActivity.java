/*
 * Market search screen: initData reads the user's collect list from the intent and asks the
 * presenter to load markets. showSearchResults copies the markets into statusList, flags each one
 * that matches a collect entry, and hands the list with the search box to the presenter.
 * setResultVisible switches between the result and no-result labels.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.f.offer.SearchCodePresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.ArrayList;
import java.util.List;

public class SearchCodeActivity extends BaseAppActivity implements ListDataView {
    @BindView(R.id.search_code_recyclerview)
    RecyclerView codeList;
    @BindView(R.id.search_code_title_result)
    TextView resultLab;
    @BindView(R.id.search_code_title_no_result)
    TextView resultNoneLab;
    @BindView(R.id.search_view)
    View searchView;
    @BindView(R.id.search_content)
    EditText searchContent;
    SearchCodePresenter presenter;
    /**
     * Reused across calls: cleared and refilled in showSearchResults, so the presenter is handed
     * the same list object each time.
     */
    private ArrayList<MarketStatusBean> statusList;
    private ArrayList<CollectBean> collectList;//收藏列表

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search_code);
    }

    @OnClick({R.id.search_btn_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_btn_cancel://搜索取消
                finish();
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
        // May be null when the extra is absent; showSearchResults then flags nothing.
        collectList = (ArrayList<CollectBean>) getIntent().getSerializableExtra("CollectList");
        presenter.loadMarkets();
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
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        codeList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter.
        presenter.detachView();
    }

    public void showSearchResults(List<MarketStatusBean> items) {
        if (statusList == null) {
            statusList = new ArrayList<>();
        }
        statusList.clear();
        statusList.addAll(items);
        // A bean is flagged when both its base and counter asset codes equal those of some collect
        // entry; for example an entry with base A and counter B marks only the A/B market. Beans
        // without a match are left unchanged, so a flag already set stays.
        if (statusList.size() != 0) {
            for (MarketStatusBean statusBean : statusList) {
                if (collectList == null) {
                    // do nothing.
                } else {
                    for (CollectBean collectBean : collectList) {
                        // The collect entry's codes must be non-null, since equals is called on
                        // them.
                        if (collectBean.getBaseCode().equals(statusBean.getBaseAssetCode()) && collectBean.getCounterCode().equals(statusBean.getCounterAssetCode())) {
                            statusBean.setIsCollect(1);
                            break;
                        }
                    }
                }
            }
        }
        // Called even when the list is empty, so the presenter gets the no-result case too.
        presenter.setupList(codeList, searchContent, statusList);
    }

    public void setResultVisible(boolean visible) {
        resultLab.setVisibility(visible ? View.VISIBLE : View.GONE);
        resultNoneLab.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the search exit animation instead of the default closing transition.
        overridePendingTransition(R.anim.default_anim, R.anim.search_exit_anim);
    }
}
