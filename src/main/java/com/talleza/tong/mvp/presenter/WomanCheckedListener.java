/*
 * Handles the female check box in the gender dialog. When checked, it unchecks the male box and
 * writes the female label into the profile's sex TextView. When unchecked, it re-checks the male
 * box, so one box stays selected.
 */
package com.talleza.tong.mvp.presenter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;

class WomanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox otherBox;
    final SexBodyViewListener bodyListener;

    WomanCheckedListener(SexBodyViewListener sexBodyViewListener, CheckBox man) {
        bodyListener = sexBodyViewListener;
        otherBox = man;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bodyListener.sexView.setText(buttonView.getText());
            // Unchecking the male box fires ManCheckedListener with false, which re-checks this
            // box; it is already checked, so the chain stops there.
            otherBox.setChecked(false);
            bodyListener.sexView.setText(BaseRequestPresenter.mContext.getString(R.string.kyc_sex_woman));
        } else {
            otherBox.setChecked(true);
        }
    }
}
