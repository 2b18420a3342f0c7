package com.talleza.tong.widget;

/**
 * Information about a single page in CycleGalleryViewPager
 * 单个页类信息
 */

class PageItemInfo {
    //索引
    int position;
    /**
     * This is a plain mutable holder with package-visible fields and no behaviour.
     */
    boolean scrolling;
    Object object;
    float widthFactor;
    //位移因子
    float offset;
}
