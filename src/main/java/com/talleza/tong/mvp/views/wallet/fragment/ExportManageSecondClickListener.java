/*
 * Second debounced click listener for the export-manage screen. It behaves like the others: it
 * passes each accepted click's view to ExportManageFragment.onViewClicked and also holds a
 * reference to the view binding.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportManageSecondClickListener extends DebouncingOnClickListener {
    final ExportManageFragment fragment;

    final ExportManageFragment_ViewBinding binding;

    ExportManageSecondClickListener(ExportManageFragment_ViewBinding paramExportManageFragment_ViewBinding, ExportManageFragment paramExportManageFragment) {
        this.binding = paramExportManageFragment_ViewBinding;
        this.fragment = paramExportManageFragment;
    }

    @Override
    public void doClick(View paramView) {
        this.fragment.onViewClicked(paramView);
    }
}
