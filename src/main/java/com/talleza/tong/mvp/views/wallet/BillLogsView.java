/*
 * View contract for bill logs: takes a page state and a WalletBillLogsBean to show.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.walletlib.mvp.model.WalletBillLogsBean;

public interface BillLogsView extends ListDataView {
    void showPageState(int state);

    void showBillLogs(WalletBillLogsBean logs);
}
