/*
 * Basic view contract that receives a TransTransBean as the transfer result.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.tong.mvp.model.wallet.TransTransBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

public interface TransTransView extends BaseView {
    void showTransResult(TransTransBean transTransBean);
}
