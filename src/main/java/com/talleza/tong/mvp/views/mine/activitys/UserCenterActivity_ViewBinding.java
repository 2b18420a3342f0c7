/*
 * Binds UserCenterActivity's annotated fields to views in its layout and installs a click listener
 * on each view in its @OnClick list, then undoes all of it in unbind. Views that are both a field
 * and clickable are looked up once, cast, and also kept in a private field so unbind can later
 * remove their listeners. A missing view makes the required-view lookup throw an exception naming
 * the field or method.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.RoundImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * This and the fields below hold the clicked views only so unbind can clear their listeners; the
   * activity never sees them.
   */
  private View userCenterPhotoView;

  private View topNormalRightTextBntView;

  private View ivTopBackView;

  private View userCenterBntSexView;

  private View userCenterBntCertificationView;

  private View lyBankCardView;

  private View userQrcodeView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.topNormalRightBnt = Utils.findRequiredViewAsType(source, R.id.top_normal_rightBnt, "field 'topNormalRightBnt'", ImageView.class);
    // The description names both the field and onViewClicked because this one view serves both; it
    // appears in the lookup error.
    view = Utils.findRequiredView(source, R.id.user_center_photo, "field 'userCenterPhoto' and method 'onViewClicked'");
    target.userCenterPhoto = Utils.castView(view, R.id.user_center_photo, "field 'userCenterPhoto'", RoundImageView.class);
    userCenterPhotoView = view;
    // Each clickable view gets its own listener class, numbered in binding order, from 1 for the
    // photo through 7 for the QR code row.
    view.setOnClickListener(new UserCenterViewClickListener1(this, target));
    target.userCenterSex = Utils.findRequiredViewAsType(source, R.id.user_center_sex, "field 'userCenterSex'", TextView.class);
    target.userCenterCertificationType = Utils.findRequiredViewAsType(source, R.id.user_center_certificationType, "field 'userCenterCertificationType'", TextView.class);
    target.userCenterEtNickName = Utils.findRequiredViewAsType(source, R.id.user_center_etNickName, "field 'userCenterEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt' and method 'onViewClicked'");
    target.topNormalRightTextBnt = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt'", TextView.class);
    topNormalRightTextBntView = view;
    view.setOnClickListener(new UserCenterViewClickListener2(this, target));
    // Method-only bindings set no field on the activity; only the local View reference is stored
    // here.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new UserCenterViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.user_center_bnt_sex, "method 'onViewClicked'");
    userCenterBntSexView = view;
    view.setOnClickListener(new UserCenterViewClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.user_center_bnt_certification, "method 'onViewClicked'");
    userCenterBntCertificationView = view;
    view.setOnClickListener(new UserCenterViewClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.ly_bank_card, "method 'onViewClicked'");
    lyBankCardView = view;
    view.setOnClickListener(new UserCenterViewClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.user_qrcode, "method 'onViewClicked'");
    userQrcodeView = view;
    view.setOnClickListener(new UserCenterViewClickListener7(this, target));
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Guards against a second unbind: target is cleared right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the activity no longer holds the bound views.
    target.topNormalCenterName = null;
    target.topNormalRightBnt = null;
    target.userCenterPhoto = null;
    target.userCenterSex = null;
    target.userCenterCertificationType = null;
    target.userCenterEtNickName = null;
    target.topNormalRightTextBnt = null;

    // Each listener is removed before its field is nulled, which detaches listener objects that
    // were built with both this binding and the activity.
    userCenterPhotoView.setOnClickListener(null);
    userCenterPhotoView = null;
    topNormalRightTextBntView.setOnClickListener(null);
    topNormalRightTextBntView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    userCenterBntSexView.setOnClickListener(null);
    userCenterBntSexView = null;
    userCenterBntCertificationView.setOnClickListener(null);
    userCenterBntCertificationView = null;
    lyBankCardView.setOnClickListener(null);
    lyBankCardView = null;
    userQrcodeView.setOnClickListener(null);
    userQrcodeView = null;
  }
}
