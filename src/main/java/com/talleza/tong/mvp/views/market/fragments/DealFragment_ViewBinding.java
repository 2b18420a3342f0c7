/*
 * Binds DealFragment's recycler and its two header text views from the inflated layout, and clears
 * them again on unbind.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talleza.tong.R;

public class DealFragment_ViewBinding implements Unbinder {

  private DealFragment target;

  public DealFragment_ViewBinding(DealFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if a view id is missing or has a different type, and names the
    // field in its message.
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field \'mRecyclerView\'", RecyclerView.class);
    target.tv_deal_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field \'tv_deal_price\'", TextView.class);
    target.tv_deal_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field \'tv_deal_num\'", TextView.class);
  }

  @Override
  public void unbind() {
    DealFragment target = this.target;
    // A second unbind call finds target null and throws, since the first call cleared it.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mRecyclerView = null;
      target.tv_deal_price = null;
      target.tv_deal_num = null;
    }
  }
}
