/*
 * Binds LocalContactActivity's ButterKnife fields and back-button click. The constructor looks up
 * the title, the refresh layout and the list in the source view as required views. It sets a
 * debouncing listener on the back button that calls onViewClicked. unbind clears those fields and
 * the listener, and refuses a second call.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LocalContactActivity_ViewBinding implements Unbinder {
  private LocalContactActivity target;

  private View backView;

  public LocalContactActivity_ViewBinding(LocalContactActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocalContactActivity_ViewBinding(final LocalContactActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its listener.
    backView = view;
    // The debouncing listener ignores clicks that come in quick succession, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalContactActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
