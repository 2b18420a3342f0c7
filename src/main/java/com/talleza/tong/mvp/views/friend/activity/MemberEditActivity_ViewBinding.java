/*
 * Connects MemberEditActivity's annotated fields and click handler to views inside a given root
 * view. The constructor looks up each required view by id and stores it in the activity's fields.
 * It also attaches click listeners to the done and back buttons and keeps those two views, so
 * unbind can later clear the fields and detach the listeners.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseContactList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberEditActivity_ViewBinding implements Unbinder {
    private MemberEditActivity target;

    private View backView;

    private View rightTextView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public MemberEditActivity_ViewBinding(MemberEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberEditActivity_ViewBinding(final MemberEditActivity target, View source) {
        this.target = target;

        View view;
        target.topCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topCenterName'", TextView.class);
        target.contactListLayout = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListLayout'", EaseContactList.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'query'", EditText.class);
        target.clearSearch = Utils.findRequiredViewAsType(source, R.id.search_btn_clear, "field 'clearSearch'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The done button is looked up once and serves both as the topRightAdd field and as a
        // click source. It is kept in rightTextView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.top_normal_rightTextBnt, "field 'topRightAdd' and method 'onViewClicked'");
        target.topRightAdd = Utils.castView(view, R.id.top_normal_rightTextBnt, "field 'topRightAdd'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new MemberEditClickActionTwo(this, target));
        // The back button has no field in the activity, only a listener. backView is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new MemberEditClickActionOne(this, target));
    }

    @Override
    public void unbind() {
        MemberEditActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topCenterName = null;
        target.contactListLayout = null;
        target.query = null;
        target.clearSearch = null;
        target.refreshLayout = null;
        target.topRightAdd = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
