/*
 * View contract for showing an account asset bean or a message, plus list-data callbacks.
 */
package com.talleza.tong.mvp.views.home;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface AccountAssetView extends ListDataView {
    void showAccountAsset(AccountAssetBean accountAssetBean);
    void showMessage(String message);
}
