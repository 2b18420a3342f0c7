/*
 * Connects AccountFragment's view fields and clicks to the views under a given root. Each required
 * view is looked up by id and cast to its field's type. Ten clickable views each get their own
 * listener object, built with this binding and the fragment. Those ten views are also kept in
 * fields, so unbind can detach their listeners later. unbind clears the fragment's view fields and
 * the listeners, and it may run only once.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.HideAessetTextView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and later calls use that to detect that the
   * bindings were already cleared.
   */
  private AccountFragment target;

  /**
   * Each clickable view is stored in a field like this one only so that unbind can remove its
   * listener.
   */
  private View viewQrCode;

  private View viewAuthType;

  private View viewActiveBtn;

  private View viewWalletRecharge;

  private View viewWalletWithdrawal;

  private View viewWalletTrans;

  private View viewWalletTrust;

  private View viewMarketTrans;

  private View viewMarketTrust;

  private View viewMarketTransaction;

  /**
   * The description strings passed to each lookup name the field or method involved, so a view
   * that is missing or of the wrong type can be identified from the resulting error.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view: each view is looked up, cast into its
    // field where it has one, stored, and then given its listener.
    View view;
    target.imgAccountNormalBg = Utils.findRequiredViewAsType(source, R.id.img_bg_account_normal,
        "field 'imgAccountNormalBg'", ImageView.class);
    target.imgAccountDisableBg = Utils.findRequiredViewAsType(source, R.id.img_bg_account_disable,
        "field 'imgAccountDisableBg'", ImageView.class);
    target.myWalletList = Utils.findRequiredViewAsType(source, R.id.my_wallet_list, "field 'myWalletList'", RecyclerView.class);
    target.myWalletTotal = Utils.findRequiredViewAsType(source, R.id.my_mallet_total, "field 'myWalletTotal'", HideAessetTextView.class);
    target.myWalletTotalLab = Utils.findRequiredViewAsType(source, R.id.my_wallet_total_lab, "field 'myWalletTotalLab'", TextView.class);
    target.layotActive = Utils.findRequiredViewAsType(source, R.id.my_wallet_layout_active, "field 'layotActive'", LinearLayout.class);
    target.lyAccountDisable = Utils.findRequiredView(source, R.id.ly_account_disable, "field 'lyAccountDisable'");
    target.lyAccountNormal = Utils.findRequiredView(source, R.id.ly_account_normal, "field 'lyAccountNormal'");
    target.lyWalletFuns = Utils.findRequiredView(source, R.id.ly_account_funs_wallet, "field 'lyWalletFuns'");
    target.lyMarketFuns = Utils.findRequiredView(source, R.id.ly_account_funs_market, "field 'lyMarketFuns'");
    // The QR button is both a field and a click target, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.myWallet_addressBnt, "field 'imgQrCode' and method 'onViewClicked'");
    target.imgQrCode = Utils.castView(view, R.id.myWallet_addressBnt, "field 'imgQrCode'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new AccountFragmentClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.my_wallet_authtype, "field 'myWalletAuthType' and method 'onViewClicked'");
    target.myWalletAuthType = Utils.castView(view, R.id.my_wallet_authtype, "field 'myWalletAuthType'", TextView.class);
    viewAuthType = view;
    view.setOnClickListener(new AccountFragmentClickListener3(this, target));
    target.activeLab = Utils.findRequiredViewAsType(source, R.id.tv_account_disable_msg, "field 'activeLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_account_disable, "field 'activeBtn' and method 'onViewClicked'");
    target.activeBtn = Utils.castView(view, R.id.tv_btn_account_disable, "field 'activeBtn'", TextView.class);
    viewActiveBtn = view;
    view.setOnClickListener(new AccountFragmentClickListener4(this, target));
    // The recharge, withdrawal, transfer, trust and market views have no field in the fragment;
    // only their listener is attached.
    view = Utils.findRequiredView(source, R.id.ly_acount_wallet_recharge, "method 'onViewClicked'");
    viewWalletRecharge = view;
    view.setOnClickListener(new AccountFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_wallet_withdrawal, "method 'onViewClicked'");
    viewWalletWithdrawal = view;
    view.setOnClickListener(new AccountFragmentClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_wallet_trans, "method 'onViewClicked'");
    viewWalletTrans = view;
    view.setOnClickListener(new AccountFragmentClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_wallet_trust, "method 'onViewClicked'");
    viewWalletTrust = view;
    view.setOnClickListener(new AccountFragmentClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_market_trans, "method 'onViewClicked'");
    viewMarketTrans = view;
    view.setOnClickListener(new AccountFragmentClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_market_trust, "method 'onViewClicked'");
    viewMarketTrust = view;
    view.setOnClickListener(new AccountFragmentClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.ly_acount_market_transaction, "method 'onViewClicked'");
    viewMarketTransaction = view;
    // The listener class numbers do not follow the order of the views;
    // ly_acount_market_transaction gets AccountFragmentClickListener2.
    view.setOnClickListener(new AccountFragmentClickListener2(this, target));
  }

  /**
   * Nulls the fragment's view fields first, then detaches and drops each stored clickable view, in
   * the same order they were bound.
   */
  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAccountNormalBg = null;
    target.imgAccountDisableBg = null;
    target.myWalletList = null;
    target.myWalletTotal = null;
    target.myWalletTotalLab = null;
    target.layotActive = null;
    target.lyAccountDisable = null;
    target.lyAccountNormal = null;
    target.lyWalletFuns = null;
    target.lyMarketFuns = null;
    target.imgQrCode = null;
    target.myWalletAuthType = null;
    target.activeLab = null;
    target.activeBtn = null;

    // Removing the listeners also drops the references they hold to this binding and to the
    // fragment.
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewAuthType.setOnClickListener(null);
    viewAuthType = null;
    viewActiveBtn.setOnClickListener(null);
    viewActiveBtn = null;
    viewWalletRecharge.setOnClickListener(null);
    viewWalletRecharge = null;
    viewWalletWithdrawal.setOnClickListener(null);
    viewWalletWithdrawal = null;
    viewWalletTrans.setOnClickListener(null);
    viewWalletTrans = null;
    viewWalletTrust.setOnClickListener(null);
    viewWalletTrust = null;
    viewMarketTrans.setOnClickListener(null);
    viewMarketTrans = null;
    viewMarketTrust.setOnClickListener(null);
    viewMarketTrust = null;
    viewMarketTransaction.setOnClickListener(null);
    viewMarketTransaction = null;
  }
}
