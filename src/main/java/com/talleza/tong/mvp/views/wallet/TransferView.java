/*
 * List-data view contract that takes a title and hint plus an int direction.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface TransferView extends ListDataView {

    void showTransferInfo(String title, String hint);

    void setDirection(int transOaToOka);
}
