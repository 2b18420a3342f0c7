/*
 * Connects PayeeActivity to its layout. The constructor finds each text, edit and layout view by
 * id under a root view and stores it in the activity's fields. It also gives five clickable views
 * a debounced listener that calls onViewClicked. The view references kept here exist so that
 * unbind can later remove those listeners; unbind also nulls every activity field and refuses to
 * run twice.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class PayeeActivity_ViewBinding implements Unbinder {
  private PayeeActivity target;

  /**
   * Each of these five fields holds one view that got a click listener, so unbind can detach it.
   */
  private View rightTextView;

  private View submitView;

  private View backView;

  private View withdrawAllView;

  private View bindView;

  public PayeeActivity_ViewBinding(PayeeActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PayeeActivity_ViewBinding(final PayeeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'tvTitle'", TextView.class);
    // The right text button is both a field and a click target, so it is looked up once, cast to
    // TextView and then given its listener.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'tvRight'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new PayeeRightClickListener(this, target));
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_payee_money, "field 'etMoney'", EditText.class);
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_payee_moneyHint, "field 'tvMoneyHint'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_payee_balance, "field 'tvBalance'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_payee_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_payee_poundage, "field 'tvPoundage'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_payee_rate, "field 'tvRate'", TextView.class);
    target.llCardList = Utils.findRequiredViewAsType(source, R.id.ll_payee_card_list, "field 'llCardList'", LinearLayout.class);
    // The submit button follows the same pattern: it is both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_payee_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_payee_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new PayeeSubmitClickListener(this, target));
    // The back arrow, the withdraw-all row and the bind view are click targets only and have no
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new PayeeBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_payee_all_withdrawal, "method 'onViewClicked'");
    withdrawAllView = view;
    view.setOnClickListener(new PayeeWithdrawAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_payee_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new PayeeBindClickListener(this, target));
  }

  @Override
  public void unbind() {
    PayeeActivity target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etMoney = null;
    target.tvMoneyHint = null;
    target.tvBalance = null;
    target.tvActualMoney = null;
    target.tvPoundage = null;
    target.tvRate = null;
    target.llCardList = null;
    target.tvSubmit = null;

    // Listeners are removed after the fields are cleared, and each view reference is then dropped.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
