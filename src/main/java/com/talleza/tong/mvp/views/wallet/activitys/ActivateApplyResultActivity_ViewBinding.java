/*
 * Binds the title TextView of ActivateApplyResultActivity from the window's decor view and clears
 * it again in unbind, which throws if it is called twice.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ActivateApplyResultActivity_ViewBinding implements Unbinder {
  private ActivateApplyResultActivity target;

  public ActivateApplyResultActivity_ViewBinding(ActivateApplyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivateApplyResultActivity_ViewBinding(ActivateApplyResultActivity target, View source) {
    this.target = target;

    // Throws if top_normal_centerName is missing from source or isn't a TextView.
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topName'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivateApplyResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topName = null;
  }
}
