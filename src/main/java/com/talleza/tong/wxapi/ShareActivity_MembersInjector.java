/*
 * Dagger member injector that fills ShareActivity's @Inject field shareActivityIml from a
 * provider. It writes that package-private field directly, which works only because it shares
 * ShareActivity's package.
 */
package com.talleza.tong.wxapi;

import com.talleza.tong.mvp.presenter.assettrust.ShareInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 为 ShareActivity 注入成员
 */
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
    private final Provider<ShareInfoPresenter> shareActivityImlProvider;

    public ShareActivity_MembersInjector(Provider<ShareInfoPresenter> shareActivityImlProvider) {
        this.shareActivityImlProvider = shareActivityImlProvider;
    }

    public static MembersInjector<ShareActivity> create(Provider<ShareInfoPresenter> shareActivityImlProvider) {
        return new ShareActivity_MembersInjector(shareActivityImlProvider);
    }


    // 注入shareActivityIml实例
    public static void injectShareActivityIml(
            ShareActivity instance, Provider<ShareInfoPresenter> shareActivityImlProvider) {
        // The same assignment as injectMembers, but without the null check.
        instance.shareActivityIml = shareActivityImlProvider.get();
    }

    @Override
    public void injectMembers(ShareActivity instance) {
        // A null target is rejected with an explicit message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether instances share one presenter depends on
        // the provider's scope.
        instance.shareActivityIml = shareActivityImlProvider.get();
    }
}
