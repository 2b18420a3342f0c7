/*
 * Connects ApplyActivateActivaty's nine annotated view fields to views under a root view and sends
 * clicks on five views to click listener objects that each get this binding and the activity.
 * unbind clears the fields and listeners once. Each lookup is required, so a missing id or wrong
 * view type fails at binding time with the given description. The presenter is not touched here;
 * it is injected separately.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ApplyActivateActivaty_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That is how a repeated unbind is detected.
   */
  private ApplyActivateActivaty target;

  /**
   * The five clickable views are kept so unbind can detach their listeners. The back, send and
   * confirm views are kept only here, with no activity field.
   */
  private View viewTopRightText;

  private View viewAreaCode;

  private View viewSend;

  private View viewTopBack;

  private View viewSure;

  public ApplyActivateActivaty_ViewBinding(ApplyActivateActivaty target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivateActivaty_ViewBinding(final ApplyActivateActivaty target, View source) {
    this.target = target;

    View view;
    target.layoutSended = Utils.findRequiredViewAsType(source, R.id.layout_sended, "field 'layoutSended'", LinearLayout.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_help_activate, "field 'layoutApply'", NestedScrollView.class);
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topName'", TextView.class);
    // The top-right text view is both a field and a click source, so a single lookup fills the
    // field and takes the listener.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'toprightBtn' and method 'onViewClicked'");
    target.toprightBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'toprightBtn'", TextView.class);
    viewTopRightText = view;
    view.setOnClickListener(new ApplyActivateActivatyClickListener1(this, target));
    target.tvActivateFee = Utils.findRequiredViewAsType(source, R.id.acitvate_fee, "field 'tvActivateFee'", TextView.class);
    target.tvActivateCode = Utils.findRequiredViewAsType(source, R.id.acitvate_code, "field 'tvActivateCode'", TextView.class);
    // The area code label is clickable too; clicking it opens the area code picker through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.help_activate_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.help_activate_area_code, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new ApplyActivateActivatyClickListener2(this, target));
    target.helpActivateNumber = Utils.findRequiredViewAsType(source, R.id.help_activate_tel, "field 'helpActivateNumber'", EditText.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_help_activate_qrode, "field 'imgQrCode'", ImageView.class);
    // The back, send and confirm views are found only to receive click listeners.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new ApplyActivateActivatyClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.activate_bnt_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new ApplyActivateActivatyClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.activate_bnt_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new ApplyActivateActivatyClickListener5(this, target));
  }

  @Override
  public void unbind() {
    ApplyActivateActivaty target = this.target;
    // A second call throws instead of running again on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSended = null;
    target.layoutApply = null;
    target.topName = null;
    target.toprightBtn = null;
    target.tvActivateFee = null;
    target.tvActivateCode = null;
    target.tvAreaCode = null;
    target.helpActivateNumber = null;
    target.imgQrCode = null;

    // Detaching each listener before dropping the view reference stops the views from keeping the
    // binding and activity reachable.
    viewTopRightText.setOnClickListener(null);
    viewTopRightText = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
