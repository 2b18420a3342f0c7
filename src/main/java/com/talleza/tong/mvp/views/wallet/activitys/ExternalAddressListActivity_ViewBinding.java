/*
 * Connects the address list layout to the activity. The constructor looks up each required view,
 * stores it in the activity's fields, and gives the back and add buttons click listeners that hold
 * both this binding and the activity. unbind reverses this by clearing the fields and listeners.
 * It works once, and a second call throws IllegalStateException because target is already null.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ExternalAddressListActivity_ViewBinding implements Unbinder {
  private ExternalAddressListActivity target;

  private View backView;

  private View submitView;

  public ExternalAddressListActivity_ViewBinding(ExternalAddressListActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExternalAddressListActivity_ViewBinding(final ExternalAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.rcAddress = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rcAddress'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ExternalAddressListBackClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_address, "method 'onViewClicked'");
    // Both button views are kept so unbind can detach their listeners after the activity's fields
    // are nulled.
    submitView = view;
    view.setOnClickListener(new ExternalAddressListAddClickAction(this, target));
  }

  @Override
  public void unbind() {
    ExternalAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.rcAddress = null;
    target.lyEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
