/*
 * Activity-level factory that forwards each get to the AppComponent's getBusinessManager. The
 * AppComponent comes from the builder's appDependency at construction.
 */
package com.talleza.tong.di;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class BusinessManagerProvider implements Factory<PreferenceHelper> {
    private final AppComponent dependency;

    final ActivityComponentImpl component;

    final ActivityComponentBuilder module;

    BusinessManagerProvider(
            ActivityComponentImpl component, ActivityComponentBuilder module) {

        this.component = component;
        this.module = module;
        this.dependency = module.appDependency;
    }

    @Override
    public PreferenceHelper get() {
        // A null result throws a NullPointerException here instead of reaching an activity
        // presenter.
        return Preconditions.checkNotNull(
                dependency.getBusinessManager(),
                "Cannot return null from a non-@Nullable component method");
    }
}
