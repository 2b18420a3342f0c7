/*
 * Connects the payment-password screen's layout to ReSetPayPwdActivity. Fourteen views are looked
 * up by id and written into the activity's fields, and six views receive click listeners. The back
 * icon is bound only for its click, so it has no activity field and its reference is kept only
 * here. unbind clears the fields and the listeners, and it can run only once per binding.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ReSetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private ReSetPayPwdActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewSubmit;

  private View viewOldPwdVisible;

  private View viewNewPwdVisible;

  private View viewConfirmPwdVisible;

  private View viewGetCode;

  private View viewTopBack;

  public ReSetPayPwdActivity_ViewBinding(ReSetPayPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPayPwdActivity_ViewBinding(final ReSetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.lyOldPwd = Utils.findRequiredViewAsType(source, R.id.ly_old_pwd, "field 'lyOldPwd'", LinearLayout.class);
    target.lyResetCode = Utils.findRequiredViewAsType(source, R.id.ly_reset_code, "field 'lyResetCode'", LinearLayout.class);
    target.lyNewPwd = Utils.findRequiredViewAsType(source, R.id.ly_new_pwd, "field 'lyNewPwd'", LinearLayout.class);
    target.lyConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ly_confirm_pwd, "field 'lyConfirmPwd'", LinearLayout.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.reset_etOld, "field 'etOldPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.reset_et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.reset_etconfirm, "field 'etConfirmPwd'", EditText.class);
    // Clickable views are found as plain views, cast into the activity field, stored here and then
    // given their listener. The description string is the text used in the failure if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.reset_payPwd_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.reset_payPwd_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new ReSetPayPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_old_pwd_visible, "field 'imgPwdVisible' and method 'onViewClicked'");
    target.imgPwdVisible = Utils.castView(view, R.id.img_old_pwd_visible, "field 'imgPwdVisible'", ImageView.class);
    viewOldPwdVisible = view;
    view.setOnClickListener(new ReSetPayPwdSecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_new_pwd_visible, "field 'imgNewPwdVisible' and method 'onViewClicked'");
    target.imgNewPwdVisible = Utils.castView(view, R.id.img_new_pwd_visible, "field 'imgNewPwdVisible'", ImageView.class);
    viewNewPwdVisible = view;
    view.setOnClickListener(new ReSetPayPwdThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_confirm_visible, "field 'imgConfirmPwdVisible' and method 'onViewClicked'");
    target.imgConfirmPwdVisible = Utils.castView(view, R.id.img_confirm_visible, "field 'imgConfirmPwdVisible'", ImageView.class);
    viewConfirmPwdVisible = view;
    view.setOnClickListener(new ReSetPayPwdFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.reset_tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.reset_tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new ReSetPayPwdFifthClickListener(this,target));
    // The back icon has no field in the activity. It is stored here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new ReSetPayPwdSixthClickListener(this,target));
  }

  @Override
  public void unbind() {
    ReSetPayPwdActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all fourteen view references held by the activity.
    target.topNormalCenterName = null;
    target.lyOldPwd = null;
    target.lyResetCode = null;
    target.lyNewPwd = null;
    target.lyConfirmPwd = null;
    target.etOldPwd = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvSubmit = null;
    target.imgPwdVisible = null;
    target.imgNewPwdVisible = null;
    target.imgConfirmPwdVisible = null;
    target.tvGetCode = null;

    // The constructor sets all six stored views, so none is null when the listeners are removed.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOldPwdVisible.setOnClickListener(null);
    viewOldPwdVisible = null;
    viewNewPwdVisible.setOnClickListener(null);
    viewNewPwdVisible = null;
    viewConfirmPwdVisible.setOnClickListener(null);
    viewConfirmPwdVisible = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
