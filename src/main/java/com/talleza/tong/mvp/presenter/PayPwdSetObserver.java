/*
 * Finishes setting a payment password once the server accepts it. It marks the local user record
 * as having a payment password and calls the view's loadData with 0 and the password. On failure
 * it shows a fixed error toast; completion is ignored.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.databaselibrary.dao.UserDataDao;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class PayPwdSetObserver extends ApiSubscriber {
    final PasswordPresenter presenter;
    final String userId;
    final String password;

    PayPwdSetObserver(PasswordPresenter presenter, String userId, String password) {
        this.presenter = presenter;
        this.userId = userId;
        this.password = password;
    }

    /**
     * The result string is not read. The lookup uses the user id captured when the request was
     * built. queryUserData must return a record, since setHas_pay_pwd is called on it directly.
     */
    public void savePayPassword(String result) {
        UserDataEntity entity = UserDataDao.queryUserData(this.userId);
        entity.setHas_pay_pwd(true);
        UserDataDao.saveUserData(entity);
        this.presenter.view.loadData(0, this.password);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs before the stack trace and toast.
        super.onError(e);
        e.printStackTrace();
        this.presenter.view.showToast(this.presenter.activity.getString(R.string.failed_seting_trans_pwd));
    }

    @Override
    public void onNext(Object o) {
        this.savePayPassword((String)o);
    }
}
