/*
 * Binds ComplainActivity's views and clicks. It looks up each annotated view by id in a root view,
 * stores it in the target's field, and forwards clicks on the submit and back views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ComplainActivity_ViewBinding implements Unbinder {
    private ComplainActivity target;

    private View complainButton;
    private View backButton;

    public ComplainActivity_ViewBinding(ComplainActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.rb = Utils.findRequiredViewAsType(source, R.id.rg_complain, "field 'rb'", RadioGroup.class);
        target.rbNick = Utils.findRequiredViewAsType(source, R.id.rb_complain_nick, "field 'rbNick'", RadioButton.class);
        target.rbContent = Utils.findRequiredViewAsType(source, R.id.rb_complain_content, "field 'rbContent'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_complain, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn_complain, "field 'btn'", Button.class);
        // Kept so that unbind can remove its listener.
        complainButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complain_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb = null;
        target.rbNick = null;
        target.rbContent = null;
        target.btn = null;

        // Clearing the listeners drops their captured reference to the activity.
        complainButton.setOnClickListener(null);
        complainButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
