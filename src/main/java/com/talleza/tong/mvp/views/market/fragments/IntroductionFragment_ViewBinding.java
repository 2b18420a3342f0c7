/*
 * ButterKnife binding that, in its constructor, finds each view of the introduction layout in
 * source and stores it in the matching IntroductionFragment field; unbind later clears them. Rows
 * named ly_ or cl_ are bound as plain View, while text, image, scroll and web views are cast to
 * their types. The target reference doubles as the bound flag, so unbind works exactly once.
 */
package com.talleza.tong.mvp.views.market.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound, and unbind sets it to null so that a second call can be
   * detected.
   */
  private IntroductionFragment target;

  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.ly_issue_date = Utils.findRequiredView(source, R.id.ly_issue_date, "field 'ly_issue_date'");
    target.tv_issue_date = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tv_issue_date'", TextView.class);
    // The field and id names differ here (lv_ versus ly_); this line fixes the pairing, so
    // renaming either side must keep them matched.
    target.lv_issue_total_amount = Utils.findRequiredView(source, R.id.ly_issue_total_amount, "field 'lv_issue_total_amount'");
    target.tv_issue_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_issue_total_amount, "field 'tv_issue_total_amount'", TextView.class);
    target.ly_total_circulation = Utils.findRequiredView(source, R.id.ly_total_circulation, "field 'ly_total_circulation'");
    target.tv_total_circulation = Utils.findRequiredViewAsType(source, R.id.tv_total_circulation, "field 'tv_total_circulation'", TextView.class);
    target.ly_intro = Utils.findRequiredView(source, R.id.ly_intro, "field 'ly_intro'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ly_white_paper = Utils.findRequiredView(source, R.id.ly_white_paper, "field 'ly_white_paper'");
    target.tv_white_paper = Utils.findRequiredViewAsType(source, R.id.tv_white_paper, "field 'tv_white_paper'", TextView.class);
    // The same applies here: field cl_dtos is bound to id cl_dto.
    target.cl_dtos = Utils.findRequiredView(source, R.id.cl_dto, "field 'cl_dtos'");
    target.tv_dtos = Utils.findRequiredViewAsType(source, R.id.tv_dtos, "field 'tv_dtos'", TextView.class);
    target.ly_official = Utils.findRequiredView(source, R.id.ly_official, "field 'ly_official'");
    target.tv_official = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tv_official'", TextView.class);
    target.ly_block = Utils.findRequiredView(source, R.id.ly_block, "field 'ly_block'");
    target.tv_block = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tv_block'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views; any use of them after this point
    // sees null.
    target.scrollView = null;
    target.iv_thumb = null;
    target.tv_project_name = null;
    target.ly_issue_date = null;
    target.tv_issue_date = null;
    target.lv_issue_total_amount = null;
    target.tv_issue_total_amount = null;
    target.ly_total_circulation = null;
    target.tv_total_circulation = null;
    target.ly_intro = null;
    target.webview = null;
    target.ly_white_paper = null;
    target.tv_white_paper = null;
    target.cl_dtos = null;
    target.tv_dtos = null;
    target.ly_official = null;
    target.tv_official = null;
    target.ly_block = null;
    target.tv_block = null;
  }
}
