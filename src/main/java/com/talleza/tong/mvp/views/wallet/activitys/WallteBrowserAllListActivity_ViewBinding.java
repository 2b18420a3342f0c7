/*
 * Binds WallteBrowserAllListActivity's title and list fields and the back view's listener, keeping
 * the back view so unbind can remove that listener. unbind clears everything once and throws if
 * called again.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

/**
 * Binds WallteBrowserAllListActivity's views; the back view calls onViewClicked.
 */
public class WallteBrowserAllListActivity_ViewBinding implements Unbinder {
  private WallteBrowserAllListActivity target;

  private View ivTopBackView;

  public WallteBrowserAllListActivity_ViewBinding(WallteBrowserAllListActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WallteBrowserAllListActivity_ViewBinding(final WallteBrowserAllListActivity target, View source) {
    this.target = target;

    View view;
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.allList = Utils.findRequiredViewAsType(source, R.id.wallet_browser_all_list, "field 'allList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new WallteBrowserAllListActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    WallteBrowserAllListActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNormalCenterName = null;
    target.allList = null;

    // Clears the listener so the back view no longer reaches the activity through it.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
