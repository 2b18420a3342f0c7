/*
 * Wires the views of AssetExternalActivity's layout into that activity's fields and attaches its
 * click listeners, then undoes both on unbind. The constructor looks up each view by resource id
 * in the source tree, casts it to the declared widget type and stores it in the target's field.
 * Eleven views also get a click listener, and those View objects are kept in this class's own
 * fields so unbind can detach the listeners later. unbind may run at most once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AssetExternalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private AssetExternalActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; where a target field exists, it
   * holds the same object.
   */
  private View topNormalRightBntView;

  private View tvSaveQrcodeView;

  private View imgScanAddressView;

  private View imgMapAddressView;

  private View tvBtnWithdrawAllView;

  private View tvBtnAssetTransView;

  private View imgClearNumberView;

  private View imgClearAddressView;

  /**
   * The back icon, the copy-address text and the asset-type row have no field in the activity, so
   * this class holds the only reference to each of the three.
   */
  private View ivTopBackView;

  private View tvCopyAddressView;

  private View lyAssetCodeTypeView;

  /**
   * Binds against the window's decor view, so every required id must exist somewhere in the
   * activity's whole content.
   */
  public AssetExternalActivity_ViewBinding(AssetExternalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is absent from source, naming the field or method
   * given in the description string. A layout change that drops any of these ids therefore breaks
   * binding at construction rather than later.
   */
  public AssetExternalActivity_ViewBinding(final AssetExternalActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is found once, cast into the field and then reused for the
    // listener, so the field and the listener work on one object.
    view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'topNormalRightBnt' and method 'onViewClicked'");
    target.topNormalRightBnt = Utils.castView(view, R.id.top_normal_rightBnt, "field 'topNormalRightBnt'", ImageView.class);
    topNormalRightBntView = view;
    view.setOnClickListener(new AssetExternalClickListener1(this, target));
    target.tvAssetCodeTransTitle = Utils.findRequiredViewAsType(source, R.id.tv_asset_code_trans_title, "field 'tvAssetCodeTransTitle'", TextView.class);
    target.tvAssetCodeType = Utils.findRequiredViewAsType(source, R.id.tv_asset_code_type, "field 'tvAssetCodeType'", TextView.class);
    target.tvAssetLinkType = Utils.findRequiredViewAsType(source, R.id.tv_asset_link_type, "field 'tvAssetLinkType'", TextView.class);
    target.imgAssetCodeTransQr = Utils.findRequiredViewAsType(source, R.id.img_asset_code_trans_qr, "field 'imgAssetCodeTransQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'tvSaveQrcode' and method 'onViewClicked'");
    target.tvSaveQrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
    tvSaveQrcodeView = view;
    view.setOnClickListener(new AssetExternalClickListener4(this, target));
    target.tvRechargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_recharge_address, "field 'tvRechargeAddress'", TextView.class);
    target.llAssetRecharge = Utils.findRequiredViewAsType(source, R.id.ll_asset_recharge, "field 'llAssetRecharge'", LinearLayout.class);
    target.etByteAddress = Utils.findRequiredViewAsType(source, R.id.et_byte_address, "field 'etByteAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_scan_address, "field 'imgScanAddress' and method 'onViewClicked'");
    target.imgScanAddress = Utils.castView(view, R.id.img_scan_address, "field 'imgScanAddress'", ImageView.class);
    imgScanAddressView = view;
    view.setOnClickListener(new AssetExternalClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.img_map_address, "field 'imgMapAddress' and method 'onViewClicked'");
    target.imgMapAddress = Utils.castView(view, R.id.img_map_address, "field 'imgMapAddress'", ImageView.class);
    imgMapAddressView = view;
    view.setOnClickListener(new AssetExternalClickListener6(this, target));
    // The EditText field etWithdrawCount is bound from the id tv_withdraw_count; search by the id,
    // not the field prefix, when editing the layout.
    target.etWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'etWithdrawCount'", EditText.class);
    target.tvWithDrawCode = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_code, "field 'tvWithDrawCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_withdraw_all, "field 'tvBtnWithdrawAll' and method 'onViewClicked'");
    target.tvBtnWithdrawAll = Utils.castView(view, R.id.tv_btn_withdraw_all, "field 'tvBtnWithdrawAll'", TextView.class);
    tvBtnWithdrawAllView = view;
    view.setOnClickListener(new AssetExternalClickListener7(this, target));
    target.tvRestCount = Utils.findRequiredViewAsType(source, R.id.tv_rest_count, "field 'tvRestCount'", TextView.class);
    target.tvAssetCodeFee = Utils.findRequiredViewAsType(source, R.id.tv_asset_code_fee, "field 'tvAssetCodeFee'", TextView.class);
    target.tvFeeCode = Utils.findRequiredViewAsType(source, R.id.tv_fee_code, "field 'tvFeeCode'", TextView.class);
    target.llAssetWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_asset_withdraw, "field 'llAssetWithdraw'", LinearLayout.class);
    target.tvWithdrawResultCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_count, "field 'tvWithdrawResultCount'", TextView.class);
    target.llWithdrawResultCount = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_result_count, "field 'llWithdrawResultCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_asset_trans, "field 'tvBtnAssetTrans' and method 'onViewClicked'");
    target.tvBtnAssetTrans = Utils.castView(view, R.id.tv_btn_asset_trans, "field 'tvBtnAssetTrans'", TextView.class);
    tvBtnAssetTransView = view;
    view.setOnClickListener(new AssetExternalClickListener8(this, target));
    // lyBtnAssetTrans is bound with findRequiredView and gets no type check or cast.
    target.lyBtnAssetTrans = Utils.findRequiredView(source, R.id.layout_btn_asset_trans, "field 'lyBtnAssetTrans'");
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.tvTransRemark = Utils.findRequiredViewAsType(source, R.id.tv_trans_remark, "field 'tvTransRemark'", TextView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'tvErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clear_number, "field 'imgClearNumber' and method 'onViewClicked'");
    target.imgClearNumber = Utils.castView(view, R.id.img_clear_number, "field 'imgClearNumber'", ImageView.class);
    imgClearNumberView = view;
    view.setOnClickListener(new AssetExternalClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.img_clear_address, "field 'imgClearAddress' and method 'onViewClicked'");
    target.imgClearAddress = Utils.castView(view, R.id.img_clear_address, "field 'imgClearAddress'", ImageView.class);
    imgClearAddressView = view;
    view.setOnClickListener(new AssetExternalClickListener10(this, target));
    // These three views bind only a click method, not a field, so the activity can reach them only
    // through the view argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new AssetExternalClickListener11(this, target));
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "method 'onViewClicked'");
    tvCopyAddressView = view;
    view.setOnClickListener(new AssetExternalClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ly_asset_code_type, "method 'onViewClicked'");
    lyAssetCodeTypeView = view;
    view.setOnClickListener(new AssetExternalClickListener3(this, target));
  }

  @Override
  public void unbind() {
    AssetExternalActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references into the view tree.
    target.topNormalRightBnt = null;
    target.tvAssetCodeTransTitle = null;
    target.tvAssetCodeType = null;
    target.tvAssetLinkType = null;
    target.imgAssetCodeTransQr = null;
    target.tvSaveQrcode = null;
    target.tvRechargeAddress = null;
    target.llAssetRecharge = null;
    target.etByteAddress = null;
    target.imgScanAddress = null;
    target.imgMapAddress = null;
    target.etWithdrawCount = null;
    target.tvWithDrawCode = null;
    target.tvBtnWithdrawAll = null;
    target.tvRestCount = null;
    target.tvAssetCodeFee = null;
    target.tvFeeCode = null;
    target.llAssetWithdraw = null;
    target.tvWithdrawResultCount = null;
    target.llWithdrawResultCount = null;
    target.tvBtnAssetTrans = null;
    target.lyBtnAssetTrans = null;
    target.topNormalCenterName = null;
    target.tvTransRemark = null;
    target.tvErrorHint = null;
    target.imgClearNumber = null;
    target.imgClearAddress = null;

    // Listeners were constructed with this binding and the target, so each one is detached before
    // its view reference is dropped.
    topNormalRightBntView.setOnClickListener(null);
    topNormalRightBntView = null;
    tvSaveQrcodeView.setOnClickListener(null);
    tvSaveQrcodeView = null;
    imgScanAddressView.setOnClickListener(null);
    imgScanAddressView = null;
    imgMapAddressView.setOnClickListener(null);
    imgMapAddressView = null;
    tvBtnWithdrawAllView.setOnClickListener(null);
    tvBtnWithdrawAllView = null;
    tvBtnAssetTransView.setOnClickListener(null);
    tvBtnAssetTransView = null;
    imgClearNumberView.setOnClickListener(null);
    imgClearNumberView = null;
    imgClearAddressView.setOnClickListener(null);
    imgClearAddressView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvCopyAddressView.setOnClickListener(null);
    tvCopyAddressView = null;
    lyAssetCodeTypeView.setOnClickListener(null);
    lyAssetCodeTypeView = null;
  }
}
