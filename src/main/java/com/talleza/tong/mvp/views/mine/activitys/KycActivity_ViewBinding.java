/*
 * Connects KycActivity's view fields to the views of its layout and wires the click listeners,
 * then clears both when unbound. The constructor looks up each view by id in the given root, casts
 * it to the field's type and assigns it straight into the activity's package-visible fields. The
 * six clickable views are also kept in this binding's own fields so unbind can remove their
 * listeners. unbind can run only once, and afterwards every view field it touched in the activity
 * is null.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class KycActivity_ViewBinding implements Unbinder {
  private KycActivity target;

  private View viewTopRightText;

  private View viewSubmit;

  private View viewKycType;

  private View viewPhotoFront;

  private View viewPhotoBack;

  private View viewTopBack;

  /**
   * Uses the window's decor view as the root, so the views are found only after the activity's
   * layout has been set.
   */
  public KycActivity_ViewBinding(KycActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with the quoted field text when its id is missing from the root,
   * so a layout lacking any of these ids stops construction.
   */
  public KycActivity_ViewBinding(final KycActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    // Each clickable view is first found as a plain View, kept for unbind, then cast for the
    // activity's field and given a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightTvBtn' and method 'onViewClicked'");
    target.topRightTvBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightTvBtn'", TextView.class);
    viewTopRightText = view;
    view.setOnClickListener(new KycViewClick4(this,target));
    target.kycCertName = Utils.findRequiredViewAsType(source, R.id.kyc_cert_name, "field 'kycCertName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_kyc_type, "field 'ivType'", ImageView.class);
    target.sexAfterSubmit = Utils.findRequiredViewAsType(source, R.id.kyc_afterSubmit, "field 'sexAfterSubmit'", TextView.class);
    target.certFront = Utils.findRequiredViewAsType(source, R.id.kyc_certFront, "field 'certFront'", TextView.class);
    target.certBack = Utils.findRequiredViewAsType(source, R.id.kyc_certBack, "field 'certBack'", TextView.class);
    target.kycEditCertNum = Utils.findRequiredViewAsType(source, R.id.kyc_edit_cert_num, "field 'kycEditCertNum'", EditText.class);
    target.kycTextPhoto = Utils.findRequiredViewAsType(source, R.id.kyc_text_photo, "field 'kycTextPhoto'", TextView.class);
    target.key_photo_warn = Utils.findRequiredViewAsType(source, R.id.key_photo_warn, "field 'key_photo_warn'", TextView.class);
    target.kycPhotoFront = Utils.findRequiredViewAsType(source, R.id.kyc_photo_front, "field 'kycPhotoFront'", ImageView.class);
    target.kycPhotoBack = Utils.findRequiredViewAsType(source, R.id.kyc_photo_back, "field 'kycPhotoBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kyc_bnt_submit, "field 'kycBntSubmit' and method 'onViewClicked'");
    target.kycBntSubmit = Utils.castView(view, R.id.kyc_bnt_submit, "field 'kycBntSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new KycViewClick5(this,target));
    target.kycEditName = Utils.findRequiredViewAsType(source, R.id.kyc_edit_name, "field 'kycEditName'", EditText.class);
    target.kycUserSexWomen = Utils.findRequiredViewAsType(source, R.id.kyc_user_sexWomen, "field 'kycUserSexWomen'", RadioButton.class);
    target.kycUserSexMan = Utils.findRequiredViewAsType(source, R.id.kyc_user_sexMan, "field 'kycUserSexMan'", RadioButton.class);
    target.kycUserSexGroup = Utils.findRequiredViewAsType(source, R.id.kyc_user_sexGroup, "field 'kycUserSexGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.kyc_ll_type, "field 'llKycType' and method 'onViewClicked'");
    target.llKycType = Utils.castView(view, R.id.kyc_ll_type, "field 'llKycType'", LinearLayout.class);
    viewKycType = view;
    view.setOnClickListener(new KycViewClick6(this,target));
    view = Utils.findRequiredView(source, R.id.kyc_getPhotoFront, "field 'clPhotoFront' and method 'onViewClicked'");
    target.clPhotoFront = Utils.castView(view, R.id.kyc_getPhotoFront, "field 'clPhotoFront'", ConstraintLayout.class);
    viewPhotoFront = view;
    view.setOnClickListener(new KycViewClick1(this,target));
    view = Utils.findRequiredView(source, R.id.kyc_getPhotoBack, "field 'clPhotoBack' and method 'onViewClicked'");
    target.clPhotoBack = Utils.castView(view, R.id.kyc_getPhotoBack, "field 'clPhotoBack'", ConstraintLayout.class);
    viewPhotoBack = view;
    view.setOnClickListener(new KycViewClick2(this,target));
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_kyc_photo, "field 'llPhoto'", LinearLayout.class);
    // The back icon has no field in the activity; only its view is kept here, for clearing its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new KycViewClick3(this,target));
  }

  @Override
  public void unbind() {
    KycActivity target = this.target;
    // Target is checked and cleared first, so a second call throws before it touches view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.topRightTvBtn = null;
    target.kycCertName = null;
    target.ivType = null;
    target.sexAfterSubmit = null;
    target.certFront = null;
    target.certBack = null;
    target.kycEditCertNum = null;
    target.kycTextPhoto = null;
    target.key_photo_warn = null;
    target.kycPhotoFront = null;
    target.kycPhotoBack = null;
    target.kycBntSubmit = null;
    target.kycEditName = null;
    target.kycUserSexWomen = null;
    target.kycUserSexMan = null;
    target.kycUserSexGroup = null;
    target.llKycType = null;
    target.clPhotoFront = null;
    target.clPhotoBack = null;
    target.llPhoto = null;

    // Listeners are detached from every saved clickable view so those views no longer reach this
    // binding or the activity.
    viewTopRightText.setOnClickListener(null);
    viewTopRightText = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewKycType.setOnClickListener(null);
    viewKycType = null;
    viewPhotoFront.setOnClickListener(null);
    viewPhotoFront = null;
    viewPhotoBack.setOnClickListener(null);
    viewPhotoBack = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
