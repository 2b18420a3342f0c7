/*
 * Connects SetReceiptActivity's view fields to views found under a root view and attaches a click
 * listener to each view the activity handles in onViewClicked. Each clickable view is kept in its
 * own field so unbind can detach its listener. unbind clears every field it set and every
 * listener, and a second call throws.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class SetReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SetReceiptActivity target;

  /**
   * The view references below are held only so unbind can remove their click listeners.
   */
  private View viewIvBarCode;

  private View viewTvMineAsset;

  private View viewIvTopBack;

  private View viewTvSetAmount;

  private View viewTvOpen;

  private View viewTvSaveQrcode;

  private View viewIvSkQrCode;

  private View viewTvFk;

  private View viewIvSkMore;

  private View viewTvUseTip;

  private View viewTvSk;

  private View viewTvReceiptCode;

  /**
   * Uses the window decor view as the root, so it must be called after the activity has set its
   * content view.
   */
  public SetReceiptActivity_ViewBinding(SetReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetReceiptActivity_ViewBinding(final SetReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing; the quoted field name appears in that
    // error.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.setReceiptCodeImg = Utils.findRequiredViewAsType(source, R.id.set_receipt_codeImg, "field 'setReceiptCodeImg'", ImageView.class);
    target.lyAmount = Utils.findRequiredView(source, R.id.ly_receipt_amount, "field 'lyAmount'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast, stored in the
    // activity, kept here, and then given a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.tv_sk, "field 'tv_sk' and method 'onViewClicked'");
    target.tv_sk = Utils.castView(view, R.id.tv_sk, "field 'tv_sk'", TextView.class);
    viewTvSk = view;
    view.setOnClickListener(new SetReceiptViewClick1(this, target));
    target.sk_line = Utils.findRequiredView(source, R.id.sk_line, "field 'sk_line'");
    target.cl_fk = Utils.findRequiredView(source, R.id.cl_fk, "field 'cl_fk'");
    target.ly_sk = Utils.findRequiredView(source, R.id.ly_sk, "field 'ly_sk'");
    view = Utils.findRequiredView(source, R.id.tv_fk, "field 'tv_fk' and method 'onViewClicked'");
    target.tv_fk = Utils.castView(view, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    viewTvFk = view;
    view.setOnClickListener(new SetReceiptViewClick5(this, target));
    target.fk_line = Utils.findRequiredView(source, R.id.fk_line, "field 'fk_line'");
    target.view_lock = Utils.findRequiredView(source, R.id.view_lock, "field 'view_lock'");
    view = Utils.findRequiredView(source, R.id.tv_receipt_code, "field 'tvSelectCode' and method 'onViewClicked'");
    target.tvSelectCode = Utils.castView(view, R.id.tv_receipt_code, "field 'tvSelectCode'", TextView.class);
    viewTvReceiptCode = view;
    view.setOnClickListener(new SetReceiptViewClick6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_set_amount, "field 'tvSetAmount' and method 'onViewClicked'");
    target.tvSetAmount = Utils.castView(view, R.id.tv_set_amount, "field 'tvSetAmount'", TextView.class);
    viewTvSetAmount = view;
    view.setOnClickListener(new SetReceiptViewClick7(this, target));
    view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'iv_bar_code' and method 'onViewClicked'");
    target.iv_bar_code = Utils.castView(view, R.id.iv_bar_code, "field 'iv_bar_code'", ImageView.class);
    viewIvBarCode = view;
    view.setOnClickListener(new SetReceiptViewClick8(this, target));
    view = Utils.findRequiredView(source, R.id.iv_sk_qr_code, "field 'iv_sk_qr_code' and method 'onViewClicked'");
    target.iv_sk_qr_code = Utils.castView(view, R.id.iv_sk_qr_code, "field 'iv_sk_qr_code'", ImageView.class);
    viewIvSkQrCode = view;
    view.setOnClickListener(new SetReceiptViewClick9(this, target));
    // Views that are only click targets get no activity field, only a reference kept here.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    view.setOnClickListener(new SetReceiptViewClick10(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "method 'onViewClicked'");
    viewTvSaveQrcode = view;
    view.setOnClickListener(new SetReceiptViewClick11(this, target));
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    viewTvOpen = view;
    view.setOnClickListener(new SetReceiptViewClick12(this, target));
    view = Utils.findRequiredView(source, R.id.tv_use_tip, "method 'onViewClicked'");
    viewTvUseTip = view;
    view.setOnClickListener(new SetReceiptViewClick2(this, target));
    view = Utils.findRequiredView(source, R.id.iv_sk_more, "method 'onViewClicked'");
    viewIvSkMore = view;
    view.setOnClickListener(new SetReceiptViewClick3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mine_asset, "method 'onViewClicked'");
    viewTvMineAsset = view;
    view.setOnClickListener(new SetReceiptViewClick4(this, target));
  }

  @Override
  public void unbind() {
    SetReceiptActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.topNormalCenterName = null;
    target.setReceiptCodeImg = null;
    target.lyAmount = null;
    target.tvAmount = null;
    target.tvCode = null;
    target.tvRemark = null;
    target.tv_sk = null;
    target.sk_line = null;
    target.cl_fk = null;
    target.ly_sk = null;
    target.tv_fk = null;
    target.fk_line = null;
    target.view_lock = null;
    target.tvSelectCode = null;
    target.tvSetAmount = null;
    target.iv_bar_code = null;
    target.iv_sk_qr_code = null;

    // Removing the listeners stops each view from keeping a listener that refers to the target.
    viewTvSk.setOnClickListener(null);
    viewTvSk = null;
    viewTvFk.setOnClickListener(null);
    viewTvFk = null;
    viewTvReceiptCode.setOnClickListener(null);
    viewTvReceiptCode = null;
    viewTvSetAmount.setOnClickListener(null);
    viewTvSetAmount = null;
    viewIvBarCode.setOnClickListener(null);
    viewIvBarCode = null;
    viewIvSkQrCode.setOnClickListener(null);
    viewIvSkQrCode = null;
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvSaveQrcode.setOnClickListener(null);
    viewTvSaveQrcode = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvUseTip.setOnClickListener(null);
    viewTvUseTip = null;
    viewIvSkMore.setOnClickListener(null);
    viewIvSkMore = null;
    viewTvMineAsset.setOnClickListener(null);
    viewTvMineAsset = null;
  }
}
