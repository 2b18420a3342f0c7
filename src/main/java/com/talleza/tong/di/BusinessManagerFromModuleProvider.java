/*
 * Fragment-level factory that forwards each get to the activity component's getBusinessManager.
 * Fragment presenters thus receive whatever PreferenceHelper the activity component gives out.
 */
package com.talleza.tong.di;

import com.talleza.utilslibrary.business.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class BusinessManagerFromModuleProvider implements Factory<PreferenceHelper> {
    private final ActivityComponent dependency;

    final FragmentComponentImpl component;

    final FragmentComponentBuilder module;

    BusinessManagerFromModuleProvider(
            FragmentComponentImpl component, FragmentComponentBuilder module) {

        this.component = component;
        this.module = module;
        this.dependency = module.activityComponent;
    }

    @Override
    public PreferenceHelper get() {
        // Nothing is cached; a null from the activity component becomes a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                dependency.getBusinessManager(),
                "Cannot return null from a non-@Nullable component method");
    }
}
