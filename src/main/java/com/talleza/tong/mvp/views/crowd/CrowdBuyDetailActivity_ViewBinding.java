/*
 * Connects CrowdBuyDetailActivity's five detail TextView fields to views in a source tree and
 * attaches a CancelClickListener to order_detail_cancel. unbind undoes this once, clearing the
 * fields and the listener. A second unbind throws IllegalStateException because the target
 * reference is already null.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class CrowdBuyDetailActivity_ViewBinding implements Unbinder {
  private CrowdBuyDetailActivity target;

  private View cancelView;

  public CrowdBuyDetailActivity_ViewBinding(CrowdBuyDetailActivity target) {
    // With only the activity, the lookup root is its window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CrowdBuyDetailActivity_ViewBinding(final CrowdBuyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or is not a TextView, so
    // the layout must contain all five.
    target.crowdBuyDetailTotal = Utils.findRequiredViewAsType(source, R.id.crowd_buy_detailTotal, "field 'crowdBuyDetailTotal'", TextView.class);
    target.crowdBuyDetailAmount = Utils.findRequiredViewAsType(source, R.id.crowd_buy_detailAmount, "field 'crowdBuyDetailAmount'", TextView.class);
    target.crowdBuyDetailPriceTotal = Utils.findRequiredViewAsType(source, R.id.crowd_buy_detailPriceTotal, "field 'crowdBuyDetailPriceTotal'", TextView.class);
    target.crowdBuyDetailButTime = Utils.findRequiredViewAsType(source, R.id.crowd_buy_detailButTime, "field 'crowdBuyDetailButTime'", TextView.class);
    target.crowdBuyDetailShowFree = Utils.findRequiredViewAsType(source, R.id.crowd_buy_detailShowFree, "field 'crowdBuyDetailShowFree'", TextView.class);
    // The quoted method name appears in the error if the cancel view is missing.
    cancelView = Utils.findRequiredView(source, R.id.order_detail_cancel, "method 'onViewClicked'");
    // The listener is given this binding and the activity.
    cancelView.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    CrowdBuyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.crowdBuyDetailTotal = null;
    target.crowdBuyDetailAmount = null;
    target.crowdBuyDetailPriceTotal = null;
    target.crowdBuyDetailButTime = null;
    target.crowdBuyDetailShowFree = null;

    // Removing the listener stops a click after unbinding from reaching the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
