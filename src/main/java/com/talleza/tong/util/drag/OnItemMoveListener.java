package com.talleza.tong.util.drag;

/**
 * 条目移动：由 fromPosition 拖到 toPosition
 */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
