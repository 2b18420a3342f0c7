/*
 * Clears the activity's query field in place through its Editable, then passes the same field to
 * the activity's showHideImm, in that order.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class MemberEditClearClickListener implements View.OnClickListener {

    final MemberEditActivity activity;

    MemberEditClearClickListener(MemberEditActivity activity) {
        this.activity = activity;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View v) {
        activity.query.getText().clear();
        activity.showHideImm(activity.query);
    }
}
