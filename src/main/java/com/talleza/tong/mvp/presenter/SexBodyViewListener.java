/*
 * Fills the body of the gender dialog opened by UserCenterPresenter.setGender. It labels the two
 * check boxes and pre-checks the one matching the current text of the profile's sex TextView. It
 * then attaches ManCheckedListener and WomanCheckedListener, which keep the boxes exclusive and
 * write the chosen label back to that TextView.
 */
package com.talleza.tong.mvp.presenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class SexBodyViewListener implements OnCreateBodyViewListener {
    final TextView sexView;
    final UserCenterPresenter presenter;

    SexBodyViewListener(UserCenterPresenter presenter, TextView txtView_set_sex) {
        this.presenter = presenter;
        this.sexView = txtView_set_sex;
    }

    @Override
    public void onCreateBodyView(View view) {
        ((TextView) view.findViewById(R.id.dialog_setSexManText)).setText(BaseRequestPresenter.mContext.getString(R.string.kyc_sex_man));
        ((TextView) view.findViewById(R.id.dialog_setSexWManText)).setText(BaseRequestPresenter.mContext.getString(R.string.kyc_sex_woman));
        final CheckBox checkBox_setSex_man = view.findViewById(R.id.dialog_setSexMan);
        final CheckBox checkBox_setSex_wman = view.findViewById(R.id.dialog_setSexWMan);
        String sexText = sexView.getText().toString();
        // Any text other than the localized female label, including an empty one, pre-checks the
        // male box.
        if (presenter.activity.getString(R.string.kyc_sex_woman).equals(sexText)) {
            checkBox_setSex_wman.setChecked(true);
        } else {
            checkBox_setSex_man.setChecked(true);
        }

        // Listeners are attached after the initial setChecked, so pre-selecting does not trigger
        // them or rewrite the sex TextView.
        checkBox_setSex_man.setOnCheckedChangeListener(new ManCheckedListener(this, checkBox_setSex_wman));
        checkBox_setSex_wman.setOnCheckedChangeListener(new WomanCheckedListener(this, checkBox_setSex_man));
    }
}
