/*
 * Handles the editUser reply started by UserCenterPresenter.uploadAvatar. Each emitted item is
 * cast to UserDataEntity, then cached through UserInfoHelper with a success toast. Errors hide the
 * progress and show the throwable's message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UserInfoSubscriber extends ApiSubscriber {
    final UserCenterPresenter presenter;
    UserInfoSubscriber(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.pageView.hideProgress();
    }

    @Override
    public void onError(Throwable t) {
        presenter.pageView.hideProgress();
        presenter.pageView.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // An item that is not a UserDataEntity throws ClassCastException here.
        onUserInfoLoaded((UserDataEntity) o);
    }

    public void onUserInfoLoaded(UserDataEntity userDataEntity) {
        presenter.pageView.hideProgress();
        // A null item counts as failure and leaves the cached user data untouched.
        if (userDataEntity == null) {
          presenter.pageView.showToast(presenter.activity.getString(R.string.get_newest_info_failed));
        } else {
            UserInfoHelper.getInstance(presenter.activity).setUserData(userDataEntity); //更新本地数据
          presenter.pageView.showToast(presenter.activity.getString(R.string.upload_succed));
        }
    }
}
