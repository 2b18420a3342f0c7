/*
 * Binds four views of the avatar-picker screen to SelectPhotoActivity fields and routes four
 * clicks (save, back, album, camera) to its onViewClicked(View), which chooses the action by view
 * id. Each clickable View is also kept here so unbind can remove its listener and null the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.CircleCropView;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View viewRightTextBnt;

  private View viewTopBack;

  private View viewFromAlbum;

  private View viewFromCamera;

  /**
   * Roots the lookups at the decor view, so the content view must already be set.
   */
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    // The save button is both a field and a click target. It is fetched untyped, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt' and method 'onViewClicked'");
    target.topNormalRightTextBnt = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt'", TextView.class);
    viewRightTextBnt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails here if the layout's view under this id is not a CircleCropView.
    target.selectPhotoCrop = Utils.findRequiredViewAsType(source, R.id.select_photoCrop, "field 'selectPhotoCrop'", CircleCropView.class);
    target.topNormalRightBnt = Utils.findRequiredViewAsType(source, R.id.top_normal_rightBnt, "field 'topNormalRightBnt'", ImageView.class);
    // Back, album and camera need only listeners. Their Views are stored just so unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fromAlbum, "method 'onViewClicked'");
    viewFromAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fromCamera, "method 'onViewClicked'");
    viewFromCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.topNormalRightTextBnt = null;
    target.selectPhotoCrop = null;
    target.topNormalRightBnt = null;

    // The listeners capture the target activity, so removing them stops the views from keeping it
    // reachable.
    viewRightTextBnt.setOnClickListener(null);
    viewRightTextBnt = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewFromAlbum.setOnClickListener(null);
    viewFromAlbum = null;
    viewFromCamera.setOnClickListener(null);
    viewFromCamera = null;
  }
}
