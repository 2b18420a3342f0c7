/*
 * Connects ProfitWithdrawalActivity's annotated fields and click handlers. The constructor looks
 * up each required view by id in the source view, stores it in the target's fields and attaches
 * listeners for the back and withdraw buttons that route to onViewClicked. unbind reverses all of
 * this.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ProfitWithdrawalActivity_ViewBinding implements Unbinder {
  private ProfitWithdrawalActivity target;

  private View viewTopBack;

  private View viewWithdrawal;

  /**
   * With no source given, views are looked up in the activity window's decor view.
   */
  public ProfitWithdrawalActivity_ViewBinding(ProfitWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitWithdrawalActivity_ViewBinding(final ProfitWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error that includes the quoted
    // description, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'tvTitle'", TextView.class);
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_could_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    // The clickable views are kept so unbind can detach their listeners.
    viewTopBack = view;
    view.setOnClickListener(new ProfitWithdrawalClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
    view.setOnClickListener(new ProfitWithdrawalClickListener2(this,target));
  }

  @Override
  public void unbind() {
    ProfitWithdrawalActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding no longer holds the activity
    // once unbinding starts.
    this.target = null;

    target.tvTitle = null;
    target.divide = null;
    target.tvCode = null;
    target.mEtAmount = null;
    target.tvAmount = null;

    // Listeners are removed so these views no longer hold this binding or the activity after
    // unbind.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
  }
}
