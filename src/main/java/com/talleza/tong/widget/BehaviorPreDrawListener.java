/*
 * Measures the behavior's refresh view just before it is first drawn. The listener removes itself
 * so this runs once, stores the height in both the static sRefreshHeight and the instance field,
 * and returns false to skip that frame.
 */
package com.talleza.tong.widget;

import android.view.ViewTreeObserver;

class BehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CoAliRefreshBehavior behavior;

    BehaviorPreDrawListener(CoAliRefreshBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean onPreDraw() {
        behavior.refreshView.getViewTreeObserver().removeOnPreDrawListener(this);
        CoAliRefreshBehavior.sRefreshHeight = behavior.getViewHeight(behavior.refreshView);
        behavior.refreshHeight = CoAliRefreshBehavior.sRefreshHeight;
        return false;
    }

}
