/*
 * Handles the positive button of the exchange dialog. It looks up the tapped user's stored
 * PersonEntity by phone number, returns its id to the caller under "pick_person" with RESULT_OK,
 * then finishes the activity.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.business.AppManager;
import com.hyphenate.easeui.domain.EaseUser;

class PickPersonClickListener implements DialogInterface.OnClickListener {
    final FriendContactPresenter presenter;
    final EaseUser user;

    PickPersonClickListener(FriendContactPresenter presenter, EaseUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent();
        PersonEntity person = PersonDao.queryPerson(user.getUsername());
        // The record comes from the PersonDao entries saved while friend pages loaded. If none is
        // found, the dialog just closes and the screen stays open.
        if(person != null) {// put this person to the result
            intent.putExtra("pick_person", person.getId());
            presenter.activity.setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishActivity(presenter.activity);
        }
    }
}
