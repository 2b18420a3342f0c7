/*
 * Binds EntrustFragment's order list view from the layout and clears it on unbind.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.talleza.tong.R;

public class EntrustFragment_ViewBinding implements Unbinder {

  private EntrustFragment target;

  public EntrustFragment_ViewBinding(EntrustFragment target, View source) {
    this.target = target;
    target.sell_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sell_list, "field \'sell_list\'", ListView.class);
  }

  @Override
  public void unbind() {
    EntrustFragment target = this.target;
    // Throws on a second unbind because the first call already cleared the target.
    // findRequiredViewAsType likewise throws if sell_list is missing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.sell_list = null;
    }
  }
}
