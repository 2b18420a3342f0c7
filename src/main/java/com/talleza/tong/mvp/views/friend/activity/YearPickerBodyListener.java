/*
 * Builds the year-picker dialog body: wires cancel and confirm, giving confirm the picker to read,
 * and limits the picker to recent years, preselecting the activity's year.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.NumberPicker;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import java.util.Calendar;

class YearPickerBodyListener implements OnCreateBodyViewListener {
    final RedEnveRecordsActivity activity;

    YearPickerBodyListener(RedEnveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View v) {
        v.findViewById(R.id.dialog_pick_year_cancel).setOnClickListener(new YearPickerCancelClickListener(this));
        NumberPicker picker = v.findViewById(R.id.dialog_year_picker);
        v.findViewById(R.id.dialog_pick_year_sure).setOnClickListener(new YearPickerSureClickListener(this,picker));

        // Selectable range: the last five years up to the current one
        int maxValue = Calendar.getInstance().get(Calendar.YEAR);
        // For current year Y the range is Y-5 through Y inclusive, six selectable values.
        int minValue = maxValue - 5;
        picker.setMaxValue(maxValue);
        picker.setMinValue(minValue);

        picker.setValue(activity.year);
        // Wrapping is turned off so scrolling stops at the oldest and newest year instead of
        // cycling.
        picker.setWrapSelectorWheel(false);
    }
}
