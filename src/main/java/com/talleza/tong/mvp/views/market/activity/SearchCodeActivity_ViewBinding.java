/*
 * Butter Knife view binding for SearchCodeActivity: the constructor fills the list, search view,
 * search box and both result labels from the root view and sends cancel-button clicks to
 * onViewClicked through a debounced listener; unbind clears those fields and the listener, and
 * throws if called twice.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class SearchCodeActivity_ViewBinding implements Unbinder {
  private SearchCodeActivity target;

  /**
   * Kept only so unbind can detach the cancel button's listener.
   */
  private View cancelView;

  public SearchCodeActivity_ViewBinding(SearchCodeActivity target) {
    // Needs setContentView to have run, since views are found in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCodeActivity_ViewBinding(final SearchCodeActivity target, View source) {
    this.target = target;

    View view;
    target.codeList = Utils.findRequiredViewAsType(source,
        R.id.search_code_recyclerview, "field 'codeList'", RecyclerView.class);
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchContent = Utils.findRequiredViewAsType(source,
        R.id.search_content, "field 'searchContent'", EditText.class);
    target.resultLab = Utils.findRequiredViewAsType(source,
        R.id.search_code_title_result, "field 'resultLab'", TextView.class);
    target.resultNoneLab = Utils.findRequiredViewAsType(source,
        R.id.search_code_title_no_result, "field 'resultNoneLab'", TextView.class);
    // The cancel button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.search_btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.codeList = null;
    target.searchView = null;
    target.searchContent = null;
    target.resultLab = null;
    target.resultNoneLab = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
