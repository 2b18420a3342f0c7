/*
 * Callback told which WecTestBean answer was just selected.
 */
package com.talleza.tong.adapter;

import com.talleza.walletlib.mvp.model.WecTestBean;

public interface WecTestAnswerListener {
    void onAnswerSelected(WecTestBean bean);
}
