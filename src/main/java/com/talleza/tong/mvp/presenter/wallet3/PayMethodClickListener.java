/*
 * Makes the pay-method rows act as a single-choice group: a tap checks the tapped row's box,
 * reports its PayMethodBean to the view and unchecks every other row.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.view.View;
import android.widget.CheckBox;

import com.talleza.tong.R;
import com.talleza.walletlib.mvp.model.PayMethodBean;

class PayMethodClickListener implements View.OnClickListener {
    final PayMethodsCallback callback;
    PayMethodClickListener(PayMethodsCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        Object object = view.getTag();
        // The tag is the PayMethodBean set by PayMethodsCallback. An untagged row selects nothing,
        // but the loop below still unchecks the other rows.
        if (object != null) {
            checkBox.setChecked(true);
            callback.presenter.view.selectPayMethod((PayMethodBean) object);
        }

        // For example, with three rows and a tap on the second, the second stays checked and the
        // first and third are unchecked.
        for (int j = 0; j < callback.layout.getChildCount(); j++) {
            View viewInLayout = callback.layout.getChildAt(j);
            CheckBox cb = viewInLayout.findViewById(R.id.checkBox);

            if (checkBox != cb) {
                cb.setChecked(false);
            }
        }
    }
}
