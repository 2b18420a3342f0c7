package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.a.a.a.a.c_2;

class PreviewEmptyItemClickListener implements com.a.a.a.a.l {

    private final ServicePreviewActivity activity;

    PreviewEmptyItemClickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Item clicks are ignored at every position; the body is empty.
     */
    @Override
    public void onItemClick(c_2 viewHolder, View view, int position) {

    }
}
