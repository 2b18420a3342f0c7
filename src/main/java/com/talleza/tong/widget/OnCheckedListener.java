package com.talleza.tong.widget;

/**
 * 选中状态切换监听器
 */
public interface OnCheckedListener {

    /**
     * is checked变化时回调
     *
     * @param isChecked 是否被选中
     */
    void onChecked(boolean isChecked);
}
