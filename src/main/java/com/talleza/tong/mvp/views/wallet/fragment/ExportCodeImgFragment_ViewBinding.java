/*
 * Butter Knife binding for ExportCodeImgFragment: the constructor finds four views under the given
 * root, assigns them to the fragment's fields, and attaches click listeners to the show-image and
 * "what is" views. unbind clears the fields and the listeners and can run only once.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class ExportCodeImgFragment_ViewBinding implements Unbinder {
    private ExportCodeImgFragment target;
    private View viewShowImg;
    private View viewWhatIs;

    public ExportCodeImgFragment_ViewBinding(final ExportCodeImgFragment exportCodeImgFragment, View view) {
        this.target = exportCodeImgFragment;
        // findRequiredViewAsType throws if the id is missing or the view is of another type,
        // naming the field in the message.
        exportCodeImgFragment.exportCodeImg = Utils.findRequiredViewAsType(view, R.id.export_code_Img, "field 'exportCodeImg'", ImageView.class);
        exportCodeImgFragment.codeGroup = Utils.findRequiredViewAsType(view, R.id.export_codeGroup, "field 'codeGroup'", RelativeLayout.class);
        View showImgView = Utils.findRequiredView(view, R.id.export_code_showImg, "field 'exportCodeShowImg' and method 'onViewClicked'");
        exportCodeImgFragment.exportCodeShowImg = Utils.castView(showImgView, R.id.export_code_showImg, "field 'exportCodeShowImg'", TextView.class);
        // Kept so that unbind can detach the listener after the fragment's fields have been
        // cleared.
        this.viewShowImg = showImgView;
        showImgView.setOnClickListener(new ExportCodeImgClickAdapter(this, exportCodeImgFragment));
        View whatIsView = Utils.findRequiredView(view, R.id.export_code_whatIs, "field 'exportCodeWhatIs' and method 'onViewClicked'");
        exportCodeImgFragment.exportCodeWhatIs = Utils.castView(whatIsView, R.id.export_code_whatIs, "field 'exportCodeWhatIs'", TextView.class);
        this.viewWhatIs = whatIsView;
        whatIsView.setOnClickListener(new ExportCodeImgClickListener(this, exportCodeImgFragment));
    }

    @Override
    public void unbind() {
        ExportCodeImgFragment exportCodeImgFragment = this.target;
        // A second unbind, or an unbind after the target was cleared, throws here instead of
        // failing silently.
        if (exportCodeImgFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        exportCodeImgFragment.exportCodeImg = null;
        exportCodeImgFragment.codeGroup = null;
        exportCodeImgFragment.exportCodeShowImg = null;
        exportCodeImgFragment.exportCodeWhatIs = null;
        // The listeners hold the fragment, so removing them keeps the views from referring to it
        // after unbinding.
        this.viewShowImg.setOnClickListener(null);
        this.viewShowImg = null;
        this.viewWhatIs.setOnClickListener(null);
        this.viewWhatIs = null;
    }
}
