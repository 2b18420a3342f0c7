/*
 * ButterKnife binding for VerificationActivity. It looks up four required views in the decor view
 * or a given source, sends iv_top_back clicks to onViewClicked through
 * VerificationViewClickListener, and undoes all of this on unbind.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.JSBridgeWeb;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * The back view is kept so that unbind can remove its listener.
   */
  private View viewBack;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.progressGroup = Utils.findRequiredView(source, R.id.progress_group, "field 'progressGroup'");
    target.progressNumShow = Utils.findRequiredViewAsType(source, R.id.progressNumShow, "field 'progressNumShow'", TextView.class);
    target.contetnWab = Utils.findRequiredViewAsType(source, R.id.content_wab, "field 'contetnWab'", JSBridgeWeb.class);
    // Bound only for the click; no field receives this view, and a missing view throws.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new VerificationViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.topNormalCenterName = null;
    target.progressGroup = null;
    target.progressNumShow = null;
    target.contetnWab = null;

    // Detaching the listener drops the click listener's hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
