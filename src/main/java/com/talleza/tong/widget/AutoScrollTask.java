/*
 * Runs on its Timer's thread and posts only an empty message, code 0, to pager.handler, so the
 * item change happens where that handler runs. It cancels itself once the pager has been
 * collected.
 */
package com.talleza.tong.widget;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

/**
 * 自动滚动任务
 * 作用：给Handler发消息，告诉它让循环视图加载下一个条目
 */

class AutoScrollTask extends TimerTask {

    private WeakReference<CycleGalleryViewPager> pagerRef;

    public AutoScrollTask(CycleGalleryViewPager pager) {
        pagerRef = new WeakReference<>(pager);
    }

    @Override
    public void run() {
        // 视图已被回收时取消定时任务
        CycleGalleryViewPager pager = pagerRef.get();
        if (pager != null) {// 条目视图不为空
            if (pager.isShown()) {// 视图对用户可见时才发送消息
                pager.handler.sendEmptyMessage(0);
            }
        } else {
            this.cancel();
        }
    }

}
