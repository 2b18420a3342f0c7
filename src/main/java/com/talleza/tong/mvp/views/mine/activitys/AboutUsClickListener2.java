/*
 * Forwards a debounced tap on an about-us view to AboutUsActivity.onViewClicked with the tapped
 * view; butterknife's DebouncingOnClickListener base drops rapid repeat taps before doClick runs.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class AboutUsClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsClickListener2(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
