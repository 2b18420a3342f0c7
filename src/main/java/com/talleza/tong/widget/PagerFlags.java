/*
 * Holds two mutable flags, changing and locked, both false on creation, together with the pager
 * they belong to.
 */
package com.talleza.tong.widget;

/**
 * 页面状态标识类
 */

class PagerFlags {

    final CycleGalleryViewPager pager;

    public boolean changing;
    public boolean locked;

    PagerFlags(CycleGalleryViewPager pager) {
        this.pager = pager;
        changing = false;
        locked = false;
    }

}
