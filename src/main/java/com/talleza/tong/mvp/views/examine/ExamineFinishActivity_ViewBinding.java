/*
 * Binds ExamineFinishActivity's views and click handlers against a root view and undoes that
 * binding in unbind. The constructor fills the activity's five view fields, then stores the back,
 * show-result and create-wallet views so unbind can detach their listeners. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.talleza.tong.mvp.views.examine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ExamineFinishActivity_ViewBinding implements Unbinder {
  private ExamineFinishActivity target;

  private View backView;

  private View showResultView;

  private View createWalletView;

  public ExamineFinishActivity_ViewBinding(ExamineFinishActivity target) {
    // Uses the window's decor view as root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineFinishActivity_ViewBinding(final ExamineFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.examineFinishStatusImg = Utils.findRequiredViewAsType(source, R.id.examine_finish_statusImg, "field 'examineFinishStatusImg'", ImageView.class);
    target.examineFinishStatusText = Utils.findRequiredViewAsType(source, R.id.examine_finish_statusText, "field 'examineFinishStatusText'", TextView.class);
    target.examineFinishStatusContent = Utils.findRequiredViewAsType(source, R.id.examine_finish_statusContent, "field 'examineFinishStatusContent'", TextView.class);
    target.examineFinishResultList = Utils.findRequiredViewAsType(source, R.id.examine_finish_resultList, "field 'examineFinishResultList'", RecyclerView.class);
    // Click-only views are found without a cast, since only setOnClickListener is called on them;
    // each listener gets both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ExamineFinishTapListener(this,target));
    view = Utils.findRequiredView(source, R.id.examine_finish_showResult, "method 'onViewClicked'");
    showResultView = view;
    view.setOnClickListener(new ExamineFinishBackListener(this,target));
    view = Utils.findRequiredView(source, R.id.examine_finish_createWallet, "method 'onViewClicked'");
    createWalletView = view;
    view.setOnClickListener(new ExamineFinishActionListener(this,target));
  }

  @Override
  public void unbind() {
    ExamineFinishActivity target = this.target;
    // target doubles as the flag that the binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.examineFinishStatusImg = null;
    target.examineFinishStatusText = null;
    target.examineFinishStatusContent = null;
    target.examineFinishResultList = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // built with the activity.
    backView.setOnClickListener(null);
    backView = null;
    showResultView.setOnClickListener(null);
    showResultView = null;
    createWalletView.setOnClickListener(null);
    createWalletView = null;
  }
}
