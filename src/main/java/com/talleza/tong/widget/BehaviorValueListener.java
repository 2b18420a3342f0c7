/*
 * Feeds an integer ValueAnimator into the behavior: each frame sets the refresh offset both
 * through setRefreshOffset and directly in the field. It then places the app bar's bottom at
 * appBarBottom minus that offset times the animated fraction. The animator must produce Integer
 * values, or the casts throw.
 */
package com.talleza.tong.widget;

import android.animation.ValueAnimator;

class BehaviorValueListener implements ValueAnimator.AnimatorUpdateListener {
    final CoAliRefreshBehavior behavior;

    BehaviorValueListener(CoAliRefreshBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        behavior.setRefreshOffset((Integer) animation.getAnimatedValue());
        behavior.refreshOffset = (Integer) animation.getAnimatedValue();
        behavior.appBarLayout.setBottom((int) (behavior.appBarBottom - behavior.refreshOffset *
                animation.getAnimatedFraction()));
    }
}
