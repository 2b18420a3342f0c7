/*
 * Butter Knife view binding for OrderListActivity: it fills the title, right-hand button, refresh
 * layout, list and empty-text fields from the root view, and routes clicks on the right-hand
 * button and the back arrow to onViewClicked through debounced listeners. unbind clears all of
 * this and may run only once.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Holds the right-hand button so unbind can detach its listener; backView does the same for the
   * back arrow.
   */
  private View rightTextView;

  private View backView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source,
        R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    // The right-hand button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightBtn'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source,
        R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.history_order_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source,
        R.id.history_order_emoty_view, "field 'emptyView'", TextView.class);
    // The back arrow has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.topNormalCenterName = null;
    target.topRightBtn = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners releases the anonymous classes that reference the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
