/*
 * Attaches TransferSucceedActivity's view fields and its two click handlers to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if a view is missing or has
 * the wrong type. It then puts click actions on the back and done views. The binder keeps the
 * target and both clickable views so that unbind can clear the target's fields and detach the
 * listeners; unbind may run only once per binder.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class TransferSucceedActivity_ViewBinding implements Unbinder {
  private TransferSucceedActivity target;

  /**
   * Kept after binding only so that unbind can remove the click listener set on it; doneView works
   * the same way.
   */
  private View backView;

  private View doneView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs, or the required lookups fail.
   */
  public TransferSucceedActivity_ViewBinding(TransferSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferSucceedActivity_ViewBinding(final TransferSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(
        source, R.id.top_normal_centerName, "field 'topNormalCenterName'",
        TextView.class);
    target.transferSucceedSum = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_sum, "field 'transferSucceedSum'",
        TextView.class);
    target.rv_transfer_list = Utils.findRequiredViewAsType(
        source, R.id.rv_transfer_list, "field 'rv_transfer_list'",
        RecyclerView.class);
    target.transferSucceedCharge = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_charge, "field 'transferSucceedCharge'",
        TextView.class);
    target.transferSucceedPerson = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_person, "field 'transferSucceedPerson'",
        TextView.class);
    target.transferSucceedTime = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_time, "field 'transferSucceedTime'",
        TextView.class);
    target.transferSucceedDocs1 = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_docs1, "field 'transferSucceedDocs1'",
        TextView.class);
    target.transferSucceedDocs3 = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_docs3, "field 'transferSucceedDocs3'",
        TextView.class);
    target.transferSucceedGroup1 = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_group1, "field 'transferSucceedGroup1'",
        LinearLayout.class);
    target.transferSucceedDocs2 = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_docs2, "field 'transferSucceedDocs2'",
        TextView.class);
    target.transferSucceedDocs5 = Utils.findRequiredViewAsType(
        source, R.id.transfer_succeed_docs5, "field 'transferSucceedDocs5'",
        TextView.class);
    // Only the view is needed here, not a typed field, because the back button just forwards
    // clicks to the activity through TransferSucceedClickAction.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new TransferSucceedClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.transfer_successed_bt_done, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new TransferSucceedClickAction2(this, target));
  }

  @Override
  public void unbind() {
    TransferSucceedActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.topNormalCenterName = null;
    target.transferSucceedSum = null;
    target.rv_transfer_list = null;
    target.transferSucceedCharge = null;
    target.transferSucceedPerson = null;
    target.transferSucceedTime = null;
    target.transferSucceedDocs1 = null;
    target.transferSucceedDocs3 = null;
    target.transferSucceedGroup1 = null;
    target.transferSucceedDocs2 = null;
    target.transferSucceedDocs5 = null;

    // Detaching the listeners drops their references to this binder and the activity.
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
