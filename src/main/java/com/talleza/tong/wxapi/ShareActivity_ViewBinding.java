/*
 * Binds ShareActivity's views and clicks with ButterKnife. The constructor looks up seven views by
 * id into the activity's fields and attaches debouncing listeners to four views. All four
 * listeners forward to the single onViewClicked, which must tell them apart by view id. The four
 * clicked views are also kept here so unbind can detach their listeners and clear the activity's
 * fields; unbind works only once per binding.
 */
package com.talleza.tong.wxapi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewTopRight;

  private View viewCopyCode;

  private View viewShareDetail;

  private View viewTopBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'tvTitle'", TextView.class);
    // The top-right view is both stored in ivTopRight and wired for clicks, so its description
    // names both the field and the method; it is looked up untyped first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.top_normal_rightBnt, "field 'ivTopRight'", ImageView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flDefault = Utils.findRequiredViewAsType(source, R.id.fl_share_bg, "field 'flDefault'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_mine_qrCode, "field 'ivQrCode'", ImageView.class);
    target.tvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_share_recommendCode, "field 'tvRecommendCode'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    // The back, copy-code and detail views get no activity field; only this binding holds them, so
    // it can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_copyCode, "method 'onViewClicked'");
    viewCopyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_detail, "method 'onViewClicked'");
    viewShareDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Guards against a second unbind: target is cleared next, so any later call throws instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTopRight = null;
    target.flDefault = null;
    target.tvName = null;
    target.ivQrCode = null;
    target.tvRecommendCode = null;
    target.tvShareNum = null;

    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewCopyCode.setOnClickListener(null);
    viewCopyCode = null;
    viewShareDetail.setOnClickListener(null);
    viewShareDetail = null;
  }
}
