/*
 * For a given page, supplies the request for the current user's friends to the PagedPresenter
 * base.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class FriendPagePresenter extends PagedPresenter<List<PersonEntity>> {

    public FriendPagePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<PersonEntity>>> buildPageRequest(int page) {
        // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
        // integer. Each page asks for 20 friends.
        int id = Integer.valueOf(UserInfoHelper.getCurrentUser().getId());
        return getServerApi(mContext).getMyFriends(id, page, 20);
    }
}
