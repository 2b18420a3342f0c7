/*
 * Binds ShareDetailListActivity's annotated fields to views by id and wires the back button;
 * unbind reverses all of it. Utils.findRequiredView and findRequiredViewAsType throw when an id is
 * missing from the source view, so binding must happen after the content view is set.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareDetailListActivity_ViewBinding implements Unbinder
{
    private ShareDetailListActivity target;

    private View backView;

    public ShareDetailListActivity_ViewBinding(ShareDetailListActivity target) {
        // With no explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDetailListActivity_ViewBinding(final ShareDetailListActivity target, View source) {
        this.target = target;

        target.tvTopNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName,
                "field 'tvTopNormalCenterName'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.share_detail_person, "field 'tvPerson'",
                TextView.class);
        target.emptyData = Utils.findRequiredView(source, R.id.share_detail_empty, "field 'emptyData'");
        target.secondTopBarGroup = Utils.findRequiredView(source, R.id.secondTopBarGroup, "field 'secondTopBarGroup'");
        target.firstTopBarGroup = Utils.findRequiredView(source, R.id.firstTopBarGroup, "field 'firstTopBarGroup'");
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_share_detail_list, "field 'rvList'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shareDetail_refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The back button is kept in backView so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        backView = view;
        // The click handler receives both this binding and the target activity.
        view.setOnClickListener(new ShareDetailListViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        ShareDetailListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of running twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopNormalCenterName = null;
        target.tvPerson = null;
        target.emptyData = null;
        target.secondTopBarGroup = null;
        target.firstTopBarGroup = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's reference to the handler, which holds both the
        // binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
