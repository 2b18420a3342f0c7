/*
 * Handles the male check box in the gender dialog. When checked, it unchecks the female box and
 * writes the male label into the profile's sex TextView. When unchecked, it re-checks the female
 * box, so one box stays selected.
 */
package com.talleza.tong.mvp.presenter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;

class ManCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox otherBox;
    final SexBodyViewListener bodyListener;

    ManCheckedListener(SexBodyViewListener sexBodyViewListener, CheckBox wman) {
        bodyListener = sexBodyViewListener;
        otherBox = wman;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bodyListener.sexView.setText(buttonView.getText());
            // Unchecking the female box fires WomanCheckedListener with false, which re-checks
            // this box; it is already checked, so no further event follows.
            otherBox.setChecked(false);
            bodyListener.sexView.setText(BaseRequestPresenter.mContext.getString(R.string.kyc_sex_man));
        } else {
            otherBox.setChecked(true);
        }
    }
}
