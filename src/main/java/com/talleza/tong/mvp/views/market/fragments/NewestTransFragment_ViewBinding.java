/*
 * ButterKnife binding that looks up the trades list and the two column labels in source and
 * assigns them to the fragment; unbind nulls them once.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class NewestTransFragment_ViewBinding implements Unbinder {
  private NewestTransFragment target;

  public NewestTransFragment_ViewBinding(NewestTransFragment target, View source) {
    this.target = target;

    // This throws if a required view is missing or has another type, naming the field given in the
    // quoted text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newest_trans_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listLabPriceCode = Utils.findRequiredViewAsType(source, R.id.frag_newest_price_code, "field 'listLabPriceCode'", TextView.class);
    target.listLabAmountCode = Utils.findRequiredViewAsType(source, R.id.frag_newest_amount_code, "field 'listLabAmountCode'", TextView.class);
  }

  @Override
  public void unbind() {
    NewestTransFragment target = this.target;
    // A repeated unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listLabPriceCode = null;
    target.listLabAmountCode = null;
  }
}
