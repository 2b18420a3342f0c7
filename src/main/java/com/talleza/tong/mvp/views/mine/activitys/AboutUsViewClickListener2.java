/*
 * Another AboutUsActivity forwarder: the tapped view goes to the same onViewClicked handler, which
 * branches on which view it is.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsViewClickListener2 extends DebouncingOnClickListener {
    final AboutUsActivity target;
    final AboutUsActivity_ViewBinding binding;

    AboutUsViewClickListener2(AboutUsActivity_ViewBinding binding, AboutUsActivity aboutUsActivity) {
        this.binding = binding;
        target = aboutUsActivity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for taps that the debouncing base class lets through.
        target.onViewClicked(view);
    }
}
