/*
 * ButterKnife binding for RegisterActivity: it finds the required container, in the window's decor
 * view unless a source view is given, and clears it on unbind.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the container or the container is not a FrameLayout.
    target.registerLayoutContainer = Utils.findRequiredViewAsType(source, R.id.register_layout_Container, "field 'registerLayoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerLayoutContainer = null;
  }
}
