/*
 * View contract that receives a payment QR bean or an error throwable.
 */
package com.talleza.tong.mvp.views.home;

import com.talleza.tong.mvp.model.home.FKQrBean;
import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface FKQrView extends ListDataView {
    void showFKQr(FKQrBean qrBean);
    void showError(Throwable throwable);
}
