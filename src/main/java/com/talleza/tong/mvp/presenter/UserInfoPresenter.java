/*
 * Fills user-profile widgets. Nickname and avatar come from a local UserDataEntity. Two requests
 * write into TextViews passed in by the caller: the user level from the store API and the
 * authorization status from the server API. Views arrive as arguments, so attachView and
 * detachView do nothing. Both requests build a new BaseRequestPresenter on the shared mContext.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.exchange.UserInfoContract;
import com.talleza.tong.widget.RoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class UserInfoPresenter extends BaseRequestPresenter implements UserInfoContract {
    final RxAppCompatActivity activity;
    /**
     * Read by UserLevelObserver to store the level under "level".
     */
    final PreferenceHelper helper;

    UserInfoPresenter(Activity activity, PreferenceHelper helper) {
        // The cast throws unless the activity is an RxAppCompatActivity; the package-private
        // constructor limits creation to this package, such as UserInfoPresenterFactory.
        this.activity = (RxAppCompatActivity)activity;
        this.helper = helper;
    }

    public void loadUserLevel(TextView levelView) {
        BaseRequestPresenter.convert((new BaseRequestPresenter()).getStoreUrl(this.mContext).getUserLevel(), new UserLevelObserver(this, levelView));
    }

    public void attachView(BaseView view) {
    }

    /**
     * Only the nickname and head image are used; extraView is not written.
     */
    public void showUserInfo(RoundImageView avatarView, TextView nickView, TextView extraView, UserDataEntity entity) {
        nickView.setText(entity.getNick());
        String headImg = entity.getHead_img();
        ImageLoader.with(this.activity).load(headImg).placeholder(R.mipmap.ic_launcher_trans_bg).into(avatarView);
    }

    public void loadAuthStatus(TextView authView) {
        // The id is read through a new PreferenceHelper on mContext with default "-1", not through
        // the injected helper and its "0" default, so with no stored id the request asks for user
        // "-1".
        PreferenceHelper preferenceHelper = new PreferenceHelper(this.mContext);
        String userId = preferenceHelper.getString("id", "-1");
        BaseRequestPresenter.convert((new BaseRequestPresenter()).getServerApi(this.mContext).getUserInfo(userId), new UserAuthObserver(this, authView));
    }

    @Override
    public void detachView() {
    }
}
