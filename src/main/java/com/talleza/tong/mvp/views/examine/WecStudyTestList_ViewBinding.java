/*
 * Butter Knife binding for WecStudyTestList. The constructor assigns the title, the recycler, the
 * finish button and the empty view to the activity's fields. It also attaches click listeners to
 * the finish button and the back icon, and both listeners call onViewClicked. unbind reverses all
 * of this.
 */
package com.talleza.tong.mvp.views.examine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class WecStudyTestList_ViewBinding implements Unbinder {

    private WecStudyTestList target;

    private View testListFinishView;

    private View topBackView;

    public WecStudyTestList_ViewBinding(WecStudyTestList target) {
        // The window's decor view is the lookup root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());

    }

    public WecStudyTestList_ViewBinding(final WecStudyTestList target, View source) {

        this.target = target;

        View view;

        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);

        target.testListRecycler = Utils.findRequiredViewAsType(source, R.id.test_listRecycler, "field 'testListRecycler'", RecyclerView.class);

        // findRequiredView throws if the id is absent; the message names both the field and the
        // method that need the view.
        view = Utils.findRequiredView(source, R.id.test_listFinish, "field 'testListFinish' and method 'onViewClicked'");

        target.testListFinish = Utils.castView(view, R.id.test_listFinish, "field 'testListFinish'", TextView.class);

        testListFinishView = view;
        view.setOnClickListener(new WecStudyTestListClickListener(this, target));

        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);

        // The back icon is bound only for its click and gets no activity field.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");

        topBackView = view;
        view.setOnClickListener(new WecStudyTestListBackListener(this, target));
    }

    @Override
    public void unbind() {
        WecStudyTestList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind fails the null check above and throws.
        this.target = null;

        target.topNormalCenterName = null;
        target.testListRecycler = null;
        target.testListFinish = null;
        target.empty = null;

        // Detaching the listeners drops their references to this binding and to the activity.
        testListFinishView.setOnClickListener(null);
        testListFinishView = null;

        topBackView.setOnClickListener(null);
        topBackView = null;
    }
}
