/*
 * Handles the friend detail reply from FriendPresenter.loadFriendDetail. It stores each returned
 * person, and each friend relation while a current user is set, in the local database, then hands
 * the persons to the view. Saving happens before the view check, so results are stored even after
 * the presenter is detached.
 */
package com.talleza.tong.mvp.presenter.friend;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.model.friend.FriendDetailBean;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

class FriendDetailCallback extends ApiSubscriber {
    final FriendPresenter presenter;

    FriendDetailCallback(FriendPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleFriends(List<FriendDetailBean> list) {
        super.onNext(list);
        List<PersonEntity> persons = new ArrayList<>();
        // A null or empty reply saves nothing and still shows an empty person list.
        if (list != null && list.size() > 0) {

            List<FriendEntity> entities = new ArrayList<FriendEntity>();
            for (FriendDetailBean bean : list) {
                PersonEntity person = bean.getPerson();
                if (person != null) {
                    persons.add(person);
                }
                // Relations are kept only while a current user exists; persons are kept either
                // way, skipping null ones.
                if (UserInfoHelper.getCurrentUser() != null) {
                    FriendEntity friend = bean.getFriendRelation();
                    if (friend != null) {
                        entities.add(friend);
                    }
                }
            }
            PersonDao.savePersons(persons);
            FriendDao.saveList(entities);
        }
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.showPerson(persons);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // With no view attached, the method returns here, so the stack trace is printed only while
        // a view is attached.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
        List<FriendDetailBean> list = (List<FriendDetailBean>)o;
        handleFriends(list);
    }
}
