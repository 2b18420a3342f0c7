/*
 * Receives one page of withdrawal logs and merges it into CashApplyLogsActivity's list. onNext
 * casts the result and hands it to onLogsLoaded, which stops the load-more footer, appends the
 * items to the shared logs list, creates or refreshes the adapter, and wires row taps to the
 * detail screen. onError stops the footer and shows the throwable's message as a toast.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CashLogsAdapter;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;
import com.talleza.tong.mvp.model.bank.CashLogsMainBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

/**
 * 获取提现记录的回调方法
 */
class CashLogsRequestCallback extends ApiSubscriber {
    final CashApplyLogsActivity activity;

    CashLogsRequestCallback(CashApplyLogsActivity activity) {
        this.activity = activity;
    }

    public void onLogsLoaded(CashLogsMainBean cashLogsMainBean) {
        // This runs first so the footer stops loading whether or not the page carries data.
        activity.refreshLayout.finishLoadMore();
        if (cashLogsMainBean != null) {
            List<CashLogsItemBean> items = cashLogsMainBean.getItems();
            // A null item list shows a toast and returns, leaving the empty view and the adapter
            // as they were. An empty list still hides the empty view.
            if (items == null) {
                activity.showToast(activity.getString(R.string.base_text_data1));
                return;
            }
            activity.emptyData.setVisibility(View.GONE);

            // Items accumulate across pages: two pages of 10 rows leave logs holding 20.
            activity.logs.addAll(items);
            // The first page builds the adapter over activity.logs, and later pages hand that same
            // list to setNewData.
            if (activity.adapter == null) {
                activity.adapter = new CashLogsAdapter(R.layout.item_cash_apply_logs, activity.logs, 0);
                activity.cashApplyLogsList.setAdapter(activity.adapter);
            } else {
                activity.adapter.setNewData(activity.logs);
            }
        }

        //设置点击事件
        if (activity.adapter != null) {
            // This is set again on every load, replacing the previous listener with one bound to
            // this callback.
            activity.adapter.setOnItemClickListener(new CashLogsItemClickListener(this));
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.refreshLayout.finishLoadMore();
        activity.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object logsMainBean) {
        onLogsLoaded(((CashLogsMainBean) logsMainBean));
    }
}
