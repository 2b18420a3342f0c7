/*
 * Connects an AssetsDetailActivity to the views of its layout and wires their click handling, then
 * undoes both. The two-argument constructor looks up each required view by resource id under a
 * root view and stores it in the activity's fields. For each clickable view it also keeps its own
 * reference and attaches a separate listener object built with this binding and the activity. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the activity
 * fields, removes every listener set here, and works only once.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared, which is what unbind
     * checks first.
     */
    private AssetsDetailActivity activity;
    /**
     * These eight fields keep each view that received a listener in the constructor. unbind uses
     * them to remove those listeners, including for views the activity has no field for.
     */
    private View receiverView;
    private View rechargeView;
    private View withdrawView;
    private View transferView;
    private View filterView;
    private View backView;
    private View receiver2View;
    private View transfer2View;

    public AssetsDetailActivity_ViewBinding(AssetsDetailActivity activity) {
        // The decor view is the window's root, so every lookup searches the whole activity layout;
        // the content view must already be set before this binding is made.
        this(activity, activity.getWindow().getDecorView());
    }

    public AssetsDetailActivity_ViewBinding(AssetsDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws an exception naming the quoted description when the id is
        // missing or the view is not of the given class. A broken layout therefore fails here at
        // bind time, not later as a null field.
        activity.walletLogsList = Utils.findRequiredViewAsType(source, R.id.wallet_logs_list, "field 'walletLogsList'", RecyclerView.class);
        activity.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Plain findRequiredView lookups like this one keep the result as a generic View with no
        // class check.
        activity.lyEmpty = Utils.findRequiredView(source, R.id.ly_empty, "field 'lyEmpty'");
        activity.my_asset_icon = Utils.findRequiredViewAsType(source, R.id.my_asset_icon, "field 'my_asset_icon'", ImageView.class);
        activity.my_asset_code = Utils.findRequiredViewAsType(source, R.id.my_asset_code, "field 'my_asset_code'", TextView.class);
        activity.my_asset_balance = Utils.findRequiredViewAsType(source, R.id.my_asset_balance, "field 'my_asset_balance'", TextView.class);
        activity.my_asset_about = Utils.findRequiredViewAsType(source, R.id.my_asset_about, "field 'my_asset_about'", TextView.class);
        activity.my_wallet_use = Utils.findRequiredViewAsType(source, R.id.my_wallet_use, "field 'my_wallet_use'", TextView.class);
        activity.my_asset_unableUse = Utils.findRequiredViewAsType(source, R.id.my_asset_unableUse, "field 'my_asset_unableUse'", TextView.class);

        // The description names both the field and the onClick method, so a failed lookup says
        // which binding broke.
        View fr_receiver = Utils.findRequiredView(source, R.id.fr_receiver, "field 'fr_receiver' and method 'onClick'");
        activity.fr_receiver = fr_receiver;
        receiverView = fr_receiver;
        // Each clickable view gets its own listener instance; all are constructed with this
        // binding and the target activity.
        fr_receiver.setOnClickListener(new AssetsDetailClickListener1(this, activity));


        View fr_recharge = Utils.findRequiredView(source, R.id.fr_recharge, "field 'fr_recharge' and method 'onClick'");
        activity.fr_recharge = fr_recharge;
        rechargeView = fr_recharge;
        fr_recharge.setOnClickListener(new AssetsDetailClickListener2(this, activity));

        View fr_withdraw = Utils.findRequiredView(source, R.id.fr_withdraw, "field 'fr_withdraw' and method 'onClick'");
        activity.fr_withdraw = fr_withdraw;
        withdrawView = fr_withdraw;
        fr_withdraw.setOnClickListener(new AssetsDetailClickListener3(this, activity));

        View fr_transfer = Utils.findRequiredView(source, R.id.fr_transfer, "field 'fr_transfer' and method 'onClick'");
        activity.fr_transfer = fr_transfer;
        transferView = fr_transfer;
        fr_transfer.setOnClickListener(new AssetsDetailClickListener4(this, activity));
        activity.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
        activity.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
        activity.ll_redirect = Utils.findRequiredView(source, R.id.ll_redirect, "field 'll_redirect'");
        activity.ll_redirect_2 = Utils.findRequiredView(source, R.id.ll_redirect_2, "field 'll_redirect_2'");


        View iv_filter = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
        activity.iv_filter = iv_filter;
        filterView = iv_filter;
        iv_filter.setOnClickListener(new AssetsDetailClickListener5(this, activity));

        // The back button, and the two second-row buttons below, are bound only for clicks and set
        // no activity field. The binding's own field is the only reference unbind has to detach
        // their listeners.
        View iv_top_back = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        backView = iv_top_back;
        iv_top_back.setOnClickListener(new AssetsDetailClickListener6(this, activity));


        View fr_receiver_2 = Utils.findRequiredView(source, R.id.fr_receiver_2, "method 'onClick'");
        receiver2View = fr_receiver_2;
        fr_receiver_2.setOnClickListener(new AssetsDetailClickListener7(this, activity));
        View fr_transfer_2 = Utils.findRequiredView(source, R.id.fr_transfer_2, "method 'onClick'");
        transfer2View = fr_transfer_2;
        fr_transfer_2.setOnClickListener(new AssetsDetailClickListener8(this, activity));
    }

    @Override
    public void unbind() {
        AssetsDetailActivity target =  this.activity;
        // A second call throws, because the first call nulls the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else makes any later unbind fail the check above.
        this.activity = null;
        target.walletLogsList = null;
        target.topNormalCenterName = null;
        target.refreshLayout = null;
        target.lyEmpty = null;
        target.my_asset_icon = null;
        target.my_asset_code = null;
        target.my_asset_balance = null;
        target.my_asset_about = null;
        target.my_wallet_use = null;
        target.my_asset_unableUse = null;
        target.fr_receiver = null;
        target.fr_recharge = null;
        target.fr_withdraw = null;
        target.fr_transfer = null;
        target.tv_recharge = null;
        target.tv_withdraw = null;
        target.ll_redirect = null;
        target.ll_redirect_2 = null;
        target.iv_filter = null;

        // Every view that got a listener in the constructor has it set to null here, and the
        // binding then drops its reference to that view.
        this.receiverView.setOnClickListener(null);
        this.receiverView = null;
        this.rechargeView.setOnClickListener(null);
        this.rechargeView = null;
        this.withdrawView.setOnClickListener(null);
        this.withdrawView = null;
        this.transferView.setOnClickListener(null);
        this.transferView = null;
        this.filterView.setOnClickListener(null);
        this.filterView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.receiver2View.setOnClickListener(null);
        this.receiver2View = null;
        this.transfer2View.setOnClickListener(null);
        this.transfer2View = null;
    }
}
