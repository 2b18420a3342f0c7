/*
 * Binds the export-manage fragment's four text views by id and routes clicks on three of them to
 * the fragment's single onViewClicked, which must tell them apart by the view passed in. The
 * constructor fills the fragment's fields and keeps the three clickable views, so unbind can later
 * detach their listeners and clear every field. unbind works once per binding; a second call
 * throws.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ExportManageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then uses the null as the sign that the bindings were already cleared.
   */
  private ExportManageFragment target;

  private View copyKeyStoreView;

  private View saveKeyStoreView;

  private View whatIsView;

  public ExportManageFragment_ViewBinding(final ExportManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw, with the quoted description, when the id
    // is absent from source, so the layout must contain all four ids.
    target.exportTextShowKeyStore = Utils.findRequiredViewAsType(source, R.id.export_text_showKeyStore, "field 'exportTextShowKeyStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.export_text_copyKeyStore, "field 'exportTextCopyKeyStore' and method 'onViewClicked'");
    target.exportTextCopyKeyStore = Utils.castView(view, R.id.export_text_copyKeyStore, "field 'exportTextCopyKeyStore'", TextView.class);
    copyKeyStoreView = view;
    // Each listener captures the final target parameter, not the field, so it still refers to the
    // fragment after unbind clears the field; unbind therefore removes the listeners from the
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_text_saveKeyStore, "field 'exportTextSaveKeyStore' and method 'onViewClicked'");
    target.exportTextSaveKeyStore = Utils.castView(view, R.id.export_text_saveKeyStore, "field 'exportTextSaveKeyStore'", TextView.class);
    saveKeyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_text_whatIs, "field 'exportTextWhatIs' and method 'onViewClicked'");
    target.exportTextWhatIs = Utils.castView(view, R.id.export_text_whatIs, "field 'exportTextWhatIs'", TextView.class);
    whatIsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExportManageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.exportTextShowKeyStore = null;
    target.exportTextCopyKeyStore = null;
    target.exportTextSaveKeyStore = null;
    target.exportTextWhatIs = null;

    copyKeyStoreView.setOnClickListener(null);
    copyKeyStoreView = null;
    saveKeyStoreView.setOnClickListener(null);
    saveKeyStoreView = null;
    whatIsView.setOnClickListener(null);
    whatIsView = null;
  }
}
