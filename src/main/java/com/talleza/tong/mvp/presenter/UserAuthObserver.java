/*
 * Shows the user's authorization state in the given TextView. The UserInfoBean is first passed to
 * ApiSubscriber's onNext. Its getAuthorized() code then picks the label: 0 and 3 show
 * R.string.un_trust, 1 examineing, 2 Authented and 4 freezed.
 */
package com.talleza.tong.mvp.presenter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.UserInfoBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UserAuthObserver extends ApiSubscriber {
    final UserInfoPresenter presenter;
    final TextView authView;

    UserAuthObserver(UserInfoPresenter presenter, TextView authView) {
        this.presenter = presenter;
        this.authView = authView;
    }

    public void handleAuthStatus(UserInfoBean bean) {
        super.onNext(bean);
        switch(bean.getAuthorized()) {
            case 0:
            case 3:
                this.authView.setText(this.presenter.activity.getString(R.string.un_trust));
                return;
            case 1:
                this.authView.setText(this.presenter.activity.getString(R.string.examineing));
                return;
            case 2:
                this.authView.setText(this.presenter.activity.getString(R.string.Authented));
                return;
            case 4:
                this.authView.setText(this.presenter.activity.getString(R.string.freezed));
                return;
            // Any other code leaves the text view unchanged.
            default:
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the base handler runs; the text view keeps whatever it showed before.
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        this.handleAuthStatus((UserInfoBean)o);
    }
}
