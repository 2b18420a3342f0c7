/*
 * Handles the detail button of the activity popup. It stores the activity's id as
 * newest_activity_id for the current user, so ActivitySubscriber skips that activity from then on,
 * closes the dialog and opens ActivityRecomendActivity with the bean as extra_activity_bean.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.views.home.activitys.ActivityRecomendActivity;

/**
 * 查看活动详实监听器
 * Repeated clicks are filtered by ClickFilterHook.
 */
class DetailClickListener implements View.OnClickListener {

    final ActivityDialogBodyListener dialogListener;

    DetailClickListener(ActivityDialogBodyListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        String id = dialogListener.presenter.helper.getString("id", "");
        dialogListener.presenter.helper.putUserValue(id, "newest_activity_id", Integer.valueOf(dialogListener.bean.getId()));
        dialogListener.presenter.dialogFragment.dismiss();
        Intent intent = new Intent(dialogListener.presenter.activity, ActivityRecomendActivity.class);
        // This putExtra overload compiles only because ActivityBean is Parcelable or Serializable.
        intent.putExtra("extra_activity_bean", dialogListener.bean);
        dialogListener.presenter.activity.startActivity(intent);
    }
}
