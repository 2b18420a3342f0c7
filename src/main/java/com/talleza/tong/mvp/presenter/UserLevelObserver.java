/*
 * Puts the user level from a UserLevelBean into the given TextView and saves it under "level" in
 * the presenter's preferences. The value first goes to ApiSubscriber's onNext. Errors only reach
 * the base handler, leaving both the view and the stored level unchanged.
 */
package com.talleza.tong.mvp.presenter;

import android.widget.TextView;

import com.talleza.tong.mvp.model.mine.UserLevelBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UserLevelObserver extends ApiSubscriber {
    final UserInfoPresenter presenter;
    final TextView levelView;

    UserLevelObserver(UserInfoPresenter presenter, TextView levelView) {
        this.presenter = presenter;
        this.levelView = levelView;
    }

    public void handleUserLevel(UserLevelBean bean) {
        super.onNext(bean);
        this.levelView.setText(bean.getUser_level());
        this.presenter.helper.putValue("level", bean.getUser_level());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        this.handleUserLevel((UserLevelBean)o);
    }
}
