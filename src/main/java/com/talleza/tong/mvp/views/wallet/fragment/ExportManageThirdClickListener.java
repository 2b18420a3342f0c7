/*
 * Third debounced click listener for the export-manage screen. Butter Knife's base class drops
 * repeat clicks during its debounce window, and each remaining click reaches
 * ExportManageFragment.onViewClicked with the clicked view.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportManageThirdClickListener
        extends DebouncingOnClickListener {
    final ExportManageFragment fragment;
    final ExportManageFragment_ViewBinding binding;

    ExportManageThirdClickListener(ExportManageFragment_ViewBinding paramExportManageFragment_ViewBinding, ExportManageFragment paramExportManageFragment) {
        this.binding = paramExportManageFragment_ViewBinding;
        this.fragment = paramExportManageFragment;
    }

    @Override
    public void doClick(View paramView) {
        this.fragment.onViewClicked(paramView);
    }
}
