package com.talleza.tong.widget;

import android.view.View;

/**
 * Public PageTransformer interface for custom swipe animations.
 * <p>
 * public PageTransformer接口自定义滑动动画。
 */
public interface PageTransformer {
    /**
     * 转换视图
     *
     * @param view     子视图
     * @param position 子视图相对于当前视图的位置
     */
    void transformPage(View view, float position);
}
