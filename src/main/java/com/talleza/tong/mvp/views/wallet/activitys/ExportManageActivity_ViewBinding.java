/*
 * Binds an ExportManageActivity's title text, tab indicator and ViewPager fields by id, and
 * attaches a click listener to the back arrow. unbind clears those fields, detaches that listener,
 * and throws if the bindings were already cleared. The one-argument constructor binds against the
 * window's decor view.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class ExportManageActivity_ViewBinding implements Unbinder {
    private ExportManageActivity target;

    private View backView;

    public ExportManageActivity_ViewBinding(ExportManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExportManageActivity_ViewBinding(final ExportManageActivity target, View source) {
        this.target = target;

        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        target.fragMarketIndicator = Utils.findRequiredViewAsType(source, R.id.frag_export_indicator, "field 'fragMarketIndicator'", TabIndicator.class);
        target.fragMarketViewpager = Utils.findRequiredViewAsType(source, R.id.frag_market_viewpager, "field 'fragMarketViewpager'", ViewPager.class);

        // The back arrow has no activity field, so backView is the only reference unbind can use
        // to remove its listener.
        backView = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        backView.setOnClickListener(new ExportManageClickAction(this, target));
    }

    @Override
    public void unbind() {
        ExportManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNormalCenterName = null;
        target.fragMarketIndicator = null;
        target.fragMarketViewpager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
