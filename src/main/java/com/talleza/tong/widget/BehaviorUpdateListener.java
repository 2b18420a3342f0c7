/*
 * Shrinks the refresh offset on each animation frame to the remaining fraction of the behavior's
 * current refreshOffset field. It also sets the app bar's bottom to appBarBottom minus the elapsed
 * fraction of that field. Both values are read from the field again on every frame.
 */
package com.talleza.tong.widget;

import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;

class BehaviorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CoAliRefreshBehavior behavior;
    final AppBarLayout layout;

    BehaviorUpdateListener(CoAliRefreshBehavior behavior, AppBarLayout layout) {
        this.behavior = behavior;
        this.layout = layout;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        behavior.setRefreshOffset((int) (behavior.refreshOffset * (1 - animation.getAnimatedFraction())));
        layout.setBottom((int) (behavior.appBarBottom - behavior.refreshOffset * animation.getAnimatedFraction()));
    }
}
