/*
 * Lists QuotaBean entries from QuotaPresenter in a RecyclerView, with load-more turned off and a
 * title header above the rows. fetchData builds the list and adapter and starts reload. The
 * presenter answers through onDataLoaded for whole pages and through showQuota when one entry's
 * limit changes. Row child clicks go to QuotaItemChildClickListener, and showModifyDialog opens an
 * edit dialog whose body listener gets the item and its position.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.QuotaAdapter2;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.presenter.home.finance.QuotaPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.home.QuotaView;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class QuotaSettingActivity extends ListActivity<List<QuotaBean>> implements QuotaView {

    ArrayList<QuotaBean> quotaList;
    private View titleView2;
    DialogFragment modifyDialog;

    void showModifyDialog(QuotaBean item, int position) {
        QuotaEditBodyListener listener = new QuotaEditBodyListener(this, item, position);
        modifyDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_quota_modify, listener)
                .setGravity(Gravity.CENTER)
                .setWidth(1F)
                .show(getSupportFragmentManager());
    }

    @Override
    protected PagedPresenter<List<QuotaBean>> createPresenter() {
        return new QuotaPresenter(this);
    }

    @Override
    public void showQuota(QuotaBean quotaBean, int position) {
        finishLoading();
        // Updates the stored row in place. The position must be a valid index into quotaList, and
        // only limit_amount is copied: a result of 500 sets that row's limit to 500 before the
        // adapter redraws.
        QuotaBean model = quotaList.get(position);
        model.setLimit_amount(quotaBean.getLimit_amount());
        loadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        finishLoading();
        showToast(e.getMessage());
    }

    @Override
    protected void onDataLoaded(List<QuotaBean> data, int rule) {
        // Rule 1 acts as a fresh load, so an empty first page clears old rows and shows the empty
        // message. An empty later page only signals that nothing more is left.
        if (null == data || data.size() == 0) {
            if (rule != 1) {
                showNoMore();
            } else {
                if (null != quotaList) {
                    quotaList.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                showEmptyMessage("\u8fd8\u6ca1\u6709\u4fe1\u4efb\u7684\u8d44\u4ea7\u54e6");
            }
        } else {
            // With data, a rule-1 load replaces the rows and any other rule appends them;
            // pageIndex rises by one only for pages that carried data.
            if (rule == 1) {
                quotaList.clear();
            }
            pageIndex++;
            quotaList.addAll(data);
            loadMoreAdapter.addHeaderView(titleView2);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void fetchData() {
        // quotaList has to exist before createAdapter runs, since the adapter is built on that
        // list; recreating both here drops any earlier rows.
        quotaList = new ArrayList<>();
        loadMoreAdapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreAdapter);
        reload();

        loadMoreAdapter.setOnItemChildClickListener(new QuotaItemChildClickListener(this));
    }

    @Override
    public void showListError(Throwable e) {
        finishLoading();
        showToast(e.getMessage());
    }

    @Override
    protected void setupViews() {
        mImmersionBar.statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();

        showTitle("\u514d\u5bc6\u652f\u4ed8\u989d\u5ea6\u8bbe\u7f6e");

        // Inflated without a parent, so it can later be attached as the adapter's header in
        // onDataLoaded.
        titleView2 = getLayoutInflater().inflate(R.layout.activity_quota_setting_title, null, false);

        setLoadMoreEnabled(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new QuotaAdapter2(quotaList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quota_setting;
    }
}
