/*
 * Shows the recharge or withdrawal record list, chosen by the intent extra "trans_type": 0 means
 * recharge and anything else means withdrawal. The presenter is told the record type in initData
 * and sends pages back. loadData replaces the list with the first page, loadMoreData appends later
 * pages, and loadNoData closes any pending refresh and load-more. Pull-to-refresh and load-more
 * are wired to listeners that receive this activity.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.ExternalRecordsPresenter;
import com.talleza.tong.mvp.views.wallet.PayAwareView;
import com.talleza.walletlib.adapter.ExternalRecordAdapter;
import com.talleza.walletlib.mvp.model.ExternalRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExternalHistoryActivity extends BaseAppActivity implements PayAwareView {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @BindView(R.id.rc_external_record)
    RecyclerView rcExternalRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    ExternalRecordsPresenter presenter;
    List<ExternalRecord> records = new ArrayList<>();
    private ExternalRecordAdapter adapter;
    /**
     * Stays 0 until initViewsAndListener reads the extra. initData passes it to the presenter, so
     * that read must come first or withdrawals are never requested.
     */
    int transType = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_external_history);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.setRecordType(transType);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();

        transType = getIntent().getIntExtra("trans_type", 0);
        topNormalCenterName.setText(transType == 0 ? R.string.code_recharge_records : R.string.code_withdrawal_records);

        // Recharge maps to adapter mode 1 and any other type maps to 2, the same test that picks
        // the title.
        adapter = new ExternalRecordAdapter(R.layout.row_external_record, records,
                transType != 0 ? 2 : 1);

        adapter.setOnItemChildClickListener(new ExternalHistoryItemClickListener(this));

        rcExternalRecord.setLayoutManager(new LinearLayoutManager(this));
        rcExternalRecord.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ExternalHistoryRefreshListener(this))
                .setOnLoadMoreListener(new ExternalHistoryLoadMoreListener(this));

    }

    @Override
    public void loadData(int type, Object data) {
        // Any delivered page, even an empty one, hides the empty layout; only loadNoData shows it.
        lyEmpty.setVisibility(View.GONE);
        rcExternalRecord.setVisibility(View.VISIBLE);

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // a full page of 20 means more records may follow
            refreshLayout.setEnableLoadMore(((ArrayList<ExternalRecord>) data).size() == 20);
        }

        try {
            // Clearing first makes a refresh start over from the newest page instead of adding to
            // old rows.
            records.clear();
            records.addAll((ArrayList<ExternalRecord>) data);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMoreData(int type, Object data) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // A null page disables load-more and adds nothing. For example, pages of 20, 20 and 7
            // keep load-more on after the first two and switch it off after the third.
            refreshLayout.setEnableLoadMore(data != null && ((ArrayList<ExternalRecord>) data).size() == 20);
        }

        if (data != null) {
            records.addAll((ArrayList<ExternalRecord>) data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadNoData(int type) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // The empty layout appears only when nothing is loaded, so a failed load-more keeps the
        // rows already shown.
        if (records == null || records.size() == 0) {
            lyEmpty.setVisibility(View.VISIBLE);
            rcExternalRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
