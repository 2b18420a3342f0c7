/*
 * Wires the buttons of the phone-code dialog body once the dialog library creates its view: cancel
 * gets a DismissDialogClickListener and send gets a BindPhoneClickListener. Both keep a reference
 * to this object, which is how they reach the BindPhoneActivity.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.EditText;

import com.talleza.tong.R;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class PhoneCodeDialogBodyListener implements OnCreateBodyViewListener {
        final BindPhoneActivity activity;
        final String title;
        final String message;
        final String hint;

        PhoneCodeDialogBodyListener(BindPhoneActivity activity, String title, String message, String hint) {
            this.activity = activity;
            this.title = title;
            this.message = message;
            this.hint = hint;
        }

        @Override
        public void onCreateBodyView(View dialogView) {
            final EditText pwdInput = dialogView.findViewById(R.id.et_login_pwd);
            final View btnCancel = dialogView.findViewById(R.id.tv_cancel);
            btnCancel.setOnClickListener(new DismissDialogClickListener(this));
            final View btnSend = dialogView.findViewById(R.id.tv_send);

            // The EditText found in this dialog view is passed in, so the send listener works with
            // the field inside this same dialog.
            btnSend.setOnClickListener(new BindPhoneClickListener(this, pwdInput));
        }
    }
