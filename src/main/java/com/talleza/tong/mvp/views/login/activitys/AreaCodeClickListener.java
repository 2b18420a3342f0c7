/*
 * Opens the area-code picker from the registration screen when its view is tapped, so the chosen
 * code can come back as an activity result.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.content.Intent;
import android.view.View;

class AreaCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    AreaCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AreaCodeActivity.class);
        // Android hands the picker's result back to the activity tagged with request code 999.
        activity.startActivityForResult(intent, 999);
    }
}
