/*
 * On click, shows the activity's progress indicator with an empty message, then asks quitPresenter
 * to quit the group identified by groupEntity's group code.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class JoinGroupClickListener implements View.OnClickListener {

    final JoinGroupActivity activity;

    JoinGroupClickListener(JoinGroupActivity activity) {
        this.activity = activity;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View v) {
        activity.showProgress("");
        activity.quitPresenter.quitGroup(activity.groupEntity.getGroup_code());
    }
}
