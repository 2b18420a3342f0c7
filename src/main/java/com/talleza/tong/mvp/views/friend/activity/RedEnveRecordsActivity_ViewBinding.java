/*
 * Binds RedEnveRecordsActivity's ten view fields by id under a root view. It attaches debounced
 * listeners to three clickable views: the back icon, the right-hand more icon and the year row.
 * Each listener forwards to the activity's onViewClicked. The private View fields remember those
 * three views so unbind can detach their listeners.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedEnveRecordsActivity_ViewBinding implements Unbinder {
    private RedEnveRecordsActivity target;
    private View viewTopBack;
    private View viewTopRight;
    private View viewYearLayout;

    public RedEnveRecordsActivity_ViewBinding(RedEnveRecordsActivity target) {
        // Searches the whole window's decor view, so every id below must be present in
        // activity_red_enve_records or a related inflated view.
        this(target, target.getWindow().getDecorView());
    }

    public RedEnveRecordsActivity_ViewBinding(RedEnveRecordsActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a typed field and a click source, so it is found once, cast, and
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackImg' and method 'onViewClicked'");
        target.topNormalBackImg = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackImg'", ImageView.class);
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing id fails here with an error quoting the field description, at bind time rather
        // than on first use.
        target.topNormalName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalName'", TextView.class);
        target.recordsYear = Utils.findRequiredViewAsType(source, R.id.red_envelope_year, "field 'recordsYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'topNormalRightImg' and method 'onViewClicked'");
        target.topNormalRightImg = Utils.castView(view, R.id.top_normal_rightBnt, "field 'topNormalRightImg'", ImageView.class);
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredView(source, R.id.titleBarGroup, "field 'titleBar'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", EaseImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.red_envelope_records_desc, "field 'desc'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.red_envelope_records_amount, "field 'amount'", TextView.class);
        target.recordList = Utils.findRequiredViewAsType(source, R.id.red_envelope_records_list, "field 'recordList'", RecyclerView.class);
        // The year row has a listener but no activity field, so the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.red_envelope_year_layout, "method 'onViewClicked'");
        viewYearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener uses the captured constructor parameter, so it keeps calling the
                // activity until unbind removes it.
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called once; a second call throws. After it runs, the activity's bound fields are
     * null, so the null checks in stopRefreshing and showAmount skip their work.
     */
    @Override
    public void unbind() {
        // Clearing this.target first makes a repeated call fail on the null check.
        RedEnveRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNormalBackImg = null;
        target.topNormalName = null;
        target.recordsYear = null;
        target.topNormalRightImg = null;
        target.titleBar = null;
        target.refreshLayout = null;
        target.avatar = null;
        target.desc = null;
        target.amount = null;
        target.recordList = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewYearLayout.setOnClickListener(null);
        viewYearLayout = null;
    }
}
