/*
 * Debounced click listener for the export-manage screen. Each accepted click is passed with its
 * view to ExportManageFragment.onViewClicked, so one fragment method serves every bound view.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportManageFirstClickListener extends DebouncingOnClickListener {
    final ExportManageFragment fragment;

    final ExportManageFragment_ViewBinding binding;

    ExportManageFirstClickListener(ExportManageFragment_ViewBinding paramExportManageFragment_ViewBinding, ExportManageFragment paramExportManageFragment) {
        this.binding = paramExportManageFragment_ViewBinding;
        this.fragment = paramExportManageFragment;
    }

    @Override
    public void doClick(View paramView) {
        this.fragment.onViewClicked(paramView);
    }
}
