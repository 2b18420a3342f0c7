/*
 * Binds CreateGroupActivity's title, icon and two input fields by id within a root view. Clicks on
 * the top-right icon and the back button go to onViewClicked through debouncing listeners. unbind
 * clears those fields, removes both listeners and refuses a second call.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    private View rightButton;
    private View backButton;

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topCenterName'", TextView.class);
        // One lookup serves both the toprightIcon field and its click handler; the view is then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'toprightIcon' and method 'onViewClicked'");
        target.toprightIcon = Utils.castView(view, R.id.top_normal_rightBnt, "field 'toprightIcon'", ImageView.class);
        // Held so that unbind can detach its listener.
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are required: a missing id or wrong type throws, with the quoted field name
        // in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.create_group_name, "field 'etName'", EditText.class);
        target.etIntro = Utils.findRequiredViewAsType(source, R.id.create_group_intro, "field 'etIntro'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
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
        CreateGroupActivity target = this.target;
        // Throws on a repeated unbind, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topCenterName = null;
        target.toprightIcon = null;
        target.etName = null;
        target.etIntro = null;

        // Removing the listeners drops their reference to the activity.
        rightButton.setOnClickListener(null);
        rightButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
