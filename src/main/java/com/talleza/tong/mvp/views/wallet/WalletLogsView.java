/*
 * List-data view contract for wallet logs: receives a WalletLogsItemBean list, or an error with a
 * flag.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.util.List;

public interface WalletLogsView extends ListDataView {

    void showError(Throwable e, boolean is);

    void showLogs(List<WalletLogsItemBean> logs);
}
