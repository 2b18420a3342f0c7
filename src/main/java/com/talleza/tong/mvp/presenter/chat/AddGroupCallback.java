/*
 * Handles the reply to the create-group request sent by FriendContactPresenter.createGroup. onNext
 * casts the payload to AddGroupBean and forwards it. On success it hides the progress that
 * createGroup showed, shows a toast, sets RESULT_OK and finishes the activity. On failure it hides
 * progress and shows the error in a toast. Both paths stop early once the view has been detached.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.AddGroupBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddGroupCallback extends ApiSubscriber {
    final FriendContactPresenter presenter;

    AddGroupCallback(FriendContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void onGroupCreated(AddGroupBean bean) {
        super.onNext(bean);
        if(presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.showToast(presenter.activity.getString(R.string.create_successed));
        presenter.activity.setResult(Activity.RESULT_OK);
        presenter.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if(presenter.view == null)
            return;
        presenter.view.hideProgress();
        // The failure text is the localized message followed directly by the exception message,
        // with no separator.
        presenter.view.showToast(presenter.activity.getString(R.string.create_failed) + e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        onGroupCreated((AddGroupBean) o);
    }
}
