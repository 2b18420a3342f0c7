/*
 * Reports whether the scrollable child supplied by a ScrollableViewProvider is scrolled to its
 * top, and passes fling velocities on to it. The view is fetched from the provider on every call,
 * so it may change between calls. isAtTop picks one of four static checks by view type.
 */
package com.talleza.tong.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * 可能出现的滚动控件（RecyclerView|ScrollView|AbsListView），滚动事件的辅助类。
 * Helper class for view that contains scrollable subView(recyclerView|scrollView|absListView).
 */
public class ScrollableHelper {

    /**
     * Top here means a LinearLayoutManager (subclasses such as GridLayoutManager included) whose
     * first visible position is 0, or a RecyclerView with no children; any other layout manager
     * gives false. The first child's top offset is not tested, so a partly scrolled first item
     * still counts.
     */
    private static boolean isRecyclerAtTop(RecyclerView recyclerView) {
        if (null != recyclerView) {
            boolean ret = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstVisibleItem = recyclerView.getChildAt(0);
                if (null != firstVisibleItem) {
                    if (position == 0) {
                        ret = true;
                    }
                } else {
                    ret = true;
                }
            }
            return ret;
        }
        return false;
    }

    private static boolean isWebAtTop(WebView webView) {
        return null != webView && webView.getScrollY() <= 0;
    }

    /**
     * Top here means the first adapter item is visible with its top edge exactly at 0. A list with
     * no children also counts as top, while a top padding or a first item scrolled by 1 px gives
     * false.
     */
    private static boolean isAdapterAtTop(AdapterView absListView) {
        if (null != absListView) {
            boolean ret = false;
            int position = absListView.getFirstVisiblePosition();
            View firstVisibleItem = absListView.getChildAt(0);
            if (null != firstVisibleItem) {
                if (position == 0 && firstVisibleItem.getTop() == 0) {
                    ret = true;
                }
            } else {
                ret = true;
            }
            return ret;
        }
        return false;
    }

    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        return (null != scrollView && scrollView.getScrollY() <= 0);
    }

    /**
     * While this is null every call sees no view, so isAtTop returns true and fling2 does nothing.
     */
    private ScrollableViewProvider viewProvider;

    private View getScrollableView() {
        if (viewProvider == null) {
            return null;
        }

        return viewProvider.getScrollableView();
    }

    /**
     * On API 21 and above an AbsListView flings with velocityY. Below that it calls
     * smoothScrollBy, which reads startX as a distance in pixels and startY as a duration in
     * milliseconds. Other supported types fling vertically; null or any other type is ignored.
     */
    @SuppressLint("NewApi")
    public void fling2(int velocityY, int startX, int startY) {
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(startX, startY);
            }
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }

    public void setViewProvider(ScrollableViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * The AdapterView test runs first, so every list or grid takes that branch. A non-null view of
     * any other type throws IllegalStateException instead of returning false.
     */
    public boolean isAtTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof AdapterView) {
            return isAdapterAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebAtTop((WebView) scrollableView);
        } else {
            throw new IllegalStateException("scrollableView must be a newInstance of AdapterView|ScrollView|RecyclerView");
        }
    }
}
