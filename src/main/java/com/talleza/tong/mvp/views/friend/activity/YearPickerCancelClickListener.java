/*
 * Closes the year-picker dialog without changing the selected year, reaching the activity through
 * the body listener that built it.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class YearPickerCancelClickListener implements View.OnClickListener {
    final YearPickerBodyListener parent;

    YearPickerCancelClickListener(YearPickerBodyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
