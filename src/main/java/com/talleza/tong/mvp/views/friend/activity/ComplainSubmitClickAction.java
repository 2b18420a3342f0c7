/*
 * Forwards a debounced click on the complaint submit control to the same
 * ComplainActivity.onViewClicked used for back; the ButterKnife base class ignores repeat clicks
 * that arrive before it re-enables itself.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;

class ComplainSubmitClickAction extends butterknife.internal.DebouncingOnClickListener {
    final ComplainActivity_ViewBinding binding;
    final ComplainActivity activity;
    ComplainSubmitClickAction(ComplainActivity_ViewBinding binding, ComplainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
