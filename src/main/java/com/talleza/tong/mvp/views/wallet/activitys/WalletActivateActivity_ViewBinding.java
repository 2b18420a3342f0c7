/*
 * Attaches WalletActivateActivity's view fields and its two click handlers to views found under a
 * root view, and undoes that in unbind. The submit view is looked up once and serves both as the
 * typed tvActivateBtnSubmit field and as a click source, while the back view gets only a click
 * action. Each lookup fails with the quoted name if the view is missing or has the wrong type.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class WalletActivateActivity_ViewBinding implements Unbinder {
  private WalletActivateActivity target;

  private View submitView;

  private View backView;

  public WalletActivateActivity_ViewBinding(WalletActivateActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivateActivity_ViewBinding(final WalletActivateActivity target, View source) {
    this.target = target;

    View view;
    target.topName = Utils.findRequiredViewAsType(
        source, R.id.top_normal_centerName, "field 'topName'",
        TextView.class);
    target.toprightBtn = Utils.findRequiredViewAsType(
        source, R.id.top_normal_rightTextBnt, "field 'toprightBtn'",
        TextView.class);
    target.chargeGroupChargeType = Utils.findRequiredViewAsType(
        source, R.id.charge_groupChargeType, "field 'chargeGroupChargeType'",
        LinearLayout.class);
    target.tvActivateHelp = Utils.findRequiredViewAsType(
        source, R.id.activate_help, "field 'tvActivateHelp'",
        TextView.class);
    view = Utils.findRequiredView(
        source, R.id.activate_bntSubmit, "field 'tvActivateBtnSubmit' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, so the submit button is searched
    // only once for both the field and the listener.
    target.tvActivateBtnSubmit = Utils.castView(
        view, R.id.activate_bntSubmit, "field 'tvActivateBtnSubmit'",
        TextView.class);
    submitView = view;
    view.setOnClickListener(new WalletActivateClickAction(this, target));
    target.tvActiveFee = Utils.findRequiredViewAsType(
        source, R.id.acitvate_fee, "field 'tvActiveFee'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new WalletActivateClickAction2(this, target));
  }

  @Override
  public void unbind() {
    WalletActivateActivity target = this.target;
    // unbind may run only once; a second call finds a null target and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.topName = null;
    target.toprightBtn = null;
    target.chargeGroupChargeType = null;
    target.tvActivateHelp = null;
    target.tvActivateBtnSubmit = null;
    target.tvActiveFee = null;

    // Both listeners are removed so the views no longer reference this binder or the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
