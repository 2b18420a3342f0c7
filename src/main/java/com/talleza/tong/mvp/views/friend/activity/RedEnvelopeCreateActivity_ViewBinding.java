/*
 * Connects RedEnvelopeCreateActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's matching field. It attaches a click listener to four views
 * and keeps those four in private fields here. unbind reverses the work by nulling the activity's
 * fields and removing those listeners. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. unbind may run only once for each
 * binding.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class RedEnvelopeCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already released and makes a
   * second unbind throw.
   */
  private RedEnvelopeCreateActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * to remove their listeners after it has nulled the activity's fields.
   */
  private View viewTopRight;

  private View viewSendRedEnvelope;

  private View viewTopBack;

  private View viewChangeAccount;

  public RedEnvelopeCreateActivity_ViewBinding(RedEnvelopeCreateActivity target) {
    // Uses the whole window as the search root, so every id below must exist somewhere in the
    // content view the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeCreateActivity_ViewBinding(final RedEnvelopeCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // The title bar group is fetched as a plain View with no cast, because the field is typed
    // View. findRequiredView fails with an exception that carries the description string when the
    // id is absent.
    target.view = Utils.findRequiredView(source, R.id.titleBarGroup, "field 'view'");
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topName'", TextView.class);
    // A clickable view is looked up once. castView then checks that it is a TextView before it
    // goes into the typed field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightBtn'", TextView.class);
    viewTopRight = view;
    // The listener gets both this binding and the activity. That is why unbind must detach it:
    // while it stays attached, the view keeps a reference to the activity.
    view.setOnClickListener(new RedEnvelopeCreateFirstClickListener(this, target));
    target.valueLeb = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_value_lab, "field 'valueLeb'", TextView.class);
    target.chnageType = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_change_type, "field 'chnageType'", TextView.class);
    target.randamImg = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_group_random, "field 'randamImg'", ImageView.class);
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_value, "field 'valueEt'", EditText.class);
    target.groupMemberAmount = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_group_member, "field 'groupMemberAmount'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_amount_layout, "field 'amountLayout'", LinearLayout.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_amount, "field 'amountEt'", EditText.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_message, "field 'messageEt'", EditText.class);
    target.totalValueTv = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_total_value, "field 'totalValueTv'", TextView.class);
    target.totalValueCode = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_total_code, "field 'totalValueCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_red_envelope, "field 'sendRedEnvelope' and method 'onViewClicked'");
    target.sendRedEnvelope = Utils.castView(view, R.id.send_red_envelope, "field 'sendRedEnvelope'", TextView.class);
    viewSendRedEnvelope = view;
    view.setOnClickListener(new RedEnvelopeCreateSecondClickListener(this, target));
    target.valueCode = Utils.findRequiredViewAsType(source, R.id.send_red_envelope_value_code, "field 'valueCode'", TextView.class);
    // The back arrow and the change-account view only receive clicks. No activity field holds
    // them, so the private fields here are their only references.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new RedEnvelopeCreateThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.send_red_envelope_changeAccount, "method 'onViewClicked'");
    viewChangeAccount = view;
    view.setOnClickListener(new RedEnvelopeCreateFourthClickListener(this, target));
  }

  @Override
  public void unbind() {
    RedEnvelopeCreateActivity target = this.target;
    // A second unbind call fails at once, before any field is touched, so bindings are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.topName = null;
    target.topRightBtn = null;
    target.valueLeb = null;
    target.chnageType = null;
    target.randamImg = null;
    target.valueEt = null;
    target.groupMemberAmount = null;
    target.amountLayout = null;
    target.amountEt = null;
    target.messageEt = null;
    target.totalValueTv = null;
    target.totalValueCode = null;
    target.sendRedEnvelope = null;
    target.valueCode = null;

    // The listeners are removed after the activity fields are nulled. The stored view references
    // keep this step from depending on those fields.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewSendRedEnvelope.setOnClickListener(null);
    viewSendRedEnvelope = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewChangeAccount.setOnClickListener(null);
    viewChangeAccount = null;
  }
}
