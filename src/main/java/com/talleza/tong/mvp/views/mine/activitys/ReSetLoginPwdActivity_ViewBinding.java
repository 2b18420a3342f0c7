/*
 * Connects the login-password reset screen's layout to its activity. The constructor looks up
 * twenty views by id and writes each into a field of the activity. It attaches a click listener to
 * six of those views and keeps its own reference to each of them. unbind later uses those
 * references to detach the listeners, and it then nulls the activity's fields. The layout must
 * already be set when the binding is built, and each binding can be released only once.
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

public class ReSetLoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ReSetLoginPwdActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. There is one field
   * per view that gets a listener in the constructor.
   */
  private View viewTopBack;

  private View viewRightText;

  private View viewSubmit;

  private View viewLoginPwdVisible;

  private View viewNewLoginPwdVisible;

  private View viewConfirmLoginPwdVisible;

  public ReSetLoginPwdActivity_ViewBinding(ReSetLoginPwdActivity target) {
    // Uses the window's decor view as the root. The activity's content view must therefore already
    // be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetLoginPwdActivity_ViewBinding(final ReSetLoginPwdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View, cast into the activity
    // field, stored in a field here, and then given its listener.
    View view;
    // findRequiredView throws with this description when the id is missing from the layout. The
    // text names both the field and the click handler, so the message points at either use.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackBnt' and method 'onViewClicked'");
    target.topNormalBackBnt = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackBnt'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new ReSetLoginPwdClickListener(this,target));
    // Views without click handling are found and cast in a single step.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightTvBtn' and method 'onViewClicked'");
    target.topRightTvBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightTvBtn'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new ReSetLoginPwdSecondClickListener(this,target));
    target.payPwdDocs = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwdDocs, "field 'payPwdDocs'", TextView.class);
    target.resetLoginPwdEtOld = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_etOld, "field 'resetLoginPwdEtOld'", EditText.class);
    target.resetLoginPwdEtNew = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_etNew, "field 'resetLoginPwdEtNew'", EditText.class);
    target.resetLoginPwdEtConfirm = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_etConfirm, "field 'resetLoginPwdEtConfirm'", EditText.class);
    target.loginPwdGroup = Utils.findRequiredViewAsType(source, R.id.loginPwdGroup, "field 'loginPwdGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_loginPwd_submit, "field 'resetLoginPwdSubmit' and method 'onViewClicked'");
    target.resetLoginPwdSubmit = Utils.castView(view, R.id.reset_loginPwd_submit, "field 'resetLoginPwdSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new ReSetLoginPwdThirdClickListener(this,target));
    target.resetLoginPwdPayPwdEt = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_payPwdEt, "field 'resetLoginPwdPayPwdEt'", EditText.class);
    target.resetLoginPwdPayPwdConfirmEt = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_payPwdConfirmEt, "field 'resetLoginPwdPayPwdConfirmEt'", EditText.class);
    target.resetLoginPwdPayPwdGroup = Utils.findRequiredViewAsType(source, R.id.reset_loginPwd_payPwdGroup, "field 'resetLoginPwdPayPwdGroup'", LinearLayout.class);
    target.lyPayPwd = Utils.findRequiredViewAsType(source, R.id.ly_pay_pwd, "field 'lyPayPwd'", LinearLayout.class);
    target.lyConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.ly_confirm_pay_pwd, "field 'lyConfirmPayPwd'", LinearLayout.class);
    target.lyLoginPwd = Utils.findRequiredViewAsType(source, R.id.ly_login_pwd, "field 'lyLoginPwd'", LinearLayout.class);
    target.lyNewLoginPwd = Utils.findRequiredViewAsType(source, R.id.ly_login_new_pwd, "field 'lyNewLoginPwd'", LinearLayout.class);
    target.lyConfirmLoginPwd = Utils.findRequiredViewAsType(source, R.id.ly_login_confirm_pwd, "field 'lyConfirmLoginPwd'", LinearLayout.class);
    // Each of the three icons gets a listener object of its own, built with this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_visible, "field 'imgLoginPwdVisible' and method 'onViewClicked'");
    target.imgLoginPwdVisible = Utils.castView(view, R.id.iv_login_pwd_visible, "field 'imgLoginPwdVisible'", ImageView.class);
    viewLoginPwdVisible = view;
    view.setOnClickListener(new ReSetLoginPwdFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_login_new_pwd_visible, "field 'imgNewLoginPwdVisible' and method 'onViewClicked'");
    target.imgNewLoginPwdVisible = Utils.castView(view, R.id.img_login_new_pwd_visible, "field 'imgNewLoginPwdVisible'", ImageView.class);
    viewNewLoginPwdVisible = view;
    view.setOnClickListener(new ReSetLoginPwdFifthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_login_confirm_visible, "field 'imgConfirmLoginPwdVisible' and method 'onViewClicked'");
    target.imgConfirmLoginPwdVisible = Utils.castView(view, R.id.img_login_confirm_visible, "field 'imgConfirmLoginPwdVisible'", ImageView.class);
    viewConfirmLoginPwdVisible = view;
    view.setOnClickListener(new ReSetLoginPwdSixthClickListener(this,target));
  }

  @Override
  public void unbind() {
    ReSetLoginPwdActivity target = this.target;
    // target is copied and then cleared before any field is touched. A repeated call therefore
    // reaches this check and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned in the activity, so the activity no longer holds
    // its views after unbind.
    target.topNormalBackBnt = null;
    target.topNormalCenterName = null;
    target.topRightTvBtn = null;
    target.payPwdDocs = null;
    target.resetLoginPwdEtOld = null;
    target.resetLoginPwdEtNew = null;
    target.resetLoginPwdEtConfirm = null;
    target.loginPwdGroup = null;
    target.resetLoginPwdSubmit = null;
    target.resetLoginPwdPayPwdEt = null;
    target.resetLoginPwdPayPwdConfirmEt = null;
    target.resetLoginPwdPayPwdGroup = null;
    target.lyPayPwd = null;
    target.lyConfirmPayPwd = null;
    target.lyLoginPwd = null;
    target.lyNewLoginPwd = null;
    target.lyConfirmLoginPwd = null;
    target.imgLoginPwdVisible = null;
    target.imgNewLoginPwdVisible = null;
    target.imgConfirmLoginPwdVisible = null;

    // Listeners are removed before the stored references are dropped. Each stored view is non-null
    // here, because the constructor either sets all six or throws.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLoginPwdVisible.setOnClickListener(null);
    viewLoginPwdVisible = null;
    viewNewLoginPwdVisible.setOnClickListener(null);
    viewNewLoginPwdVisible = null;
    viewConfirmLoginPwdVisible.setOnClickListener(null);
    viewConfirmLoginPwdVisible = null;
  }
}
