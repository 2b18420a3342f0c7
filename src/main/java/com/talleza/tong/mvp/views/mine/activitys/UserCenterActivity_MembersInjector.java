/*
 * Dagger members injector for UserCenterActivity: create wraps a Provider, and injectMembers sets
 * the activity's presenter field from it. injectMembers has to run before the activity reads
 * presenter.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.mvp.presenter.UserCenterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector implements MembersInjector<UserCenterActivity> {
    private final Provider<UserCenterPresenter> presenterProvider;

    public UserCenterActivity_MembersInjector(Provider<UserCenterPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCenterActivity> create(Provider<UserCenterPresenter> presenterProvider) {
        return new UserCenterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserCenterActivity members) {
        // A null activity fails fast here rather than at the field write.
        if (members == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on every injection; whether the same presenter comes back depends on the
        // provider's scope.
        members.presenter = this.presenterProvider.get();
    }
}
