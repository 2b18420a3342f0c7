package com.talleza.tong.mvp.views.home.activitys;

import android.os.Vibrator;
import android.support.v7.widget.fi;

/**
 * HomeTab调整顺序震动通知
 */
class HomeTabDragVibrateListener implements com.a.a.a.a.c.a_2 {

    final HomeTabEditActivity activity;
    final Vibrator vibrator;

    HomeTabDragVibrateListener(HomeTabEditActivity homeTabEditActivity, Vibrator vibrator) {
        this.activity = homeTabEditActivity;
        this.vibrator = vibrator;
    }

    /**
     * a vibrates for 100 ms and turns over-scroll drag off. b turns it back on, so the two calls
     * must pair.
     */
    @Override
    public void a(fi source, int to) {
        vibrator.vibrate(100);

        activity.recyclerView.setEnableOverScrollDrag(false);
    }

    @Override
    public void b(fi source, int to) {
        activity.recyclerView.setEnableOverScrollDrag(true);

    }

}
