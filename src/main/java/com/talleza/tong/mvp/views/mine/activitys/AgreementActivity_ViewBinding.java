/*
 * Binds AgreementActivity's annotated fields to views found under a source view, and gives the
 * back, agree and "know" views click listeners built with the target. It keeps references to those
 * three views so unbind can remove their listeners and null the target's fields. unbind may run
 * once only.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.JSBridgeWeb;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View backView;

  private View agreeView;

  private View knowView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackBnt' and method 'onViewClicked'");
    target.topNormalBackBnt = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackBnt'", ImageView.class);
    // The view is kept so unbind can clear its listener later.
    backView = view;
    view.setOnClickListener(new AgreementBackClickListener(this, target));
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_bnt_agree, "field 'mBntAgree' and method 'onViewClicked'");
    target.mBntAgree = Utils.castView(view, R.id.agreement_bnt_agree, "field 'mBntAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new AgreementThirdClickListener(this, target));
    target.agreementWebView = Utils.findRequiredViewAsType(source, R.id.agreement_webView, "field 'agreementWebView'", JSBridgeWeb.class);
    target.kycSubmitGroup = Utils.findRequiredViewAsType(source, R.id.kycSubmitGroup, "field 'kycSubmitGroup'", LinearLayout.class);
    // kycSubmit_know has no field on the target; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.kycSubmit_know, "method 'onViewClicked'");
    knowView = view;
    view.setOnClickListener(new AgreementSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalBackBnt = null;
    target.topNormalCenterName = null;
    target.mBntAgree = null;
    target.agreementWebView = null;
    target.kycSubmitGroup = null;

    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
