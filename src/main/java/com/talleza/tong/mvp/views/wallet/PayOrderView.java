/*
 * Payment screen callbacks: getOrderInfo takes the total fee, order bean and order number, and
 * selectPayMethod takes the chosen method.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.talleza.walletlib.mvp.model.PayMethodBean;

public interface PayOrderView extends BaseView {
    void getOrderInfo(String total_fee,OrderBean bean,String orderNo);
    void selectPayMethod(PayMethodBean bean);
}
