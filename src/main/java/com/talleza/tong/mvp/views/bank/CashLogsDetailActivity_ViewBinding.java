/*
 * Connects CashLogsDetailActivity to its layout. The constructor looks up each annotated text view
 * under a root view, stores it in the activity's fields and attaches a click listener to the back
 * arrow. unbind undoes this by nulling every field and detaching the listener, and it can run only
 * once per binding.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class CashLogsDetailActivity_ViewBinding implements Unbinder {
  private CashLogsDetailActivity target;

  /**
   * Kept so that unbind can detach the listener it attached.
   */
  private View backView;

  public CashLogsDetailActivity_ViewBinding(CashLogsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CashLogsDetailActivity_ViewBinding(final CashLogsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain every one of these views.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.cashLogsTotal = Utils.findRequiredViewAsType(source, R.id.cash_logs_total, "field 'cashLogsTotal'", TextView.class);
    target.cashLogsCode = Utils.findRequiredViewAsType(source, R.id.cash_logs_code, "field 'cashLogsCode'", TextView.class);
    target.cashLogsGoWhere = Utils.findRequiredViewAsType(source, R.id.cash_logs_goWhere, "field 'cashLogsGoWhere'", TextView.class);
    target.cashLogsLastCardNumber = Utils.findRequiredViewAsType(source, R.id.cash_logs_lastCardNumber, "field 'cashLogsLastCardNumber'", TextView.class);
    target.cashLogsTimes = Utils.findRequiredViewAsType(source, R.id.cash_logs_times, "field 'cashLogsTimes'", TextView.class);
    target.cashLogsBalance = Utils.findRequiredViewAsType(source, R.id.cash_logs_balance, "field 'cashLogsBalance'", TextView.class);
    target.cashLogsState = Utils.findRequiredViewAsType(source, R.id.cash_logs_state, "field 'cashLogsState'", TextView.class);
    target.cashLogsWays = Utils.findRequiredViewAsType(source, R.id.cash_logs_ways, "field 'cashLogsWays'", TextView.class);
    target.cashLogsRemark = Utils.findRequiredViewAsType(source, R.id.cash_logs_remark, "field 'cashLogsRemark'", TextView.class);
    target.cashLogsSerial = Utils.findRequiredViewAsType(source, R.id.cash_logs_serial, "field 'cashLogsSerial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new CashLogsDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    CashLogsDetailActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.cashLogsTotal = null;
    target.cashLogsCode = null;
    target.cashLogsGoWhere = null;
    target.cashLogsLastCardNumber = null;
    target.cashLogsTimes = null;
    target.cashLogsBalance = null;
    target.cashLogsState = null;
    target.cashLogsWays = null;
    target.cashLogsRemark = null;
    target.cashLogsSerial = null;

    // Detaching the listener removes the view's reference to the listener, and through it to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
