/*
 * Connects RedEnvelopeInfoActivity to its result layout. The constructor finds each required view
 * by id and assigns it to the matching activity field. It attaches click listeners only to the
 * back image and the right title button, and keeps those two views here. unbind nulls every
 * activity field, then detaches the two listeners. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. A second unbind throws.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class RedEnvelopeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A later unbind call checks this field to detect repeated release.
   */
  private RedEnvelopeInfoActivity target;

  private View viewTopBack;

  private View viewTopRight;

  public RedEnvelopeInfoActivity_ViewBinding(RedEnvelopeInfoActivity target) {
    // Searches the window's decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeInfoActivity_ViewBinding(final RedEnvelopeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a typed field and a click target, so one lookup serves both. castView
    // checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackImg' and method 'onViewClicked'");
    target.topNormalBackImg = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackImg'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new RedEnvelopeInfoFirstClickListener(this, target));
    target.topNormalName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightBtn' and method 'onViewClicked'");
    target.topNormalRightBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightBtn'", TextView.class);
    viewTopRight = view;
    // The listener holds this binding and the activity until unbind detaches it.
    view.setOnClickListener(new RedEnvelopeInfoSecondClickListener(this, target));
    // The title bar, the divider and numViews are plain Views with no cast. The activity only
    // changes their color or visibility.
    target.titleBar = Utils.findRequiredView(source, R.id.titleBarGroup, "field 'titleBar'");
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", EaseImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.red_envelope_info_desc, "field 'desc'", TextView.class);
    target.randomIcon = Utils.findRequiredViewAsType(source, R.id.red_envelope_info_random_icon, "field 'randomIcon'", ImageView.class);
    target.redEnvelopeMark = Utils.findRequiredViewAsType(source, R.id.red_envelope_info_msg, "field 'redEnvelopeMark'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.red_envelope_info_amount, "field 'amount'", TextView.class);
    target.assetCode = Utils.findRequiredViewAsType(source, R.id.red_envelope_info_code, "field 'assetCode'", TextView.class);
    target.resultDesc = Utils.findRequiredViewAsType(source, R.id.received_result_desc, "field 'resultDesc'", TextView.class);
    target.timeoutHint = Utils.findRequiredViewAsType(source, R.id.received_out_time_hint, "field 'timeoutHint'", TextView.class);
    target.numViews = Utils.findRequiredView(source, R.id.received_num_views, "field 'numViews'");
    // The list is bound before the activity sets its layout manager and hands it to the presenter.
    target.receivedList = Utils.findRequiredViewAsType(source, R.id.received_list, "field 'receivedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeInfoActivity target = this.target;
    // The check comes before any field is cleared, so a repeated call fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalBackImg = null;
    target.topNormalName = null;
    target.topNormalRightBtn = null;
    target.titleBar = null;
    target.divide = null;
    target.avatar = null;
    target.desc = null;
    target.randomIcon = null;
    target.redEnvelopeMark = null;
    target.amount = null;
    target.assetCode = null;
    target.resultDesc = null;
    target.timeoutHint = null;
    target.numViews = null;
    target.receivedList = null;

    // The listeners are removed through the kept references, because the activity's own fields for
    // these views were just nulled.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
