/*
 * Collects the two inputs an activity component needs, the ActivityModule and the app-level
 * AppComponent, and builds an ActivityComponentImpl from them.
 */
package com.talleza.tong.di;

import com.talleza.tong.di.module.ActivityModule;

import dagger.internal.Preconditions;

public final class ActivityComponentBuilder {
    ActivityModule activityModule;

    AppComponent appDependency;

    ActivityComponentBuilder() {
    }

    /**
     * The setters reject null on the spot, so these checks only catch an input that was never set.
     * The builder is then handed whole to ActivityComponentImpl.
     */
    public ActivityComponent build() {
        if (activityModule == null) {
            throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
        }
        if (appDependency == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new ActivityComponentImpl(this);
    }

    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        return this;
    }

    public ActivityComponentBuilder appDependency(AppComponent appDependency) {
        this.appDependency = Preconditions.checkNotNull(appDependency);
        return this;
    }
}
