/*
 * Connects BankManagerActivity's views and click handling. The constructor finds each required
 * view by id, assigns it to the activity, and attaches a listener object to the right button, the
 * bind row and the back button, keeping each one. unbind nulls those fields and detaches the
 * listeners, and it can run only once.
 */
package com.talleza.tong.mvp.views.bank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class BankManagerActivity_ViewBinding implements Unbinder {
    private BankManagerActivity target;

    private View rightView;
    private View bindView;
    private View backView;

    public BankManagerActivity_ViewBinding(BankManagerActivity target) {
        // Looks views up from the window's decor view, so the content layout has to be in place
        // first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public BankManagerActivity_ViewBinding(final BankManagerActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topCapture_centerName, "field 'tvTitle'", TextView.class);
        // The right button and the bind row are both fields and click targets, so each is found as
        // a View, cast, and stored for unbind.
        View viewRight = Utils.findRequiredView(source, R.id.topCapture_rightBnt, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(viewRight, R.id.topCapture_rightBnt, "field 'ivRight'", ImageView.class);
        rightView = viewRight;
        viewRight.setOnClickListener(new BankManagerFirstClick(this, target)
        );
        View viewButton = Utils.findRequiredView(source, R.id.ll_bindBank, "field 'llBindBank' and method 'onViewClicked'");
        target.llBindBank = Utils.castView(viewButton, R.id.ll_bindBank, "field 'llBindBank'", LinearLayout.class);
        bindView = viewButton;
        viewButton.setOnClickListener(new BankManagerSecondClick(this, target)
        );

        target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bindBank, "field 'rvBankList'", RecyclerView.class);
        View viewBack = Utils.findRequiredView(source, R.id.topCapture_backBnt, "method 'onViewClicked'");
        backView = viewBack;
        viewBack.setOnClickListener(new BankManagerThirdClick(this, target)
        );
    }

    @Override
    public void unbind() {
        BankManagerActivity target = this.target;
        // Calling unbind after the bindings are cleared throws instead of dereferencing null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.llBindBank = null;
        target.rvBankList = null;

        // Removing the listeners drops each view's reference to the listener objects that hold
        // this binding and the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        bindView.setOnClickListener(null);
        bindView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
