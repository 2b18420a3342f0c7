/*
 * Butter Knife click listener that forwards each debounced click to
 * ExamineFinishActivity.onViewClicked with the clicked View. The base class drops a repeat tap
 * that arrives before the previous click has been handled.
 */
package com.talleza.tong.mvp.views.examine;

import android.view.View;

class ExamineFinishBackListener extends butterknife.internal.DebouncingOnClickListener {
    final ExamineFinishActivity_ViewBinding binding;
    final ExamineFinishActivity activity;

    ExamineFinishBackListener(ExamineFinishActivity_ViewBinding binding, ExamineFinishActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
