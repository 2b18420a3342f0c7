/*
 * Saves a newly created account under the stored user id and the observer's password. It then
 * posts message 4, carrying the account, to the owning presenter's handler.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.util.AccountUtils;

class SaveAccountTask implements Runnable {
  final CreateAccountObserver presenter;
  
  final CreateAccountBean account;
  
  SaveAccountTask(CreateAccountObserver presenter, CreateAccountBean account) {
    this.presenter = presenter;
    this.account = account;
  }
  
  @Override
  public void run() {
    String id = this.presenter.presenter.preferences.getString("id", "");
    AccountUtils.saveAccountData(id, this.account, this.presenter.password);
    Message msg = new Message();
    // getData creates the bundle attached to msg when none exists, so putParcelable fills the
    // message's own data.
    Bundle bundle = msg.getData();
    msg.what = 4;
    bundle.putParcelable("createAccountBean", this.account);
    // Posting through the handler means the receiver handles the account on the handler's thread,
    // not on the thread that ran this task.
    this.presenter.presenter.handler.sendMessage(msg);
  }
}
