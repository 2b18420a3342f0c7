/*
 * Consumes one page of wallet bill logs for WalletLogsPresenter and merges it into the presenter's
 * shared logs list and adapter. Page 1 replaces the list and later pages append. The adapter is
 * created once, bound to the RecyclerView, then reused. An error carrying the no-data string
 * clears the list unless keepOnEmpty is set, in which case the current rows stay; any other error
 * is toasted.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.WalletBillLogsBean;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.util.List;

class BillLogsSubscriber extends ApiSubscriber {
    final WalletLogsPresenter presenter;
    final int page;
    final RecyclerView recyclerView;
    final String tradesType;
    /**
     * Comes from the isPre flag of loadBillLogs; when true, a no-data error keeps the rows already
     * shown.
     */
    final boolean keepOnEmpty;

    BillLogsSubscriber(WalletLogsPresenter presenterIn, int page, RecyclerView recyclerViewIn, String tradesTypeIn, boolean keepOnEmptyIn) {
        super();
        this.presenter = presenterIn;
        this.page = page;
        this.recyclerView = recyclerViewIn;
        this.tradesType = tradesTypeIn;
        this.keepOnEmpty = keepOnEmptyIn;
    }

    public void handleBillLogs(WalletBillLogsBean bean) {
        if (bean != null) {
            List<WalletLogsItemBean> beans = bean.getItem();
            presenter.view.showPageState(page);
            if (1 == page) {
                presenter.logs.clear();
            }

            if (beans != null) {
                presenter.logs.addAll(beans);
            }

            if (presenter.adapter == null) {
                presenter.adapter = new AssetListAdapter(R.layout.item_wallet_logs_info, presenter.logs, 2);
                this.recyclerView.setAdapter(presenter.adapter);
            } else {
                presenter.adapter.setData(presenter.logs);
            }

            // The empty state appears only for an empty first page. For example, page 2 returning
            // zero items with 20 rows already kept still goes to loadData and refreshes the list.
            if (1 == page && presenter.logs.size() == 0) {
                presenter.view.loadNoData(0);
            } else {
                presenter.view.loadData(3, null);
                presenter.adapter.notifyDataSetChanged();
            }

            // Only the first page of a request with trades type "bill" passes the whole bean to
            // showBillLogs.
            if ("bill".equals(tradesType) && page == 1) {
                presenter.view.showBillLogs(bean);
            }

        }
    }

    @Override
    public void onNext(Object billLogs) {
        handleBillLogs((WalletBillLogsBean) billLogs);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        String noDatas = presenter.activity.getString(R.string.base_text_data1);
        if (noDatas.equals(msg)) {
            if (!keepOnEmpty) {
                presenter.logs.clear();
                if (presenter.adapter != null) {
                    presenter.adapter.setData(presenter.logs);
                }

                presenter.view.loadNoData(0);
            }
        } else {
            presenter.view.showToast(e.getMessage());
        }

        presenter.view.showPageState(page);
    }
}
