/*
 * Connects CrowdActivity's title text, tab indicator and pager fields to views in a source tree,
 * and routes clicks on iv_top_back through BackClickListener. The constructor sets everything up,
 * and unbind reverses it once: it clears the fields and detaches the listener, and any later call
 * fails.
 */
package com.talleza.tong.mvp.views.crowd;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class CrowdActivity_ViewBinding implements Unbinder {
  private CrowdActivity target;

  private View backView;

  public CrowdActivity_ViewBinding(CrowdActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CrowdActivity_ViewBinding(final CrowdActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, this throws, and the quoted text names the field
    // in the message.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.act_crowd_indicator, "field 'mIndicator'", TabIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.act_crowd_viewpager, "field 'mViewpager'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    // The listener receives both this binding and the activity.
    backView.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    CrowdActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.mIndicator = null;
    target.mViewpager = null;

    // Detaching the listener stops a click after unbinding from reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
