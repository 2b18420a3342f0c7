/*
 * Confirms the picked year: closes the dialog, stores it on the activity, updates the year label
 * and reloads records for that year.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.NumberPicker;

import com.talleza.tong.R;

class YearPickerSureClickListener implements View.OnClickListener {

    final YearPickerBodyListener parent;
    final NumberPicker picker;

    YearPickerSureClickListener(YearPickerBodyListener parent,NumberPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
        // The year is saved before the label and presenter calls so both use the new value.
        parent.activity.year = picker.getValue();
        parent.activity.recordsYear.setText(String.format(
                parent.activity.getString(R.string.d_year), parent.activity.year));
        // 切换年份
        parent.activity.presenter.switchTab(parent.activity.received, parent.activity.year);
    }
}
