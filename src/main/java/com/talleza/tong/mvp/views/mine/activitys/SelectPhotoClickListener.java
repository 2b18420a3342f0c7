package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

/**
 * Sends debounced clicks on SelectPhotoActivity's bound views to onViewClicked with the clicked
 * view.
 */
class SelectPhotoClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SelectPhotoActivity_ViewBinding binding;
    final SelectPhotoActivity activity;

    SelectPhotoClickListener(SelectPhotoActivity_ViewBinding binding, SelectPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
