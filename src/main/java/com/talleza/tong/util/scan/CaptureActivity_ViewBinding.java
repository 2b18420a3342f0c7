/*
 * Binds CaptureActivity's views and clicks in ButterKnife's generated style: it assigns its three
 * view fields from the layout and routes both title buttons to onViewClicked. unbind reverses all
 * of this once.
 */
package com.talleza.tong.util.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    private View rightBntView;
    private View backBntView;

    /**
     * Uses the window's decor view as the root in which views are looked up.
     */
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
        this.target = target;

        View view;
        target.topCaptureCenterName = Utils.findRequiredViewAsType(source, R.id.topCapture_centerName, "field 'topCaptureCenterName'", TextView.class);
        // The right button both fills a field and gets a click handler, so one lookup serves both,
        // and the view is kept so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.topCapture_rightBnt, "field 'topCaptureRightImgBnt' and method 'onViewClicked'");
        target.topCaptureRightImgBnt = Utils.castView(view, R.id.topCapture_rightBnt, "field 'topCaptureRightImgBnt'", ImageView.class);
        rightBntView = view;
        // Debouncing drops rapid repeat taps, so one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.topCapture_titleGroup, "field 'mTitleGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.topCapture_backBnt, "method 'onViewClicked'");
        backBntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topCaptureCenterName = null;
        target.topCaptureRightImgBnt = null;
        target.mTitleGroup = null;

        // Detaching the listeners stops later clicks from calling into the finished activity.
        rightBntView.setOnClickListener(null);
        rightBntView = null;
        backBntView.setOnClickListener(null);
        backBntView = null;
    }
}
