/*
 * App-level component that builds its two providers from the AppModule once, in the constructor,
 * and answers both getters from them.
 */
package com.talleza.tong.di;

import android.content.Context;

import com.talleza.tong.di.module.AppModule_ProvideBusinessManagerFactory;
import com.talleza.tong.di.module.AppModule_ProvideContextFactory;
import com.talleza.utilslibrary.BaseApp;
import com.talleza.utilslibrary.business.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

public final class AppComponentImpl implements AppComponent {
    private Provider<Context> contextProvider;

    private Provider<PreferenceHelper> businessManagerProvider;

    AppComponentImpl(AppComponentBuilder builder) {
        // The assert only runs with assertions enabled. Otherwise a null builder fails in
        // initialize, when builder.module is read.
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // DoubleCheck wraps each factory so the module is asked only once. The same Context and
        // PreferenceHelper then come back on every later get, across threads.
        this.contextProvider =
                dagger.internal.DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.module));
        this.businessManagerProvider =
                dagger.internal.DoubleCheck.provider(AppModule_ProvideBusinessManagerFactory.create(builder.module));
    }

    @Override
    public Context getAppContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(BaseApp application) {
        // A no-op members injector, so inject leaves the application untouched.
        MembersInjectors.<BaseApp>noOp().injectMembers(application);
    }

    @Override
    public PreferenceHelper getBusinessManager() {
        return businessManagerProvider.get();
    }
}
