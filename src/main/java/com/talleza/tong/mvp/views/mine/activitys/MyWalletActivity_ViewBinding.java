/*
 * Binds MyWalletActivity's tab labels, indicators, title views, refresh layout and pager from a
 * layout. It sends clicks on both tabs, the title bar's right button and the back arrow to the
 * activity's onViewClicked(View). A view that is both a field and a click target is found once and
 * cast with castView, so the field and the listener share one view. The four click views are kept
 * so unbind can detach their listeners after nulling the activity's fields; a second unbind
 * throws.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewTopBack;

  private View viewTabWalletAccount;

  private View viewTabMarketAccount;

  private View viewTopRightBnt;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the window decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_wallet_tab_wallet_account, "field 'tabWalletAccount' and method 'onViewClicked'");
    // castView throws if this view is not a TextView, and the message gives the field name.
    target.tabWalletAccount = Utils.castView(view, R.id.my_wallet_tab_wallet_account, "field 'tabWalletAccount'", TextView.class);
    viewTabWalletAccount = view;
    // All four listeners pass the clicked view on, because the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_tab_market_account, "field 'tabMarketAccount' and method 'onViewClicked'");
    target.tabMarketAccount = Utils.castView(view, R.id.my_wallet_tab_market_account, "field 'tabMarketAccount'", TextView.class);
    viewTabMarketAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicators are bound as plain View, so no cast is needed; the activity changes only
    // their visibility.
    target.indicatorWalletAccount = Utils.findRequiredView(source, R.id.my_wallet_indicator_wallet_account, "field 'indicatorWalletAccount'");
    target.indicatorMarketAccount = Utils.findRequiredView(source, R.id.my_wallet_indicator_market_account, "field 'indicatorMarketAccount'");
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topNormalRightBnt' and method 'onViewClicked'");
    target.topNormalRightBnt = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topNormalRightBnt'", TextView.class);
    viewTopRightBnt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWalletRefresh = Utils.findRequiredViewAsType(source, R.id.myWallet_refresh, "field 'myWalletRefresh'", SmartRefreshLayout.class);
    // The pager is bound as NoScrollViewPager, so the layout must use that class at this id or the
    // lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_wallet_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above and throws instead of
    // touching the views twice.
    this.target = null;

    target.tabWalletAccount = null;
    target.tabMarketAccount = null;
    target.indicatorWalletAccount = null;
    target.indicatorMarketAccount = null;
    target.topNormalCenterName = null;
    target.topNormalRightBnt = null;
    target.myWalletRefresh = null;
    target.mViewPager = null;

    viewTabWalletAccount.setOnClickListener(null);
    viewTabWalletAccount = null;
    viewTabMarketAccount.setOnClickListener(null);
    viewTabMarketAccount = null;
    viewTopRightBnt.setOnClickListener(null);
    viewTopRightBnt = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
