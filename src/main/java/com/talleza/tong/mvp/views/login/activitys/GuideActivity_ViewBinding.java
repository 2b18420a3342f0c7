/*
 * ButterKnife binding for GuideActivity that finds the pager, indicator and start button under the
 * decor view or a given root and gives the start button its click listener. unbind clears the
 * fields and detaches that listener.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnStartView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_guide, "field 'viewPager'", GlideViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_guide, "field 'indicator'", ZoomIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_guide_start, "field 'btnStart'", Button.class);
    // Kept apart from the activity field so that unbind can still detach the listener after that
    // field is cleared.
    btnStartView = view;
    view.setOnClickListener(new GuideViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.btnStart = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
