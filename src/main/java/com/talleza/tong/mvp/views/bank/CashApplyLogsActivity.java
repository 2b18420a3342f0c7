/*
 * Shows the user's withdrawal request records, one page at a time. initData calls
 * requestCashApplyLogs, which sends the wallet id, the page size and the current page to
 * getWithdrawalRecords and passes the reply to CashLogsRequestCallback. Pull-to-refresh is turned
 * off, and the only way to request more is the load-more listener, which is given this activity.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CashLogsAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现申请记录
 */
public class CashApplyLogsActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.cashApplyLogs_empty)
    TextView emptyData;
    @BindView(R.id.cash_applyLogsList)
    RecyclerView cashApplyLogsList;

    @BindView(R.id.cashApplyLogsRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as "limit" on every request.
     */
    private int pageSize = 20;
    /**
     * Sent as "page". requestCashApplyLogs never changes it, so whatever moves to another page has
     * to update it before calling.
     */
    int page = 1;

    CashLogsAdapter adapter;
    List<Object> logs = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_cash_apply_logs);
    }

    /**
     * Nothing is injected here, and requests go through BaseRequestPresenter directly instead.
     */
    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        requestCashApplyLogs();
    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(R.string.payee_cash_text5);

        cashApplyLogsList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new CashApplyLogsLoadMoreListener(this));
    }

    @Override
    public void loadData(int tag, Object data) {
    }

    @Override
    public void loadMoreData(int tag, Object data) {
    }

    @Override
    public void loadNoData(int tag) {
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        AppManager.getInstance().finishCurrentActivity();
    }

    final void requestCashApplyLogs() {
        SharedPreferences preferences = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        // The user_id is the wallet id stored under "id", or "0" when it is absent. For the first
        // page the parameters are user_id, limit=20 and page=1.
        String walletId = preferences.getString("id", "0");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", walletId);
        params.put("limit", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getWithdrawalRecords(params), new CashLogsRequestCallback(this));
    }
}
