/*
 * Binds the help-activation screen's title, fee, code, phone and address text views into the
 * activity's fields. It attaches click listeners to the back and help buttons, and each listener
 * holds this binding and the activity. Both button views are kept so unbind can detach their
 * listeners after nulling the fields. unbind works once and throws IllegalStateException on a
 * repeat call.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class HelpActivateActivity_ViewBinding implements Unbinder {
  private HelpActivateActivity target;

  private View backView;

  private View helpView;

  public HelpActivateActivity_ViewBinding(HelpActivateActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivateActivity_ViewBinding(final HelpActivateActivity target, View source) {
    this.target = target;

    View view;
    // Uses the shared top_normal_centerName id, which the other screens also bind for their
    // titles.
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topName'", TextView.class);
    target.activateFee = Utils.findRequiredViewAsType(source, R.id.activate_fee, "field 'activateFee'", TextView.class);
    target.activateCode = Utils.findRequiredViewAsType(source, R.id.activate_code, "field 'activateCode'", TextView.class);
    target.helpActivateTel = Utils.findRequiredViewAsType(source, R.id.help_activate_tel, "field 'helpActivateTel'", TextView.class);
    target.helpActivateAddress = Utils.findRequiredViewAsType(source, R.id.help_activate_address, "field 'helpActivateAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new HelpActivateSecondClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.activate_bnt_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new HelpActivateClickAction(this, target));
  }

  @Override
  public void unbind() {
    HelpActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topName = null;
    target.activateFee = null;
    target.activateCode = null;
    target.helpActivateTel = null;
    target.helpActivateAddress = null;

    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
