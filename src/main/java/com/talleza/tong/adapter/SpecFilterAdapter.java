/*
 * Renders each spec group as a title and a TagFlowLayout of its values. It uses a SpecValueAdapter
 * built with the group's index, so taps report both the group and the value. A null or empty title
 * shows as blank. After the tag adapter is set, one tag may be preselected.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.SpecFilterBean;
import com.talleza.tong.mvp.model.store.SpecValueBean;
import com.talleza.tong.widget.TagFlowLayout;

import java.util.List;

public class SpecFilterAdapter extends BaseQuickAdapter<SpecFilterBean, BaseViewHolder> {

    private final List<SpecFilterBean> specFilters;
    final Activity activity;
    final OnTagSelectListener listener;

    public SpecFilterAdapter(List<SpecFilterBean> specFilters, Activity activity, OnTagSelectListener listener) {
        super(R.layout.item_popup_specs, specFilters);
        this.activity = activity;
        this.specFilters = specFilters;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecFilterBean item) {
        int position = specFilters.indexOf(item);
        TextView title = helper.getView(R.id.tv_title);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flowlayout);
        String spec_title = item.getSpec_title();
        List<SpecValueBean> spec_value = item.getSpec_value();
        title.setText(TextUtils.isEmpty(spec_title) ? "" : spec_title);
        SpecValueAdapter tagAdapter = new SpecValueAdapter(this, spec_value, activity, position, listener);
        tagFlowLayout.setAdapter(tagAdapter);
        int preSelect = -1;
        List<SpecValueBean> itemValue = item.getSpec_value();
        // The loop does not stop at the first match, so the last value that is both selectable and
        // checked wins. For example, [A checked, B unselectable, C checked] gives preSelect 2.
        for (int i = 0; i < itemValue.size(); i++) {
            SpecValueBean itemValueBean = itemValue.get(i);
            if (itemValueBean.isCanSelect() && itemValueBean.isCheckStatus()) {
                preSelect = i;
            }
        }
        if (preSelect != -1) {
            // A single index is passed, so at most one tag per group starts selected. If no value
            // qualifies, no selection is set.
            tagAdapter.setSelectedPositions(new int[]{preSelect});
        }
    }
}
