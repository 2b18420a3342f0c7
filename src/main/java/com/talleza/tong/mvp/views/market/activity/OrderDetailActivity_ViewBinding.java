/*
 * Butter Knife view binding for OrderDetailActivity: the constructor looks up each required view
 * in the given root, stores it in the activity's fields, and attaches debounced click listeners to
 * the cancel and back buttons, both calling onViewClicked. unbind reverses this once, clearing the
 * fields and detaching the listeners; a second call throws.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the cancel button's listener; backView holds the back button
   * the same way.
   */
  private View cancelView;

  private View backView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.layoutToolBar = Utils.findRequiredViewAsType(source, R.id.titleBarGroup, "field 'layoutToolBar'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source,
        R.id.top_order_detail_centerName, "field 'topTitle'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source,
        R.id.order_detail_title, "field 'orderTitle'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source,
        R.id.order_detail_id, "field 'orderId'", TextView.class);
    target.orderCast = Utils.findRequiredViewAsType(source,
        R.id.order_detail_cast, "field 'orderCast'", TextView.class);
    target.orderCastDesc = Utils.findRequiredViewAsType(source,
        R.id.order_detail_cast_desc, "field 'orderCastDesc'", TextView.class);
    target.newestPrice = Utils.findRequiredViewAsType(source,
        R.id.order_detail_price, "field 'newestPrice'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source,
        R.id.order_detail_amount, "field 'amount'", TextView.class);
    target.totalObta = Utils.findRequiredViewAsType(source,
        R.id.order_detail_total_obta, "field 'totalObta'", TextView.class);
    target.totalTrans = Utils.findRequiredViewAsType(source,
        R.id.order_detail_total_trans, "field 'totalTrans'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source,
        R.id.order_detail_time, "field 'orderTime'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source,
        R.id.order_detail_modify, "field 'modify'", TextView.class);
    // The cancel button is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.order_detail_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.order_detail_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.top_order_detail_backBnt, "method 'onViewClicked'");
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind fails the check above.
    this.target = null;

    target.layoutToolBar = null;
    target.topTitle = null;
    target.orderTitle = null;
    target.orderId = null;
    target.orderCast = null;
    target.orderCastDesc = null;
    target.newestPrice = null;
    target.amount = null;
    target.totalObta = null;
    target.totalTrans = null;
    target.orderTime = null;
    target.modify = null;
    target.cancel = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
