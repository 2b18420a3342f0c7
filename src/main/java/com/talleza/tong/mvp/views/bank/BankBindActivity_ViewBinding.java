/*
 * Connects BankBindActivity's views and click handling. The constructor looks up each required
 * view by id, writes it into the activity's fields, and attaches a listener object to four
 * clickable views, keeping a reference to each one. unbind undoes all of this: it nulls the
 * activity's view fields and removes the four listeners, and it may run only once per binding.
 */
package com.talleza.tong.mvp.views.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class BankBindActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what lets a second unbind call be detected.
     */
    private BankBindActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View bankNameView;
    private View submitView;
    private View backView;
    private View chooseBankView;

    public BankBindActivity_ViewBinding(BankBindActivity target) {
        // Uses the window's decor view as the lookup root, so the layout has to be set already.
        // findRequiredView throws if any required id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public BankBindActivity_ViewBinding(final BankBindActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topCapture_centerName, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.topCapture_rightBnt, "field 'ivRight'", ImageView.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankBind_bankIcon, "field 'ivBankIcon'", ImageView.class);
        // The bank name view is both a field and a click target, so it is found as a plain View,
        // cast for the field, and stored for unbind.
        View viewBankName = Utils.findRequiredView(source, R.id.tv_bankBind_bankName, "field 'tvBankName' and method 'onViewClicked'");
        target.tvBankName = Utils.castView(viewBankName, R.id.tv_bankBind_bankName, "field 'tvBankName'", TextView.class);
        bankNameView = viewBankName;
        viewBankName.setOnClickListener(new BankBindBackClickListener(this, target)
        );

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_bankBind_name, "field 'tvName'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_bankBind_cardUserName, "field 'etUserName'", EditText.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_bankBind_bankAccount, "field 'tvAccount'", TextView.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankBind_cardNumber, "field 'etCardNumber'", EditText.class);
        View viewSubmit = Utils.findRequiredView(source, R.id.tv_bankBind_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(viewSubmit, R.id.tv_bankBind_submit, "field 'tvSubmit'", TextView.class);
        submitView = viewSubmit;
        viewSubmit.setOnClickListener(new BankBindClickListenerSecond(this, target)
        );

        // The back view and the choose-bank view only take clicks, so no activity field is set for
        // them.
        View viewBack = Utils.findRequiredView(source, R.id.topCapture_backBnt, "method 'onViewClicked'");
        backView = viewBack;
        viewBack.setOnClickListener(new BankBindClickListenerThird(this, target)
        );

        View viewChoosedBank = Utils.findRequiredView(source, R.id.ll_bankBind_choseBank, "method 'onViewClicked'");
        chooseBankView = viewChoosedBank;
        viewChoosedBank.setOnClickListener(new BankBindClickListenerFourth(this, target)
        );
    }

    @Override
    public void unbind() {
        BankBindActivity target = this.target;
        // A second call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvName = null;
        target.etUserName = null;
        target.tvAccount = null;
        target.etCardNumber = null;
        target.tvSubmit = null;

        // Detaching each listener drops the views' references to the listener objects, which were
        // built with this binding and the activity.
        bankNameView.setOnClickListener(null);
        bankNameView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        chooseBankView.setOnClickListener(null);
        chooseBankView = null;
    }
}
