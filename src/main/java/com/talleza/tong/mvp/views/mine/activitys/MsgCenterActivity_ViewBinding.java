/*
 * Connects MsgCenterActivity's fields to views found in a layout and routes clicks on the back
 * arrow to its no-argument onViewClicked method. The constructor fills four view fields and
 * installs one debounced listener. unbind later clears those fields and the listener, and it can
 * run only once, since a second call finds target already null and throws.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  private View viewTopBack;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.msg_center_empty, "field 'emptyData'", TextView.class);
    target.msgCenterRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_center_recyclerView, "field 'msgCenterRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.msgCenter_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.emptyData = null;
    target.msgCenterRecyclerView = null;
    target.refreshLayout = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
