/*
 * Factory read by FragmentComponentImpl's presenter factories. It asks the activity component for
 * the Activity on every get and keeps no copy.
 */
package com.talleza.tong.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the activity component's activity on to the fragment component.
 */
final class ActivityProvider implements Factory<Activity> {
    private final ActivityComponent dependency;

    final FragmentComponentImpl component;

    final FragmentComponentBuilder module;

    ActivityProvider(FragmentComponentImpl component, FragmentComponentBuilder module) {

        this.component = component;
        this.module = module;
        // Read once here, so the builder must already hold its activity component;
        // FragmentComponentBuilder.build ensures that.
        this.dependency = module.activityComponent;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(
                dependency.getActivity(),
                "Cannot return null from a non-@Nullable component method");
    }
}
