/*
 * Connects TransferAccountActivity's bound fields and its click handler to the views in its
 * layout. The constructor looks up each id in the source view (the window's decor view by default)
 * and assigns it to the target's field. For the six clickable ids it installs a listener that
 * forwards to onViewClicked. unbind reverses all of this, and only one call is allowed.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class TransferAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind uses this to detect that the bindings are already
     * cleared.
     */
    private TransferAccountActivity target;

    /**
     * Each clickable view is kept here, including those without a field on the activity, so that
     * unbind can remove its listener.
     */
    private View topNormalRightBntView;

    private View nextBntView;

    private View clearView;

    private View topBackView;

    private View acceptBntView;

    private View transferAddView;

    public TransferAccountActivity_ViewBinding(TransferAccountActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public TransferAccountActivity_ViewBinding(final TransferAccountActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or of another type,
        // and puts the quoted description in the message.
        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        target.transferAccountRemarkEt = Utils.findRequiredViewAsType(source, R.id.transfer_account_remarkEt, "field 'transferAccountRemarkEt'", EditText.class);
        target.transferAccountAcceptAddress = Utils.findRequiredViewAsType(source, R.id.transfer_account_acceptAddress, "field 'transferAccountAcceptAddress'", EditText.class);
        target.transferAccountPayAddress = Utils.findRequiredViewAsType(source, R.id.transfer_account_payAddress, "field 'transferAccountPayAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'topNormalRightBnt' and method 'onViewClicked'");
        target.topNormalRightBnt = Utils.castView(view, R.id.top_normal_rightBnt, "field 'topNormalRightBnt'", ImageView.class);
        topNormalRightBntView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // dispatched, then calls the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_account_nextBnt, "field 'transferAccountNextBnt' and method 'onViewClicked'");
        target.transferAccountNextBnt = Utils.castView(view, R.id.transfer_account_nextBnt, "field 'transferAccountNextBnt'", TextView.class);
        nextBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = view;
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.transferListView = Utils.findRequiredViewAsType(source, R.id.transfer_list, "field 'transferListView'", RecyclerView.class);
        // The back, accept and add buttons have no field on the activity; they are bound only for
        // clicks.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_account_acceptBnt, "method 'onViewClicked'");
        acceptBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transfer_add, "method 'onViewClicked'");
        transferAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransferAccountActivity target = this.target;
        // Unbinding twice fails here instead of failing on the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNormalCenterName = null;
        target.transferAccountRemarkEt = null;
        target.transferAccountAcceptAddress = null;
        target.transferAccountPayAddress = null;
        target.topNormalRightBnt = null;
        target.transferAccountNextBnt = null;
        target.iv_clear = null;
        target.transferListView = null;

        // Removing each listener drops the view's reference to the activity through the anonymous
        // listener.
        topNormalRightBntView.setOnClickListener(null);
        topNormalRightBntView = null;
        nextBntView.setOnClickListener(null);
        nextBntView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
        acceptBntView.setOnClickListener(null);
        acceptBntView = null;
        transferAddView.setOnClickListener(null);
        transferAddView = null;
    }
}
