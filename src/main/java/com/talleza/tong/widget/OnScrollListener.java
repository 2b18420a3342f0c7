package com.talleza.tong.widget;

/**
 * 滚动监听器
 */
public interface OnScrollListener {

    /**
     * 拖动滚动更新
     *
     * @param x  当前x坐标
     * @param y  当前y坐标
     * @param oX 初始x坐标
     * @param oY 初始y坐标
     */
    void onScrollUpdate(int x, int y, int oX, int oY);

    /**
     * 滚动完成
     *
     * @param x  当前x坐标
     * @param y  当前y坐标
     * @param oX 初始x坐标
     * @param oY 初始y坐标
     */
    void onScrollFinish(int x, int y, int oX, int oY);
}
