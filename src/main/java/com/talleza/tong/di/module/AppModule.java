/*
 * Dagger module for app-wide objects: the Application given at construction, bound as Context, and
 * a PreferenceHelper built over that Application.
 */
package com.talleza.tong.di.module;

import android.app.Application;
import android.content.Context;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

/**
 * App层次：提供 Application Context 与设置（PreferenceHelper）
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    PreferenceHelper provideBusinessManager() {
        // Each call builds a new PreferenceHelper, and nothing in this module caches it.
        return new PreferenceHelper(application);
    }
}
