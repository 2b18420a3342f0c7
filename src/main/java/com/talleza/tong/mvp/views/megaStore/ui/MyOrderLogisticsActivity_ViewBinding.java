/*
 * Binds the six view fields of MyOrderLogisticsActivity to their layout ids and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * its id is not found.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class MyOrderLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind sets it to null so that a second unbind throws.
     */
    private MyOrderLogisticsActivity target;

    public MyOrderLogisticsActivity_ViewBinding(MyOrderLogisticsActivity target) {
        // Uses the whole window decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderLogisticsActivity_ViewBinding(MyOrderLogisticsActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error message if the lookup fails.
        target.llDefault=Utils.findRequiredViewAsType(source,R.id.ll_default,"field 'llDefault'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistics_status, "field 'tvStatus'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvCompany'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_logistics_empty, "field 'tvEmpty'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyOrderLogisticsActivity target = this.target;
        // Clears the target reference before nulling its fields, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDefault= null;
        target.tvStatus = null;
        target.tvCompany = null;
        target.tvOrderNo = null;
        target.tvEmpty = null;
        target.rv = null;
    }
}
