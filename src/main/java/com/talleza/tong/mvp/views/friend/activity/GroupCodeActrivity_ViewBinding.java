/*
 * Binds GroupCodeActrivity's annotated fields and click handlers. The constructor finds each
 * required view under the source view, casts it to the field's type, assigns it and registers
 * listeners that route back and right-button clicks to onViewClicked. unbind reverses all of this
 * and can run only once.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class GroupCodeActrivity_ViewBinding implements Unbinder {
    private GroupCodeActrivity target;

    private View backView;
    private View rightBntView;

    public GroupCodeActrivity_ViewBinding(GroupCodeActrivity target) {
        // When no source view is given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GroupCodeActrivity_ViewBinding(final GroupCodeActrivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is absent or has the wrong type. The string
        // names the field in that error message.
        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_normal_rightBnt, "field 'topNormalRightBnt' and method 'onViewClicked'");
        target.topNormalRightBnt = Utils.castView(view, R.id.top_normal_rightBnt, "field 'topNormalRightBnt'", ImageView.class);
        // The clickable views are kept so unbind can remove their listeners later.
        rightBntView = view;
        view.setOnClickListener(new GroupCodeAltClickListener(this, target));
        target.titleBarGroup = Utils.findRequiredViewAsType(source, R.id.titleBarGroup, "field 'titleBarGroup'", ConstraintLayout.class);
        target.groupQrcodeName = Utils.findRequiredViewAsType(source, R.id.group_qrcode_name, "field 'groupQrcodeName'", TextView.class);
        target.groupQrCodeImg = Utils.findRequiredViewAsType(source, R.id.group_qr_code_img, "field 'groupQrCodeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new GroupCodeClickListener(this, target));
    }

    

    @Override
    public void unbind() {
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
            target.topNormalCenterName = null;
            target.topNormalRightBnt = null;
            target.titleBarGroup = null;
            target.groupQrcodeName = null;
            target.groupQrCodeImg = null;

        // Removing the listeners drops their references to the activity before the views are
        // released.
        rightBntView.setOnClickListener(null);
        rightBntView = null;

        backView.setOnClickListener(null);
        backView = null;

        target = null;
    }
}
