/*
 * Binds ActivateResultActivity's six TextView and ImageView fields from the window's decor view.
 * It also wires activate_bnt_sure to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the listener, and it can run only once.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ActivateResultActivity_ViewBinding implements Unbinder {
  private ActivateResultActivity target;

  /**
   * Confirm button, kept only so unbind can detach its listener.
   */
  private View viewSure;

  public ActivateResultActivity_ViewBinding(ActivateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateResultActivity_ViewBinding(final ActivateResultActivity target, View source) {
    this.target = target;

    View view;
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topName'", TextView.class);
    target.topLeftBtn = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'topLeftBtn'", ImageView.class);
    target.tvActivateFee = Utils.findRequiredViewAsType(source, R.id.activate_result_fee, "field 'tvActivateFee'", TextView.class);
    target.tvActivateTel = Utils.findRequiredViewAsType(source, R.id.activate_result_tel, "field 'tvActivateTel'", TextView.class);
    target.tvActivateAddress = Utils.findRequiredViewAsType(source, R.id.activate_result_address, "field 'tvActivateAddress'", TextView.class);
    target.tvActivateTime = Utils.findRequiredViewAsType(source, R.id.activate_result_time, "field 'tvActivateTime'", TextView.class);
    // The confirm button has no field on the activity; it is looked up only so the click handler
    // can be attached.
    view = Utils.findRequiredView(source, R.id.activate_bnt_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateResultActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topName = null;
    target.topLeftBtn = null;
    target.tvActivateFee = null;
    target.tvActivateTel = null;
    target.tvActivateAddress = null;
    target.tvActivateTime = null;

    // Dropping the listener releases the anonymous listener's hold on the activity.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
