/*
 * Styles each spec value tag by its state. Colours are read from the parent adapter's activity. An
 * unselectable value disables the container and shows greyed text on the normal background. A
 * selectable value enables the container and shows either the selected look or the normal look,
 * depending on its check status. Every tag gets a SpecValueClickListener carrying its own index.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.SpecValueBean;

import java.util.List;

class SpecValueAdapter extends TagAdapter<SpecValueBean> {
    /**
     * The index of the spec group this adapter serves. SpecValueClickListener passes it as the
     * first argument of onSelect.
     */
    final int position;
    final SpecFilterAdapter parent;

    SpecValueAdapter(SpecFilterAdapter parent, List<SpecValueBean> datas, Activity context, int position, OnTagSelectListener listener) {
        super(datas, context, position, listener);
        this.parent = parent;
        this.position = position;
    }

    @Override
    void bindItem(View pv, TextView tv, int tv_position, SpecValueBean option) {
        if (option != null) {
            if (!option.isCanSelect()) {
                pv.setEnabled(false);
                tv.setTextColor(parent.activity.getResources().getColor(R.color.color_store_un_enable));
                tv.setBackgroundResource(R.drawable.store_specs_normal);
            } else {
                pv.setEnabled(true);
                tv.setTextColor(parent.activity.getResources().getColor(R.color.color_store_menu));
                if (option.isCheckStatus()) { //选中
                    // This checks the text view's own enabled state, not the container's. If the
                    // text view is disabled, it keeps the menu colour set above and whatever
                    // background it already had.
                    if (tv.isEnabled()) { //可用
                        tv.setBackgroundResource(R.drawable.store_specs_selected);
                        tv.setTextColor(parent.activity.getResources().getColor(R.color.white));
                    }
                } else { //非选中
                    tv.setBackgroundResource(R.drawable.store_specs_normal);
                    tv.setTextColor(parent.activity.getResources().getColor(R.color.color_store_menu));
                }
            }
            tv.setText(option.getItem());
        }
        // The click listener is attached even when option is null, so a tag without data still
        // reports taps.
        tv.setOnClickListener(new SpecValueClickListener(this, tv_position));
    }
}
