package com.talleza.tong.widget;

import android.view.View;

/**
 * 需要处理滚动事件的 View Provider。
 */
public interface ScrollableViewProvider {

    /**
     * May return null; ScrollableHelper then treats the content as at top.
     */
    View getScrollableView();

}
