/*
 * Butter Knife click listener for the code-image export screen. Its base class filters out rapid
 * repeat clicks and calls doClick, which passes the clicked view to the fragment's onViewClicked.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportCodeImgClickListener extends DebouncingOnClickListener {
  final ExportCodeImgFragment_ViewBinding binding;

  final ExportCodeImgFragment fragment;

  ExportCodeImgClickListener(ExportCodeImgFragment_ViewBinding paramExportCodeImgFragment_ViewBinding, ExportCodeImgFragment paramExportCodeImgFragment)
  {
    this.binding = paramExportCodeImgFragment_ViewBinding;
    this.fragment = paramExportCodeImgFragment;
  }

  @Override
  public void doClick(View paramView)
  {
    this.fragment.onViewClicked(paramView);
  }
}
