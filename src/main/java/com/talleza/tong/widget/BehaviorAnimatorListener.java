/*
 * Returns a CoAliRefreshBehavior to rest when its animation ends by clearing the refreshing flag
 * and zeroing the refresh offset and drag distance. Start, cancel and repeat do nothing, so a
 * cancelled animation leaves that state unchanged.
 */
package com.talleza.tong.widget;

import android.animation.Animator;

class BehaviorAnimatorListener implements Animator.AnimatorListener {
    final CoAliRefreshBehavior behavior;

    BehaviorAnimatorListener(CoAliRefreshBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.refreshing = false;
        behavior.refreshOffset = 0;
        behavior.dragDistance = 0;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
