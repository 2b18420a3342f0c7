/*
 * Binds the profit return detail screen's title bar, title text, type label, list and refresh
 * layout into fields of MyProfitReturnDetailActivity, and clears them again on unbind. Each lookup
 * goes through Butterknife's required-view helper, so a missing view or one of another class fails
 * at bind time rather than later.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitReturnDetailActivity_ViewBinding implements Unbinder {
    private MyProfitReturnDetailActivity target;

    /**
     * Uses the activity's decor view as the root, so every id is searched across the whole window.
     */
    public MyProfitReturnDetailActivity_ViewBinding(MyProfitReturnDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps the target so that unbind can later null the same five fields it sets here.
     */
    public MyProfitReturnDetailActivity_ViewBinding(MyProfitReturnDetailActivity target, View source) {
        this.target = target;

        target.mTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.titleBarGroup, "field 'mTitleBarGroup'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'mTvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_profitDetail_type, "field 'tvType'", TextView.class);
        target.rvEarning = Utils.findRequiredViewAsType(source, R.id.rv_profitDetail, "field 'rvEarning'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyProfitReturnDetailActivity target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBarGroup = null;
        target.mTvTitle = null;
        target.tvType = null;
        target.rvEarning = null;
        target.mRefreshLayout = null;
    }
}
