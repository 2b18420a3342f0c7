/*
 * Binds the history screen's title, empty layout, record list and refresh layout into the
 * activity's fields. It also gives the back button a click listener that holds this binding and
 * the activity. unbind nulls those fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExternalHistoryActivity_ViewBinding implements Unbinder {
  private ExternalHistoryActivity target;

  private View backView;

  public ExternalHistoryActivity_ViewBinding(ExternalHistoryActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExternalHistoryActivity_ViewBinding(final ExternalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    target.rcExternalRecord = Utils.findRequiredViewAsType(source, R.id.rc_external_record, "field 'rcExternalRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener after the activity's fields are cleared.
    backView = view;
    view.setOnClickListener(new ExternalHistoryClickAction(this, target));
  }

  @Override
  public void unbind() {
    ExternalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.lyEmpty = null;
    target.rcExternalRecord = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
