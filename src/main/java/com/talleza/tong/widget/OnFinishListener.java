package com.talleza.tong.widget;

/**
 * 全部完成回调
 */
public interface OnFinishListener {

    /**
     * 全部完成
     */
    void onFinish();
}
