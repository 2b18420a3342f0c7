/*
 * Handles the confirm tap of a password dialog: it reads the typed password into the host's
 * activity, stops with a toast if it is empty, and otherwise shows progress, passes the host's
 * title, message, password and hint to the presenter's registerUser, and closes the dialog.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talleza.tong.mvp.presenter.assettrust.RegisterPresenter;

class BindPhoneClickListener implements android.view.View.OnClickListener {
   final PhoneCodeDialogBodyListener host;
   final EditText passwordInput;

   BindPhoneClickListener(final PhoneCodeDialogBodyListener host, final EditText passwordInput) {
      super();
      this.host = host;
      this.passwordInput = passwordInput;
   }

   @Override
   public void onClick(final View v) {
      // The password is stored before the empty check, so an empty entry still overwrites any
      // earlier value.
      this.host.activity.password = this.passwordInput.getText().toString();
      if (TextUtils.isEmpty(this.host.activity.password)) {
         this.host.activity.showToast("请输入密码");
         return;
      }

      this.host.activity.showProgress("");
      ((RegisterPresenter)this.host.activity.mPresenter).registerUser(this.host.title, this.host.message, this.host.activity.password, this.host.hint);
      this.host.activity.pwdDialog.dismiss();
   }
}
