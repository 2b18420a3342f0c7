/*
 * Connects CrowdDetailActivity's view fields to views found by id under a source view, checking
 * the type of each view. It attaches click listeners to the buy button, the release-list arrow and
 * the back button, and each one forwards to onViewClicked. The three clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after it has cleared the
 * activity's fields. unbind works once; a second call throws.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.view_lib.AutoScaleTextView;
import com.warkiz.widget.IndicatorSeekBar;

public class CrowdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null marks the bindings as already cleared.
   */
  private CrowdDetailActivity target;

  /**
   * Held apart from the activity's clDtoing, so its listener can still be removed after that field
   * is nulled.
   */
  private View clDtoingBtnView;

  private View dayListShowHideView;

  /**
   * The back button has no activity field, so this reference is the only handle that unbind uses
   * to remove its listener.
   */
  private View topBackView;

  public CrowdDetailActivity_ViewBinding(CrowdDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CrowdDetailActivity_ViewBinding(final CrowdDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type. The quoted text
    // names the field in that error.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", AutoScaleTextView.class);
    target.crowdDetailTopTimerType = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_timerType, "field 'crowdDetailTopTimerType'", TextView.class);
    target.crowdDetailTopTimer = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_timer, "field 'crowdDetailTopTimer'", TextView.class);
    target.crowdDetailTopCodeImg = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_codeImg, "field 'crowdDetailTopCodeImg'", ImageView.class);
    target.crowdDetailTopCode = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_code, "field 'crowdDetailTopCode'", TextView.class);
    target.crowdDetailTopChange = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_change, "field 'crowdDetailTopChange'", TextView.class);
    target.crowdDetailTopTypeName = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_typeName, "field 'crowdDetailTopTypeName'", TextView.class);
    target.crowdDetailTopProgress = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_progress, "field 'crowdDetailTopProgress'", IndicatorSeekBar.class);
    target.crowdDetailTopAcceptCode = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_acceptCode, "field 'crowdDetailTopAcceptCode'", TextView.class);
    target.crowdDetailTopTotal = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_total, "field 'crowdDetailTopTotal'", TextView.class);
    target.crowdDetailTopLimit = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_limit, "field 'crowdDetailTopLimit'", TextView.class);
    target.crowdDetailReleaseTypeName = Utils.findRequiredViewAsType(source, R.id.crowd_detail_release_typeName, "field 'crowdDetailReleaseTypeName'", TextView.class);
    target.crowdDetailReleaseTimeList = Utils.findRequiredViewAsType(source, R.id.crowd_detail_release_timeList, "field 'crowdDetailReleaseTimeList'", LinearLayout.class);
    target.topTimerGroup = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_timerGroup, "field 'topTimerGroup'", LinearLayout.class);
    target.crowdDetailDomainTitle = Utils.findRequiredViewAsType(source, R.id.crowd_detail_domain_title, "field 'crowdDetailDomainTitle'", TextView.class);
    target.crowdDetailDomainContent = Utils.findRequiredViewAsType(source, R.id.crowd_detail_domain_content, "field 'crowdDetailDomainContent'", TextView.class);
    target.crowdDetailNameCh = Utils.findRequiredViewAsType(source, R.id.crowd_detail_name_ch, "field 'crowdDetailNameCh'", TextView.class);
    target.crowdDetailNameEn = Utils.findRequiredViewAsType(source, R.id.crowd_detail_name_en, "field 'crowdDetailNameEn'", TextView.class);
    target.crowdDetailTotalStatus = Utils.findRequiredViewAsType(source, R.id.crowd_detail_total_status, "field 'crowdDetailTotalStatus'", TextView.class);
    target.crowdDetailTotalDay = Utils.findRequiredViewAsType(source, R.id.crowd_detail_total_day, "field 'crowdDetailTotalDay'", TextView.class);
    target.crowdDetailTotalIssue = Utils.findRequiredViewAsType(source, R.id.crowd_detail_total_issue, "field 'crowdDetailTotalIssue'", TextView.class);
    target.crowdDetailTotalCirculate = Utils.findRequiredViewAsType(source, R.id.crowd_detail_total_circulate, "field 'crowdDetailTotalCirculate'", TextView.class);
    target.crowdDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.crowd_detail_total_value, "field 'crowdDetailTotalValue'", TextView.class);
    target.crowdDetailReleaseBeginTime = Utils.findRequiredViewAsType(source, R.id.crowd_detail_release_beginTime, "field 'crowdDetailReleaseBeginTime'", TextView.class);
    target.crowd_detailTopReleaseRate = Utils.findRequiredViewAsType(source, R.id.crowd_detail_top_release_rate, "field 'crowd_detailTopReleaseRate'", TextView.class);
    target.crowd_detailIntroContent = Utils.findRequiredViewAsType(source, R.id.crowd_detail_intro_content, "field 'crowd_detailIntroContent'", TextView.class);
    // clDtoing is a plain View, so no type cast is needed. The message names both the field and
    // the method because this view also gets a click handler.
    view = Utils.findRequiredView(source, R.id.cl_dtoing_btn, "field 'clDtoing' and method 'onViewClicked'");
    target.clDtoing = view;
    clDtoingBtnView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners. After a
    // click, further clicks on any of these views are dropped until a re-enable posted to the main
    // thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.crowd_detail_raiseLeft = Utils.findRequiredViewAsType(source, R.id.crowd_detail_raiseLeft, "field 'crowd_detail_raiseLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crowd_detail_release_dayListShowHide, "field 'crowdDetailReleaseDayListShowHide' and method 'onViewClicked'");
    // The arrow is first found as a View for its listener, then cast to ImageView for the field.
    target.crowdDetailReleaseDayListShowHide = Utils.castView(view, R.id.crowd_detail_release_dayListShowHide, "field 'crowdDetailReleaseDayListShowHide'", ImageView.class);
    dayListShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click handler is bound here; the back button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CrowdDetailActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared the
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, which releases the activity's references to
    // those views.
    target.topNormalCenterName = null;
    target.crowdDetailTopTimerType = null;
    target.crowdDetailTopTimer = null;
    target.crowdDetailTopCodeImg = null;
    target.crowdDetailTopCode = null;
    target.crowdDetailTopChange = null;
    target.crowdDetailTopTypeName = null;
    target.crowdDetailTopProgress = null;
    target.crowdDetailTopAcceptCode = null;
    target.crowdDetailTopTotal = null;
    target.crowdDetailTopLimit = null;
    target.crowdDetailReleaseTypeName = null;
    target.crowdDetailReleaseTimeList = null;
    target.topTimerGroup = null;
    target.crowdDetailDomainTitle = null;
    target.crowdDetailDomainContent = null;
    target.crowdDetailNameCh = null;
    target.crowdDetailNameEn = null;
    target.crowdDetailTotalStatus = null;
    target.crowdDetailTotalDay = null;
    target.crowdDetailTotalIssue = null;
    target.crowdDetailTotalCirculate = null;
    target.crowdDetailTotalValue = null;
    target.crowdDetailReleaseBeginTime = null;
    target.crowd_detailTopReleaseRate = null;
    target.crowd_detailIntroContent = null;
    target.clDtoing = null;
    target.crowd_detail_raiseLeft = null;
    target.crowdDetailReleaseDayListShowHide = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null and the back button never had one.
    clDtoingBtnView.setOnClickListener(null);
    clDtoingBtnView = null;
    dayListShowHideView.setOnClickListener(null);
    dayListShowHideView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
