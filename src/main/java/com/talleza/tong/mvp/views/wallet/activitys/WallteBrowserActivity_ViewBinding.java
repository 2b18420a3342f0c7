/*
 * Connects WallteBrowserActivity to its layout. The constructor looks up four views into the
 * activity's fields and finds five clickable views, keeping each one so its listener can be
 * removed later. unbind reverses this once, clearing the activity's fields and the listeners; a
 * second call fails. A missing view id makes the constructor throw, so the layout must contain all
 * nine ids.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

/**
 * Binds WallteBrowserActivity's views and routes its five clickable views to onViewClicked through
 * the numbered listeners.
 */
public class WallteBrowserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WallteBrowserActivity target;

  private View ivTopBackView;

  private View topNormalRightBntView;

  private View nodeInfoView;

  private View ledgersMoreView;

  private View historyMoreView;

  public WallteBrowserActivity_ViewBinding(WallteBrowserActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public WallteBrowserActivity_ViewBinding(final WallteBrowserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.nodesList = Utils.findRequiredViewAsType(source, R.id.wallet_browser_nodes, "field 'nodesList'", RecyclerView.class);
    target.ledgersList = Utils.findRequiredViewAsType(source, R.id.wallet_browser_ledgers, "field 'ledgersList'", RecyclerView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.wallet_browser_history, "field 'historyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    // Each numbered listener receives this binding and the target; the five are separate objects,
    // one per view.
    view.setOnClickListener(new WallteBrowserActivityClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "method 'onViewClicked'");
    topNormalRightBntView = view;
    view.setOnClickListener(new WallteBrowserActivityClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.wallet_browser_node_info, "method 'onViewClicked'");
    nodeInfoView = view;
    view.setOnClickListener(new WallteBrowserActivityClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.wallet_browser_ledgers_more, "method 'onViewClicked'");
    ledgersMoreView = view;
    view.setOnClickListener(new WallteBrowserActivityClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.wallet_browser_history_more, "method 'onViewClicked'");
    historyMoreView = view;
    view.setOnClickListener(new WallteBrowserActivityClickListener5(this, target));
  }

  @Override
  public void unbind() {
    WallteBrowserActivity target = this.target;
    // Guards against a second unbind, since by then the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.nodesList = null;
    target.ledgersList = null;
    target.historyList = null;

    // Removing the listeners keeps the views from holding listener objects that refer to the
    // target after unbinding.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    topNormalRightBntView.setOnClickListener(null);
    topNormalRightBntView = null;
    nodeInfoView.setOnClickListener(null);
    nodeInfoView = null;
    ledgersMoreView.setOnClickListener(null);
    ledgersMoreView = null;
    historyMoreView.setOnClickListener(null);
    historyMoreView = null;
  }
}
