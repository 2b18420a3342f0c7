/*
 * Binds a CreateWallet activity's fields to views in its layout and attaches the back arrow's
 * click listener, and undoes both in unbind. The back arrow is found once, cast to ImageView for
 * its field, and kept in backView so its listener can be removed later. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class CreateWallet_ViewBinding implements Unbinder {
    private CreateWallet target;

    private View backView;

    public CreateWallet_ViewBinding(CreateWallet target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateWallet_ViewBinding(CreateWallet target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackBnt' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the quoted description
        // if the class differs.
        target.topNormalBackBnt = Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackBnt'", ImageView.class);
        backView = view;
        view.setOnClickListener(new CreateWalletClickAction(this, target));

        target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
        target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        target.mnemonicSetGroup = Utils.findRequiredViewAsType(source, R.id.mnemonicSetGroup, "field 'mnemonicSetGroup'", LinearLayout.class);
        target.titleBarGroup = Utils.findRequiredView(source, R.id.ly_title, "field 'titleBarGroup'");
    }

    @Override
    public void unbind() {
        CreateWallet target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNormalBackBnt = null;
        target.divide = null;
        target.topNormalCenterName = null;
        target.mnemonicSetGroup = null;
        target.titleBarGroup = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
