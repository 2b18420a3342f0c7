/*
 * Finishes FriendPresenter.updateRemark. After the server accepts the remark, it is written into
 * the local friend record if one exists for the current user and the person. The person is then
 * redisplayed and a success toast shown. An error whose message equals the base_text_data1 string
 * takes the same path; any other error shows an edit-failed toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class RemarkObserver extends ApiSubscriber{

    final FriendPresenter presenter;
    final PersonEntity person;
    final String remark;

    RemarkObserver(FriendPresenter presenter,PersonEntity person,String remark){
        super();
        this.presenter = presenter;
        this.person = person;
        this.remark = remark;
    }

    public void onRemarkSuccess(String data) {
        super.onNext(data);
        // Hides the progress shown by updateRemark; the error path hides it as well, so it never
        // stays visible.
        this.presenter.view.hideProgress();

        // With no local record nothing is saved, but the view is still refreshed and the success
        // toast still appears.
        FriendEntity friend = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(),person.getId());
        if (friend != null){
            friend.setRemark(remark);
            FriendDao.saveFriend(friend);
        }

        presenter.view.showPersonDetail(person);
        presenter.view.showToast(presenter.activity.getString(R.string.reset_login_pwd_toast5));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideProgress();

        if (presenter.activity.getString(R.string.base_text_data1).equals(throwable.getMessage())){
            FriendEntity friend = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(),person.getId());
            if (friend != null){
                friend.setRemark(remark);
                FriendDao.saveFriend(friend);
            }

            presenter.view.showPersonDetail(person);
            presenter.view.showToast(presenter.activity.getString(R.string.reset_login_pwd_toast5));
            return;
        }

        // Only errors other than the matched message reach this point and count as a failed edit.
        throwable.printStackTrace();
        presenter.view.showToast(presenter.activity.getString(R.string.member_edit_failed));
    }

    @Override
    public void onNext(Object t) {
        onRemarkSuccess((String)t);
    }
}
