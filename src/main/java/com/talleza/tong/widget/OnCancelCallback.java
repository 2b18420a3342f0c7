package com.talleza.tong.widget;

/**
 * 搜索按钮取消监听器
 */
public interface OnCancelCallback {

    /**
     * 点击取消按钮回调
     */
    void onCancel();
}
