/*
 * Binds the title, list and empty-text views of SetLanguageActivity and sends back-button clicks
 * to its no-argument onViewClicked. unbind nulls those fields, removes the listener and throws if
 * called a second time.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  private View viewTopBack;

  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.set_language_empty, "field 'emptyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    // The clicked view is dropped because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetLanguageActivity target = this.target;
    // The target is nulled below, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.languageList = null;
    target.emptyData = null;

    // The listener captures the activity, so removing it releases that reference.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
