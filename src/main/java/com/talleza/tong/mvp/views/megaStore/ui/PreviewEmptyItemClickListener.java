/*
 * Item click listener for the service preview screen whose onItemClick is empty, so taps on the
 * list it is attached to have no effect.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PreviewEmptyItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private final ServicePreviewActivity activity;

    PreviewEmptyItemClickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter viewHolder, View view, int position) {

    }
}
