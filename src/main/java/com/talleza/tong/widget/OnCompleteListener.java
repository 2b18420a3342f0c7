package com.talleza.tong.widget;

/**
 * 完成监听器
 */
public interface OnCompleteListener {

    /**
     * 完成
     */
    void onComplete();
}
