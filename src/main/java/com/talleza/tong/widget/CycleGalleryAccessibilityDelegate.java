/*
 * Describes the pager to accessibility services as one horizontal scroll container. Events and
 * node info get the pager's class name and a scrollable flag. Scroll events also get the item
 * count and the current index, and the forward and backward scroll actions move one item. The
 * scrollable flag comes from the adapter item count. The offered actions come from
 * canScrollHorizontally, so the two are worked out separately.
 */
package com.talleza.tong.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * 循环画廊辅助功能代表
 */

class CycleGalleryAccessibilityDelegate extends AccessibilityDelegateCompat {

    final CycleGalleryViewPager pager;

    CycleGalleryAccessibilityDelegate(CycleGalleryViewPager pager) {
        this.pager = pager;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(CycleGalleryViewPager.class.getName());
        final AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        recordCompat.setScrollable(hasMultiplePages());

        // Only events of type 4096 with an adapter set get the count. From and to index are both
        // the current item, so a single item is reported rather than a range.
        if (event.getEventType() == 4096
                && pager.adapter != null) {
            recordCompat.setItemCount(pager.adapter.getCount());
            recordCompat.setFromIndex(pager.currentItem);
            recordCompat.setToIndex(pager.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(CycleGalleryViewPager.class.getName());
        info.setScrollable(hasMultiplePages());
        // An action is offered only when the pager says it can scroll that way, with 1 meaning
        // forward and -1 backward. These are the same checks performAccessibilityAction makes
        // before acting.
        if (pager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Any action the superclass handles ends here with true. Only unhandled actions reach the
        // scroll cases.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        // Each scroll case returns false when the pager cannot move that way, so the action counts
        // as not performed. Any other action also gives false.
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (pager.canScrollHorizontally(1)) {
                    // Moves exactly one item from currentItem with no wrap here; it depends on the
                    // canScrollHorizontally check above.
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            }
            return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (pager.canScrollHorizontally(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True only for an adapter with two or more items. A null adapter, or 0 or 1 items, gives
     * false.
     */
    private boolean hasMultiplePages() {
        return pager.adapter != null && pager.adapter.getCount() > 1;
    }
}
