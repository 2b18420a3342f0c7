/*
 * When the password field is full, passes the password, the dialog, the activity, args[0] and the
 * check callback to MultiItemAdapter.verifyPayPassword.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.widget.OnPasswordFullListener;

class PayPwdFullListener implements OnPasswordFullListener {

    final PayPwdDialogBody parent;

    PayPwdFullListener(PayPwdDialogBody payPwdDialogBody) {
        this.parent = payPwdDialogBody;
    }

    @Override
    public void passwordFull(String password) {
        MultiItemAdapter.verifyPayPassword(parent.dialog, parent.activity, password, parent.args[0], parent.callback);
    }
}
