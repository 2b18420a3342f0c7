/*
 * Finishes FriendPresenter.updateRemind. On success, or on an error whose message equals the
 * base_text_data1 string, it stores the remind flag in the local friend record when one exists and
 * redisplays the person. Other errors show an edit-failed toast. No progress is hidden here, since
 * updateRemind shows none.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class RemindObserver extends ApiSubscriber {
    final FriendPresenter presenter;
    final PersonEntity person;
    /**
     * The requested value, kept so the local record matches what the server was asked to store.
     */
    final boolean remind;

    RemindObserver(FriendPresenter presenter,PersonEntity person,boolean remind){
        super();
        this.presenter = presenter;
        this.person = person;
        this.remind = remind;
    }

    public void onRemindSuccess(String data) {
        super.onNext(data);
        FriendEntity friend = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(),person.getId());
        if (friend != null){
            // True becomes 1 and false becomes 0, the same mapping updateRemind sends in the
            // request.
            friend.setRemind(remind ? 1 : 0);
            FriendDao.saveFriend(friend);
        }

        presenter.view.showPersonDetail(person);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        if (presenter.activity.getString(R.string.base_text_data1).equals(throwable.getMessage())){
            FriendEntity friend = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(),person.getId());
            if (friend != null){
                friend.setRemind(remind ? 1 : 0);
                FriendDao.saveFriend(friend);
            }

            presenter.view.showPersonDetail(person);
            return;
        }

        throwable.printStackTrace();
        presenter.view.showToast(presenter.activity.getString(R.string.member_edit_failed));
    }

    @Override
    public void onNext(Object t) {
        onRemindSuccess((String)t);
    }
}
