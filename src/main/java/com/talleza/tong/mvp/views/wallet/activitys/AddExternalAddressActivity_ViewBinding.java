/*
 * Connects AddExternalAddressActivity's annotated fields to views found under a root view and
 * attaches click listeners to the scan, submit and back views. unbind undoes all of it. Each
 * lookup is required: a missing id or a view of the wrong type fails at once, with a message built
 * from the description string given. The one-argument constructor uses the window's decor view, so
 * the layout must already be set when it runs.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AddExternalAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as cleared.
   */
  private AddExternalAddressActivity target;

  /**
   * The clicked views are kept here only so that unbind can remove their listeners later.
   */
  private View viewScanAddress;

  private View viewSubmitAddress;

  private View viewTopBack;

  public AddExternalAddressActivity_ViewBinding(AddExternalAddressActivity target) {
    // Searches the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddExternalAddressActivity_ViewBinding(final AddExternalAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.etAddAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address, "field 'etAddAddress'", EditText.class);
    // One lookup serves both the field and the click route. The description names both for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.img_scan_address, "field 'imgScanAddress' and method 'onViewClicked'");
    target.imgScanAddress = Utils.castView(view, R.id.img_scan_address, "field 'imgScanAddress'", ImageView.class);
    viewScanAddress = view;
    view.setOnClickListener(new AddExternalAddressActivityClickListener1(this, target));
    target.etAddRemark = Utils.findRequiredViewAsType(source, R.id.tv_add_remark, "field 'etAddRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_address, "field 'tvBtnSubmitAddress' and method 'onViewClicked'");
    target.tvBtnSubmitAddress = Utils.castView(view, R.id.tv_btn_submit_address, "field 'tvBtnSubmitAddress'", TextView.class);
    viewSubmitAddress = view;
    view.setOnClickListener(new AddExternalAddressActivityClickListener2(this, target));
    // The back view gets a click route but no field, so only the listener is stored.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new AddExternalAddressActivityClickListener3(this, target));
  }

  @Override
  public void unbind() {
    AddExternalAddressActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.divide = null;
    target.etAddAddress = null;
    target.imgScanAddress = null;
    target.etAddRemark = null;
    target.tvBtnSubmitAddress = null;

    // Removing the listeners stops these views from holding listener objects that point back at
    // the binding and the activity.
    viewScanAddress.setOnClickListener(null);
    viewScanAddress = null;
    viewSubmitAddress.setOnClickListener(null);
    viewSubmitAddress = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
