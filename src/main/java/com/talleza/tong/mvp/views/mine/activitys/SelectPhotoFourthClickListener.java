package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

/**
 * Fourth debounced click binding on SelectPhotoActivity. It forwards the clicked view to
 * onViewClicked(view) unchanged.
 */
class SelectPhotoFourthClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SelectPhotoActivity_ViewBinding binding;
    final SelectPhotoActivity activity;

    SelectPhotoFourthClickListener(SelectPhotoActivity_ViewBinding binding, SelectPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
