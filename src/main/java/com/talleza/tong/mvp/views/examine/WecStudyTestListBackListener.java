/*
 * Debounced click listener that WecStudyTestList_ViewBinding attaches to the iv_top_back view.
 * Each click is forwarded to WecStudyTestList.onViewClicked with the clicked View.
 */
package com.talleza.tong.mvp.views.examine;

import android.view.View;

class WecStudyTestListBackListener extends butterknife.internal.DebouncingOnClickListener {
    final WecStudyTestList_ViewBinding binding;
    final WecStudyTestList activity;

    WecStudyTestListBackListener(WecStudyTestList_ViewBinding binding, WecStudyTestList target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
