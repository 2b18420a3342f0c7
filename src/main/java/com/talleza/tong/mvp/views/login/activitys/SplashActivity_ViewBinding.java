/*
 * ButterKnife binding for SplashActivity, built against the window's decor view unless a source
 * view is given. Unbind nulls the four fields, removes the skip listener, and can run only once.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.CustomVideoView;
import com.talleza.tong.widget.SimpleButton;

/**
 * Binds four views and sends splash_sb_skip clicks to onViewClicked through SplashViewClickListener.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can detach the click listener from the skip button.
   */
  private View viewSkip;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mSbSkip field and the click hookup; it throws if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.splash_sb_skip, "field 'mSbSkip' and method 'onViewClicked'");
    target.mSbSkip = Utils.castView(view, R.id.splash_sb_skip, "field 'mSbSkip'", SimpleButton.class);
    viewSkip = view;
    view.setOnClickListener(new SplashViewClickListener(this, target));
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'ivDefault'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
    target.lyVideo = Utils.findRequiredView(source, R.id.cl_splash_video, "field 'lyVideo'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbSkip = null;
    target.ivDefault = null;
    target.videoView = null;
    target.lyVideo = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
