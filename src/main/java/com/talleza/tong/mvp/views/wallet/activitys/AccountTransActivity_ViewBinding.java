/*
 * Connects AccountTransActivity's view fields to views in a layout and routes clicks to its
 * onViewClicked. The constructor looks up each id in the source view, casts the view to the
 * field's type and stores it on the activity. Six views also get a debouncing click listener that
 * forwards to onViewClicked. unbind reverses all of this exactly once: it nulls the activity's
 * fields and clears those listeners, and a second call throws.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AccountTransActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AccountTransActivity target;

  /**
   * Views that carry click listeners are also held here, so unbind can remove their listeners even
   * when the activity keeps no field for them.
   */
  private View viewTopBack;

  private View viewTopRight;

  private View viewSubmit;

  private View viewDirectionToggle;

  private View viewSelectCode;

  private View viewTransAll;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AccountTransActivity_ViewBinding(AccountTransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source, and each typed lookup also throws if the
   * view has the wrong type. The quoted description strings name the field or method in that error
   * message.
   */
  public AccountTransActivity_ViewBinding(final AccountTransActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topCenterName'", TextView.class);
    // The back and history icons are both stored as fields and wired to the same onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topBackIcon' and method 'onViewClicked'");
    target.topBackIcon = Utils.castView(view, R.id.iv_top_back, "field 'topBackIcon'", ImageView.class);
    viewTopBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'topRightIcon' and method 'onViewClicked'");
    target.topRightIcon = Utils.castView(view, R.id.top_normal_rightBnt, "field 'topRightIcon'", ImageView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.transfer_img_icon, "field 'codeIcon'", ImageView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.transfer_tv_code, "field 'codeTv'", TextView.class);
    target.transFromAccount = Utils.findRequiredViewAsType(source, R.id.account_trans_account_from, "field 'transFromAccount'", TextView.class);
    target.transToAccount = Utils.findRequiredViewAsType(source, R.id.account_trans_account_to, "field 'transToAccount'", TextView.class);
    target.walletCodeAmount = Utils.findRequiredViewAsType(source, R.id.account_trans_wallet_amount, "field 'walletCodeAmount'", TextView.class);
    target.marketCodeAmount = Utils.findRequiredViewAsType(source, R.id.account_trans_market_amount, "field 'marketCodeAmount'", TextView.class);
    target.codeTvUnit = Utils.findRequiredViewAsType(source, R.id.account_trans_code, "field 'codeTvUnit'", TextView.class);
    target.amountWarn = Utils.findRequiredViewAsType(source, R.id.account_trans_amount_out_error, "field 'amountWarn'", TextView.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.account_trans_input, "field 'amountInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_trans_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.account_trans_submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.account_trans_remark, "field 'remarkInput'", EditText.class);
    target.tvChargeFee = Utils.findRequiredViewAsType(source, R.id.account_trans_chargr_fee, "field 'tvChargeFee'", TextView.class);
    // The direction toggle, asset selector and transfer-all views have no field on the activity;
    // they are looked up only so a click listener can be attached.
    view = Utils.findRequiredView(source, R.id.account_trans_direction_taggle, "method 'onViewClicked'");
    viewDirectionToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_trans_layout_select_code, "method 'onViewClicked'");
    viewSelectCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_trans_trans_all, "method 'onViewClicked'");
    viewTransAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTransActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.layoutTop = null;
    target.topCenterName = null;
    target.topBackIcon = null;
    target.topRightIcon = null;
    target.codeIcon = null;
    target.codeTv = null;
    target.transFromAccount = null;
    target.transToAccount = null;
    target.walletCodeAmount = null;
    target.marketCodeAmount = null;
    target.codeTvUnit = null;
    target.amountWarn = null;
    target.amountInput = null;
    target.submit = null;
    target.remarkInput = null;
    target.tvChargeFee = null;

    // Removing each listener breaks the link from the view to the activity that each anonymous
    // listener holds.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDirectionToggle.setOnClickListener(null);
    viewDirectionToggle = null;
    viewSelectCode.setOnClickListener(null);
    viewSelectCode = null;
    viewTransAll.setOnClickListener(null);
    viewTransAll = null;
  }
}
