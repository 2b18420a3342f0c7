/*
 * Holds the activity component that a fragment component draws its Activity and PreferenceHelper
 * from; activityComponent must be called before build.
 */
package com.talleza.tong.di;

import dagger.internal.Preconditions;

public final class FragmentComponentBuilder {
    ActivityComponent activityComponent;

    FragmentComponentBuilder() {
    }

    public FragmentComponentBuilder activityComponent(ActivityComponent activityComponent) {
        this.activityComponent = Preconditions.checkNotNull(activityComponent);
        return this;
    }

    public FragmentComponent build() {
        // Reached only when activityComponent was never called, since that setter refuses null.
        if (activityComponent == null) {
            throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
        }
        return new FragmentComponentImpl(this);
    }
}
