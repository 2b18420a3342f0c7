/*
 * ButterKnife binding for the node details activity. The constructor looks up each required view
 * in the source hierarchy, casts it to its field type, stores it on the activity, and wires the
 * back arrow to onViewClicked through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and it can succeed only once per binding.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class WallteBrowserDetails_ViewBinding implements Unbinder {
  private WallteBrowserDetails target;

  private View backView;

  public WallteBrowserDetails_ViewBinding(WallteBrowserDetails target) {
    // This constructor binds against the window's decor view, so the content view must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public WallteBrowserDetails_ViewBinding(final WallteBrowserDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the quoted description
    // that names both the field and the bound method.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackBnt' and method 'onViewClicked'");
    target.topNormalBackBnt = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackBnt'", ImageView.class);
    // The raw view is kept so that unbind can later detach its click listener.
    backView = view;
    // Debouncing drops repeat taps until the current one has been handled, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Lookup and cast happen in one step; a missing view or a widget of the wrong type fails here,
    // with the field name in the message.
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.titleBarGroup = Utils.findRequiredViewAsType(source, R.id.titleBarGroup, "field 'titleBarGroup'", LinearLayout.class);
    target.walletBrowserDetailsColumnText1 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText1, "field 'walletBrowserDetailsColumnText1'", TextView.class);
    target.walletBrowserDetailsColumnText2 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText2, "field 'walletBrowserDetailsColumnText2'", TextView.class);
    target.walletBrowserDetailsColumnText3 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText3, "field 'walletBrowserDetailsColumnText3'", TextView.class);
    target.walletBrowserDetailsColumnText4 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText4, "field 'walletBrowserDetailsColumnText4'", TextView.class);
    target.walletBrowserDetailsColumnText5 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText5, "field 'walletBrowserDetailsColumnText5'", TextView.class);
    target.walletBrowserDetailsColumnText6 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_columnText6, "field 'walletBrowserDetailsColumnText6'", TextView.class);
    target.walletBrowserDetailsImgText1 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_imgText1, "field 'walletBrowserDetailsImgText1'", TextView.class);
    target.walletBrowserDetailsImgText2 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_imgText2, "field 'walletBrowserDetailsImgText2'", TextView.class);
    target.walletBrowserDetailsGroup1 = Utils.findRequiredViewAsType(source, R.id.wallet_browser_details_group1, "field 'walletBrowserDetailsGroup1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WallteBrowserDetails target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds these views after unbinding.
    target.topNormalBackBnt = null;
    target.topNormalCenterName = null;
    target.titleBarGroup = null;
    target.walletBrowserDetailsColumnText1 = null;
    target.walletBrowserDetailsColumnText2 = null;
    target.walletBrowserDetailsColumnText3 = null;
    target.walletBrowserDetailsColumnText4 = null;
    target.walletBrowserDetailsColumnText5 = null;
    target.walletBrowserDetailsColumnText6 = null;
    target.walletBrowserDetailsImgText1 = null;
    target.walletBrowserDetailsImgText2 = null;
    target.walletBrowserDetailsGroup1 = null;

    // The anonymous listener captures target, so removing it stops the back view from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
