/*
 * Connects ResetGroupInfoActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's field. It attaches click listeners to the Done button, the
 * clear icon and the back arrow, and keeps those three views here. unbind nulls the activity's
 * fields, removes the three listeners and throws if it is called twice. The one-argument
 * constructor needs the content view set beforehand, because it searches the window's decor view.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ResetGroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already released.
   */
  private ResetGroupInfoActivity target;

  private View viewTopRight;

  private View viewClearInput;

  private View viewTopBack;

  public ResetGroupInfoActivity_ViewBinding(ResetGroupInfoActivity target) {
    // Binding from the decor view only works once the activity's layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ResetGroupInfoActivity_ViewBinding(final ResetGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topCenterName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etName'", EditText.class);
    // The Done button is found once, checked as a TextView by castView, stored in the activity and
    // kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightAdd' and method 'onViewClicked'");
    target.topRightAdd = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightAdd'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new ResetGroupInfoFirstClickListener(this, target));
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", EditText.class);
    target.layoutGroupDesc = Utils.findRequiredViewAsType(source, R.id.layout_group_desc, "field 'layoutGroupDesc'", LinearLayout.class);
    target.layoutGroupName = Utils.findRequiredViewAsType(source, R.id.layout_group_name, "field 'layoutGroupName'", LinearLayout.class);
    // The clear icon is both an ImageView field and a click target, so its listener must be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.img_clear_input, "field 'imgClearName' and method 'onViewClicked'");
    target.imgClearName = Utils.castView(view, R.id.img_clear_input, "field 'imgClearName'", ImageView.class);
    viewClearInput = view;
    view.setOnClickListener(new ResetGroupInfoSecondClickListener(this, target));
    // The back arrow has no activity field and is only a click target, so the reference kept here
    // is the only way to detach it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new ResetGroupInfoThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    ResetGroupInfoActivity target = this.target;
    // A repeated call fails before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topCenterName = null;
    target.etName = null;
    target.topRightAdd = null;
    target.etGroupDesc = null;
    target.layoutGroupDesc = null;
    target.layoutGroupName = null;
    target.imgClearName = null;

    // The listeners each hold the activity, so detaching them releases the activity from these
    // views.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewClearInput.setOnClickListener(null);
    viewClearInput = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
