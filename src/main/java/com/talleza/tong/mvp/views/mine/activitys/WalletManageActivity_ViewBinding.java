/*
 * Binds WalletManageActivity's seven view fields and hooks clicks on the back button and the
 * address copy button, through listeners numbered 1 and 2. unbind clears the fields and both
 * listeners and may be called only once.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class WalletManageActivity_ViewBinding implements Unbinder {
  private WalletManageActivity target;

  /**
   * Kept only so unbind can remove its listener; the back button is not a field on the activity.
   */
  private View ivTopBackView;

  private View walletManageAddressBntView;

  public WalletManageActivity_ViewBinding(WalletManageActivity target) {
    // Looks ids up from the window's decor view, so any view in the activity's tree can match.
    this(target, target.getWindow().getDecorView());
  }

  public WalletManageActivity_ViewBinding(final WalletManageActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.walletManageAddressCode = Utils.findRequiredViewAsType(source, R.id.wallet_manage_addressCode, "field 'walletManageAddressCode'", ImageView.class);
    target.walletManageAddressGroup = Utils.findRequiredViewAsType(source, R.id.wallet_manage_addressGroup, "field 'walletManageAddressGroup'", LinearLayout.class);
    target.walletManageAddress = Utils.findRequiredViewAsType(source, R.id.wallet_manage_address, "field 'walletManageAddress'", TextView.class);
    target.walletManageCategoryGroup = Utils.findRequiredViewAsType(source, R.id.wallet_manage_categoryGroup, "field 'walletManageCategoryGroup'", LinearLayout.class);
    target.walletManageMangeGroup = Utils.findRequiredViewAsType(source, R.id.wallet_manage_mangeGroup, "field 'walletManageMangeGroup'", LinearLayout.class);
    target.walletManageAddressShow = Utils.findRequiredViewAsType(source, R.id.wallet_manage_addressShow, "field 'walletManageAddressShow'", TextView.class);
    // Method-only binding: the lookup still throws if iv_top_back is missing, though nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new WalletManageViewClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.wallet_manage_addressBnt, "method 'onViewClicked'");
    walletManageAddressBntView = view;
    view.setOnClickListener(new WalletManageViewClickListener2(this, target));
  }

  @Override
  public void unbind() {
    WalletManageActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.walletManageAddressCode = null;
    target.walletManageAddressGroup = null;
    target.walletManageAddress = null;
    target.walletManageCategoryGroup = null;
    target.walletManageMangeGroup = null;
    target.walletManageAddressShow = null;

    // Listeners are cleared so the views no longer hold listener objects that were given the
    // activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    walletManageAddressBntView.setOnClickListener(null);
    walletManageAddressBntView = null;
  }
}
