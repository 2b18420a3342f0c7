/*
 * Forwards a click on one bound AboutUsActivity view to onViewClicked, passing the view so the
 * shared handler can tell the controls apart.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsViewClickListener1 extends DebouncingOnClickListener {
    final AboutUsActivity target;
    final AboutUsActivity_ViewBinding binding;

    AboutUsViewClickListener1(AboutUsActivity_ViewBinding binding, AboutUsActivity aboutUsActivity) {
        this.binding = binding;
        target = aboutUsActivity;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the ButterKnife debounce accepts the tap.
        target.onViewClicked(view);
    }
}
