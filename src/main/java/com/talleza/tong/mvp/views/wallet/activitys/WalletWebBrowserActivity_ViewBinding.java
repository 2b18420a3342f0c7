/*
 * The constructor fills five of the activity's fields and gives the nodes button and the back icon
 * each a WalletWebBrowserActivityClickListener; unbind reverses both and may run only once.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

/**
 * Binds WalletWebBrowserActivity's views and routes the back and nodes buttons to onViewClicked.
 */
public class WalletWebBrowserActivity_ViewBinding implements Unbinder {
  private WalletWebBrowserActivity target;

  /**
   * Kept here because the activity has no field for the back icon, and unbind clears
   * topNormalRightTextBnt before the listeners are removed.
   */
  private View ivTopBackView;

  private View topNormalRightTextBntView;

  public WalletWebBrowserActivity_ViewBinding(WalletWebBrowserActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletWebBrowserActivity_ViewBinding(WalletWebBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    // The nodes button is found once, cast into the activity's TextView field, and that same view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt' and method 'onViewClicked'");
    target.topNormalRightTextBnt = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightTextBnt'", TextView.class);
    topNormalRightTextBntView = view;
    // Each clickable view gets its own listener object, and onViewClicked tells the clicks apart
    // by view id.
    view.setOnClickListener(new WalletWebBrowserActivityClickListener(target));
    target.progressView = Utils.findRequiredView(source, R.id.wallet_web_progress, "field 'progressView'");
    target.progressText = Utils.findRequiredViewAsType(source, R.id.wallet_web_progress_text, "field 'progressText'", TextView.class);
    // castView throws here if wallet_web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wallet_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new WalletWebBrowserActivityClickListener(target));
  }

  @Override
  public void unbind() {
    WalletWebBrowserActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.topNormalRightTextBnt = null;
    target.progressView = null;
    target.progressText = null;
    // This only drops the activity's reference; nothing here destroys the WebView itself.
    target.webView = null;

    // The listeners come off after the fields are nulled, which is why this binding keeps the
    // views in fields of its own.
    topNormalRightTextBntView.setOnClickListener(null);
    topNormalRightTextBntView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
