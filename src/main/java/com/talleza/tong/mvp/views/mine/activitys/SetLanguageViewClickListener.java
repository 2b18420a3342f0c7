/*
 * Forwards a debounced tap on a bound SetLanguageActivity view to onViewClicked, which takes no
 * argument, so the view itself is not passed on.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetLanguageViewClickListener extends DebouncingOnClickListener {
    final SetLanguageActivity target;
    final SetLanguageActivity_ViewBinding binding;

    SetLanguageViewClickListener(SetLanguageActivity_ViewBinding binding, SetLanguageActivity setLanguageActivity) {
        this.binding = binding;
        target = setLanguageActivity;
    }

    @Override
    public void doClick(View view) {
        // Reached only for taps the debounce accepts.
        target.onViewClicked();
    }
}
