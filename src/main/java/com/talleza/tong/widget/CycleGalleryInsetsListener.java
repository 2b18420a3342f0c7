package com.talleza.tong.widget;

import android.graphics.Rect;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

/**
 * Collect inset data from children and make sure the actual views don't get inset.
 * 内边距监听，用于收集子元素内边距，使内边距不会在布局中显示
 */

class CycleGalleryInsetsListener implements OnApplyWindowInsetsListener {

    final CycleGalleryViewPager pager;
    private final Rect insetsRect;

    /**
     * One Rect is reused across calls, so applying insets allocates no new rectangle on each pass.
     */
    CycleGalleryInsetsListener(CycleGalleryViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    /**
     * Collect inset data from children and make sure the actual views don't get inset.
     * 收集所有子元素内边距，并使内边距不会在布局中显示
     * @param v 布局
     * @param originalInsets 内边距
     * @return 调整后的内边距
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        // First let the ViewPager itself try and use the insets
        // 先计算循环画廊自己使用的内边距
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (applied.isConsumed()) {// 已全部处理
            return applied;
        }

        final Rect res = insetsRect;
        res.left = applied.getSystemWindowInsetLeft();
        res.top = applied.getSystemWindowInsetTop();
        res.right = applied.getSystemWindowInsetRight();
        res.bottom = applied.getSystemWindowInsetBottom();

        final int count = pager.getChildCount();
        // Every child gets the same insets, and each edge keeps the smallest value any child
        // leaves, starting from the pager's own values. For example, if the pager leaves left 24
        // and two children leave 24 and 0, left becomes 0.
        for (int i = 0; i < count; i++) {// 遍历子元素
            // 获取子元素计算后的内边距
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);

            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }

        // Now return a new WindowInsets, using the consumed window insets
        // 返回新的内边距，使内边距不会在布局中显示
        return applied.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }

}
