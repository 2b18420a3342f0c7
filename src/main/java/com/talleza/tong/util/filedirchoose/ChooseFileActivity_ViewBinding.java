/*
 * Connects ChooseFileActivity's fields and click handler to its layout with ButterKnife. The
 * constructor looks up the required views and routes both top-bar buttons to onViewClicked, and
 * unbind reverses each of those assignments. The one-argument constructor binds against the
 * activity window's decor view.
 */
package com.talleza.tong.util.filedirchoose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ChooseFileActivity_ViewBinding implements Unbinder {
    private ChooseFileActivity target;

    /**
     * Keeps the clicked views so that unbind can remove their listeners.
     */
    private View view2131297164;
    private View view2131298551;

    public ChooseFileActivity_ViewBinding(ChooseFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseFileActivity_ViewBinding(final ChooseFileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout mismatch fails at bind time.
        target.topSearchEdit = Utils.findRequiredViewAsType(source, R.id.top_search_edit, "field 'topSearchEdit'", EditText.class);
        target.chooseFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_file_recyclerView, "field 'chooseFileRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_top_search_back, "method 'onViewClicked'");
        view2131297164 = view;
        // DebouncingOnClickListener drops a click that follows another within the same frame, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_search_save, "method 'onViewClicked'");
        view2131298551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseFileActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topSearchEdit = null;
        target.chooseFileRecyclerView = null;

        // Removing the listeners drops their references to the activity.
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131298551.setOnClickListener(null);
        view2131298551 = null;
    }
}
