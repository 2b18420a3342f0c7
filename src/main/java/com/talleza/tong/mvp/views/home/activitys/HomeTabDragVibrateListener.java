package com.talleza.tong.mvp.views.home.activitys;

import android.os.Vibrator;
import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * HomeTab调整顺序震动通知
 */
class HomeTabDragVibrateListener implements com.chad.library.adapter.base.listener.OnItemDragListener {

    final HomeTabEditActivity activity;
    final Vibrator vibrator;

    HomeTabDragVibrateListener(HomeTabEditActivity homeTabEditActivity, Vibrator vibrator) {
        this.activity = homeTabEditActivity;
        this.vibrator = vibrator;
    }

    /**
     * onItemDragStart vibrates for 100 ms and turns over-scroll drag off. onItemDragEnd turns it back on, so the two calls
     * must pair.
     */
    @Override
    public void onItemDragStart(ViewHolder source, int to) {
        vibrator.vibrate(100);

        activity.refreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    public void onItemDragEnd(ViewHolder source, int to) {
        activity.refreshLayout.setEnableOverScrollDrag(true);

    }

    @Override
    public void onItemDragMoving(ViewHolder source, int from, ViewHolder target, int to) {
    }

}
