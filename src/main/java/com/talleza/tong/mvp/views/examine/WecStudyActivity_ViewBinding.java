/*
 * Binds WecStudyActivity's views and its eleven click handlers against a root view, and releases
 * them in unbind. Views that are both fields and click targets are found with findRequiredView,
 * cast with castView, stored and given a listener. Views that are only fields use
 * findRequiredViewAsType, and click-only views are found without a cast. Each click view is kept
 * in a field here so unbind can remove its listener. unbind clears target first, so calling it
 * twice throws IllegalStateException.
 */
package com.talleza.tong.mvp.views.examine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class WecStudyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the bound flag.
   */
  private WecStudyActivity target;

  /**
   * Each of the eleven View fields holds a click target only so that unbind can detach its
   * listener.
   */
  private View whatWalletView;

  private View whatKeyStoreView;

  private View whatMnemonicView;

  private View whatPrivateKeyView;

  private View rightTextBntView;

  private View backView;

  private View entranceBeginView;

  private View entranceAnswerView;

  private View whatWordsView;

  private View entranceAnswer1View;

  private View entranceCreateView;

  public WecStudyActivity_ViewBinding(WecStudyActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public WecStudyActivity_ViewBinding(final WecStudyActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.wecStudyWebContainer = Utils.findRequiredViewAsType(source, R.id.wec_studyWebContainer, "field 'wecStudyWebContainer'", LinearLayout.class);
    // The description names both the field and the method, and findRequiredView puts it in the
    // exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.wec_study_whatWallet, "field 'wecStudyWhatWallet' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it; a different type
    // throws with the field description.
    target.wecStudyWhatWallet = Utils.castView(view, R.id.wec_study_whatWallet, "field 'wecStudyWhatWallet'", TextView.class);
    whatWalletView = view;
    // Listener class names do not follow the order of the views: whatWallet gets First,
    // entranceAnswer1 gets Second and entranceCreate gets Third.
    view.setOnClickListener(new WecStudyFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_whatKeyStore, "field 'wecStudyWhatKeyStore' and method 'onViewClicked'");
    target.wecStudyWhatKeyStore = Utils.castView(view, R.id.wec_study_whatKeyStore, "field 'wecStudyWhatKeyStore'", TextView.class);
    whatKeyStoreView = view;
    view.setOnClickListener(new WecStudyFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_whatMnemonic, "field 'wecStudyWhatMnemonic' and method 'onViewClicked'");
    target.wecStudyWhatMnemonic = Utils.castView(view, R.id.wec_study_whatMnemonic, "field 'wecStudyWhatMnemonic'", TextView.class);
    whatMnemonicView = view;
    view.setOnClickListener(new WecStudyFifthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_whatPrivateKey, "field 'wecStudyWhatPrivateKey' and method 'onViewClicked'");
    target.wecStudyWhatPrivateKey = Utils.castView(view, R.id.wec_study_whatPrivateKey, "field 'wecStudyWhatPrivateKey'", TextView.class);
    whatPrivateKeyView = view;
    view.setOnClickListener(new WecStudySixthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt' and method 'onViewClicked'");
    target.topNormalRightTextBnt = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt'", TextView.class);
    rightTextBntView = view;
    view.setOnClickListener(new WecStudySeventhClickListener(this,target));
    // Fields without click handling are found and type-checked in one step.
    target.knowledgeTitle = Utils.findRequiredViewAsType(source, R.id.wec_study_knowledgeTitle, "field 'knowledgeTitle'", TextView.class);
    target.imgTopRightBnt = Utils.findRequiredViewAsType(source, R.id.top_normal_rightBnt, "field 'imgTopRightBnt'", ImageView.class);
    target.wecStudyEntrance = Utils.findRequiredViewAsType(source, R.id.wec_study_entrance, "field 'wecStudyEntrance'", LinearLayout.class);
    target.wecStudyOperation = Utils.findRequiredViewAsType(source, R.id.wec_study_operation, "field 'wecStudyOperation'", ScrollView.class);
    // Click-only views need no cast, since only setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new WecStudyEighthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_entrance_begin, "method 'onViewClicked'");
    entranceBeginView = view;
    view.setOnClickListener(new WecStudyNinthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_entrance_answer, "method 'onViewClicked'");
    entranceAnswerView = view;
    view.setOnClickListener(new WecStudyTenthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_whatWords, "method 'onViewClicked'");
    whatWordsView = view;
    view.setOnClickListener(new WecStudyEleventhClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_entrance_answer1, "method 'onViewClicked'");
    entranceAnswer1View = view;
    view.setOnClickListener(new WecStudySecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.wec_study_entrance_create, "method 'onViewClicked'");
    entranceCreateView = view;
    view.setOnClickListener(new WecStudyThirdClickListener(this,target));
  }

  @Override
  public void unbind() {
    WecStudyActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once unbound.
    target.topNormalCenterName = null;
    target.wecStudyWebContainer = null;
    target.wecStudyWhatWallet = null;
    target.wecStudyWhatKeyStore = null;
    target.wecStudyWhatMnemonic = null;
    target.wecStudyWhatPrivateKey = null;
    target.topNormalRightTextBnt = null;
    target.knowledgeTitle = null;
    target.imgTopRightBnt = null;
    target.wecStudyEntrance = null;
    target.wecStudyOperation = null;

    // Each listener is detached before its reference is dropped, so the views stop holding
    // listeners built with the activity.
    whatWalletView.setOnClickListener(null);
    whatWalletView = null;
    whatKeyStoreView.setOnClickListener(null);
    whatKeyStoreView = null;
    whatMnemonicView.setOnClickListener(null);
    whatMnemonicView = null;
    whatPrivateKeyView.setOnClickListener(null);
    whatPrivateKeyView = null;
    rightTextBntView.setOnClickListener(null);
    rightTextBntView = null;
    backView.setOnClickListener(null);
    backView = null;
    entranceBeginView.setOnClickListener(null);
    entranceBeginView = null;
    entranceAnswerView.setOnClickListener(null);
    entranceAnswerView = null;
    whatWordsView.setOnClickListener(null);
    whatWordsView = null;
    entranceAnswer1View.setOnClickListener(null);
    entranceAnswer1View = null;
    entranceCreateView.setOnClickListener(null);
    entranceCreateView = null;
  }
}
