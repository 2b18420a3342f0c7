package com.talleza.tong.util.drag;

/**
 * 可拖动条目的 ViewHolder：拖动开始、结束时回调
 */
public interface OnDragVHListener {

    /**
     * 条目被选中，开始拖动
     */
    void onItemSelected();

    /**
     * 拖动结束
     */
    void onItemFinish();
}
