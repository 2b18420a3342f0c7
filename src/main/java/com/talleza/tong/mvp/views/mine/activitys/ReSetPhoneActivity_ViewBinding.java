/*
 * Binds the views of a phone-number reset screen to fields of a ReSetPhoneActivity and routes five
 * clickable views to its one onViewClicked(View) handler. The constructor looks up each view by id
 * under the given root and, for clickable ones, keeps the View in a field of its own. unbind later
 * uses those fields to detach the listeners and null the target's fields. unbind may be called
 * only once: a second call throws IllegalStateException.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

/**
 * Unbinder for one ReSetPhoneActivity. It holds that activity and every view that carries a
 * listener until unbind runs.
 */
public class ReSetPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private ReSetPhoneActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other View fields below serve
   * the same purpose.
   */
  private View viewGetNewCode;

  private View viewGetOldCode;

  private View viewTopBack;

  private View viewGetAreaNameCode;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the root. The activity's content view must already be set, or
   * every required lookup fails.
   */
  public ReSetPhoneActivity_ViewBinding(ReSetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPhoneActivity_ViewBinding(final ReSetPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.resetTelOldCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_oldCodeEt, "field 'resetTelOldCodeEt'", EditText.class);
    target.resetTelGetAreaName = Utils.findRequiredViewAsType(source, R.id.reset_tel_getAreaName, "field 'resetTelGetAreaName'", TextView.class);
    // A view that is both a field and a click target is fetched untyped first. The same View can
    // then be cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.reset_tel_bnt_getOldCode, "field 'resetTelBntGetOldCode' and method 'onViewClicked'");
    target.resetTelBntGetOldCode = Utils.castView(view, R.id.reset_tel_bnt_getOldCode, "field 'resetTelBntGetOldCode'", TextView.class);
    viewGetOldCode = view;
    // Every listener here forwards to the same onViewClicked(View), so the activity must tell the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tel_newCodeBnt, "field 'resetTelBntGetNewCode' and method 'onViewClicked'");
    target.resetTelBntGetNewCode = Utils.castView(view, R.id.reset_tel_newCodeBnt, "field 'resetTelBntGetNewCode'", TextView.class);
    viewGetNewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resetTelAreaCode = Utils.findRequiredViewAsType(source, R.id.reset_tel_AreaCode, "field 'resetTelAreaCode'", TextView.class);
    target.resetTelNewPhoneEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_newPhoneEt, "field 'resetTelNewPhoneEt'", EditText.class);
    target.resetTelNewCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_newCodeEt, "field 'resetTelNewCodeEt'", EditText.class);
    target.resetTelPayPwd = Utils.findRequiredViewAsType(source, R.id.reset_tel_payPwd, "field 'resetTelPayPwd'", EditText.class);
    // The back, area-code and submit views have no field on the activity. They are stored here
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tel_bnt_getAreaNameCode, "method 'onViewClicked'");
    viewGetAreaNameCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tel_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPhoneActivity target = this.target;
    // target is nulled just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so that it no longer points into the bound layout
    // after unbinding.
    target.topNormalCenterName = null;
    target.resetTelOldCodeEt = null;
    target.resetTelGetAreaName = null;
    target.resetTelBntGetOldCode = null;
    target.resetTelBntGetNewCode = null;
    target.resetTelAreaCode = null;
    target.resetTelNewPhoneEt = null;
    target.resetTelNewCodeEt = null;
    target.resetTelPayPwd = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable.
    viewGetOldCode.setOnClickListener(null);
    viewGetOldCode = null;
    viewGetNewCode.setOnClickListener(null);
    viewGetNewCode = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewGetAreaNameCode.setOnClickListener(null);
    viewGetAreaNameCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
