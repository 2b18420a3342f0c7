/*
 * Binds CrowdFragment's three view fields from a layout root and clears them on unbind. Binding
 * happens in the constructor, and unbind may run only once.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CrowdFragment_ViewBinding implements Unbinder {
  private CrowdFragment target;

  public CrowdFragment_ViewBinding(CrowdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field with the given description.
    target.fragCrowdEmpty = Utils.findRequiredViewAsType(source, R.id.frag_crowd_empty, "field 'fragCrowdEmpty'", TextView.class);
    target.msgCenterRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_center_recyclerView, "field 'msgCenterRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.msgCenter_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CrowdFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.fragCrowdEmpty = null;
    target.msgCenterRecyclerView = null;
    target.refreshLayout = null;
  }
}
