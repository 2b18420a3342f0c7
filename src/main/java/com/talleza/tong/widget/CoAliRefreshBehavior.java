/*
 * Makes the app bar stretch downward when content already at the top is pulled further, sliding a
 * refresh view down from above; releasing animates it back. On first layout the behavior records
 * the app bar and, if the coordinator's first child is another view, that view and the shared
 * sRefreshHeight. Each touch overscroll adds to dragDistance, from which refreshOffset is derived.
 * That offset sets the refresh view's translation and the bar's bottom. On stop, collapse marks
 * refreshing and starts a 300 ms animator whose listeners receive this behavior.
 */
package com.talleza.tong.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * AppBarLayout 的下拉效果：内容在顶部时继续下拉，AppBarLayout 向下拉长，露出其上方的刷新视图
 * （CoordinatorLayout 的第一个子视图）；松手后收回。
 */
public class CoAliRefreshBehavior extends AppBarLayout.Behavior {

    /**
     * This value is static, so every instance reads the value set at the time of its first layout,
     * and only once.
     */
    static int sRefreshHeight;

    AppBarLayout appBarLayout;
    View refreshView;
    int refreshHeight;
    int refreshOffset;
    int appBarBottom;
    int dragDistance;
    boolean refreshing;

    private int originalBottom = -1;

    public CoAliRefreshBehavior() {
    }

    public CoAliRefreshBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Setup runs once, for the first AppBarLayout laid out. A refresh view exists only when
        // the first child is not the app bar itself.
        if (appBarLayout == null) {
            appBarLayout = abl;
            View first = parent.getChildAt(0);
            if (first != abl) {
                refreshView = first;
                refreshHeight = sRefreshHeight;
                refreshView.getViewTreeObserver().addOnPreDrawListener(new BehaviorPreDrawListener(this));
            }
        }
        // Subtracting the current offset stores the unstretched bottom, even when a relayout
        // happens in the middle of a pull.
        originalBottom = abl.getBottom() - refreshOffset;
        return handled;
    }

    int getViewHeight(View view) {
        return view == null ? 0 : view.getHeight();
    }

    /**
     * 按下拉距离移动刷新视图（刷新视图从 -refreshHeight 移到 offset - refreshHeight）
     */
    void setRefreshOffset(int offset) {
        if (refreshView != null) {
            refreshView.setTranslationY(offset - refreshHeight);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // 内容已到顶仍向下拉（dyUnconsumed < 0）
        if (dyUnconsumed < 0 && !refreshing && refreshView != null && type == ViewCompat.TYPE_TOUCH) {
            dragDistance -= dyUnconsumed;
            // Half the finger distance is used, capped at twice the refresh height. With a height
            // of 100, a 150 px pull gives 75, and a 500 px pull is capped at 200.
            refreshOffset = Math.min(dragDistance / 2, refreshHeight * 2);
            setRefreshOffset(refreshOffset);
            // The bar is stretched by setting its bottom directly, without a relayout.
            child.setBottom(originalBottom + refreshOffset);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Nothing is done when nothing was pulled or a collapse is already running.
        if (refreshOffset <= 0 || refreshing) {
            return;
        }
        collapse(abl);
    }

    private void collapse(AppBarLayout abl) {
        refreshing = true;
        // The stretched bottom at release is stored as the animation's starting point. refreshing
        // blocks new pulls and new collapses while it is set.
        appBarBottom = abl.getBottom();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new BehaviorUpdateListener(this, abl));
        animator.addListener(new BehaviorAnimatorListener(this));
        animator.setDuration(300).start();
    }
}
