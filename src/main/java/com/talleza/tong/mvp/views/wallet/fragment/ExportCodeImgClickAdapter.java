/*
 * Forwards clicks to the export-code-image fragment's onViewClicked, passing the view through
 * unchanged; the ButterKnife debouncing base class decides which clicks reach doClick.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportCodeImgClickAdapter extends DebouncingOnClickListener {
  final ExportCodeImgFragment_ViewBinding binding;
  final ExportCodeImgFragment fragment;

  ExportCodeImgClickAdapter(ExportCodeImgFragment_ViewBinding binding, ExportCodeImgFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
