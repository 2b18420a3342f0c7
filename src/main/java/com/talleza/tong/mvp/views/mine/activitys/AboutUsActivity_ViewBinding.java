/*
 * Wires AboutUsActivity's views: two text views go into the activity's fields, and the back, docs,
 * check and log views each get their own listener that calls onViewClicked. The clickable views
 * are kept here so that unbind can take their listeners off again. unbind may run only once, and
 * afterwards the activity's two fields are null.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null here as a second call.
   */
  private AboutUsActivity target;

  private View viewBack;

  private View viewVersionDocs;

  private View viewVersionCheck;

  private View viewVersionLog;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // argument only names the field in that exception.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.about_us_version_name, "field 'versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new AboutUsViewClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.about_us_version_docs, "method 'onViewClicked'");
    viewVersionDocs = view;
    view.setOnClickListener(new AboutUsViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.about_us_version_check, "method 'onViewClicked'");
    viewVersionCheck = view;
    view.setOnClickListener(new AboutUsViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.about_us_version_log, "method 'onViewClicked'");
    viewVersionLog = view;
    view.setOnClickListener(new AboutUsViewClickListener4(this, target));
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.versionName = null;

    // Removing each listener drops the view's reference to it, and each listener was built with
    // this binding and the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVersionDocs.setOnClickListener(null);
    viewVersionDocs = null;
    viewVersionCheck.setOnClickListener(null);
    viewVersionCheck = null;
    viewVersionLog.setOnClickListener(null);
    viewVersionLog = null;
  }
}
