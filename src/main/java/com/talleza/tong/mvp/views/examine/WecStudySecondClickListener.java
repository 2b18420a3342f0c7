/*
 * Butter Knife click listener that forwards each debounced click to WecStudyActivity.onViewClicked
 * with the clicked View. The base class drops a repeat tap that arrives before the previous click
 * has been handled.
 */
package com.talleza.tong.mvp.views.examine;

import android.view.View;

class WecStudySecondClickListener extends butterknife.internal.DebouncingOnClickListener {
    final WecStudyActivity_ViewBinding binding;
    final WecStudyActivity activity;

    WecStudySecondClickListener(WecStudyActivity_ViewBinding binding, WecStudyActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
