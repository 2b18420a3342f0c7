/*
 * Binds AssetSelectionActivity's header views and asset list into that activity's fields and
 * routes clicks on the back icon and the right button to listeners; unbind reverses this. The
 * right button is looked up only for its listener, so rightBntView holds the only reference to it.
 * A second unbind throws because target is already null by then.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AssetSelectionActivity_ViewBinding implements Unbinder {
  private AssetSelectionActivity target;

  private View topBackIconView;

  private View rightBntView;

  public AssetSelectionActivity_ViewBinding(AssetSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetSelectionActivity_ViewBinding(final AssetSelectionActivity target, View source) {
    this.target = target;

    View view;
    // layoutTop is bound as a plain View, with no cast.
    target.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topBackIcon' and method 'onViewClicked'");
    target.topBackIcon = Utils.castView(view, R.id.iv_top_back, "field 'topBackIcon'", ImageView.class);
    topBackIconView = view;
    view.setOnClickListener(new AssetSelectionClickListener1(this, target));
    target.assetList = Utils.findRequiredViewAsType(source, R.id.selected_asset_list, "field 'assetList'", RecyclerView.class);
    // Binding fails here if the layout lacks top_normal_rightBnt, even though the activity has no
    // field for that view.
    view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "method 'onViewClicked'");
    rightBntView = view;
    view.setOnClickListener(new AssetSelectionClickListener2(this, target));
  }

  @Override
  public void unbind() {
    AssetSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.topCenterName = null;
    target.topBackIcon = null;
    target.assetList = null;

    // Both listeners are detached before the references are dropped, so the views no longer hold
    // objects built with this binding and the activity.
    topBackIconView.setOnClickListener(null);
    topBackIconView = null;
    rightBntView.setOnClickListener(null);
    rightBntView = null;
  }
}
