/*
 * Connects CashApplyLogsActivity's views to its fields and its back button to a click listener.
 * unbind clears these fields, detaches the listener, and throws if it is called a second time.
 */
package com.talleza.tong.mvp.views.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashApplyLogsActivity_ViewBinding implements Unbinder {
    private CashApplyLogsActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View backView;

    public CashApplyLogsActivity_ViewBinding(CashApplyLogsActivity target) {
        // Uses the decor view as the lookup root, so the content layout has to be set first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CashApplyLogsActivity_ViewBinding(final CashApplyLogsActivity target, View source) {
        this.target = target;
        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.cashApplyLogs_empty, "field 'emptyData'", TextView.class);
        target.cashApplyLogsList = Utils.findRequiredViewAsType(source, R.id.cash_applyLogsList, "field 'cashApplyLogsList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.cashApplyLogsRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View viewBack = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        backView = viewBack;
        viewBack.setOnClickListener(new CashApplyLogsClickListener(this, target)
        );
    }

    @Override
    public void unbind() {
        CashApplyLogsActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topNormalCenterName = null;
        target.emptyData = null;
        target.cashApplyLogsList = null;
        target.refreshLayout = null;

        // Detaching the listener drops the back view's reference to the listener object, which
        // holds this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
