/*
 * Second debounced listener for the about-us binding: butterknife's base class swallows quick
 * repeat taps, and doClick passes the tapped view to AboutUsActivity.onViewClicked, which decides
 * what happens.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class AboutUsSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsSecondClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
