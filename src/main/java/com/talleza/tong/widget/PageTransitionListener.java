package com.talleza.tong.widget;

import android.support.v4.view.PagerAdapter;

/**
 * 适配器变化监听
 */

interface PageTransitionListener {
    /**
     * 适配器变化时回调
     *
     * @param oldAdapter 旧适配器
     * @param newAdapter 新适配器
     */
    void onPageChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
