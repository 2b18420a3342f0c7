/*
 * Chains MnemonicCardActivity's card animations by step. When a step-1 animation ends, it hides
 * hiddenView and starts step 3 on nextView. When step 3 ends, its view stays visible and
 * showImportedCard is called.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class MnemonicCardAnimationListener implements Animation.AnimationListener {
    final MnemonicCardActivity activity;
    final int step;
    final View hiddenView;
    final View nextView;

    MnemonicCardAnimationListener(MnemonicCardActivity activity, int step, View hiddenView, View nextView) {
        this.activity = activity;
        this.step = step;
        this.hiddenView = hiddenView;
        this.nextView = nextView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.e("TAG", "onAnimationEnd: "+step );
        // Step 3 skips the hide so the final card remains shown. Every other step, not only step
        // 1, hides hiddenView.
        if (step != 3) hiddenView.setVisibility(View.GONE);

        if (step == 1) {
            activity.playAnimation(3, nextView, null);
        } else if (step == 3) {
            activity.showImportedCard();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
