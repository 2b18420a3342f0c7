/*
 * Supplies spec-value tags for a FlowLayout, inflating one tag view per string. In restricted
 * mode, every value other than the preset one is rendered disabled and greyed. Selecting or
 * unselecting a tag first lets the base class record the change, then restyles the tag and reports
 * its position with 1 or 0 to the optional listener.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

public class SpecsTagAdapter extends TagAdapter2<String> {
    private final Activity activity;
    private final OnSpecSelectListener listener;
    /**
     * When true, every tag other than selectedValue is rendered disabled.
     */
    private final boolean restricted;
    /**
     * Empty when built with the unrestricted constructor, where it is never compared.
     */
    private final String selectedValue;

    public SpecsTagAdapter(List<String> listData, Activity activity, OnSpecSelectListener listener) {
        super(listData);
        this.activity = activity;
        this.listener = listener;
        restricted = false;
        selectedValue = "";
    }

    public SpecsTagAdapter(List<String> listData, Activity activity, boolean restricted, String value, OnSpecSelectListener specSelectListener) {
        super(listData);
        this.activity = activity;
        this.listener = specSelectListener;
        this.restricted = restricted;
        selectedValue = value;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_popup_specs_item, parent, false);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_value.setText(s);
        // The comparison is exact and case-sensitive, so a preset of "XL" disables "xl".
        if (restricted && !s.equals(selectedValue)) {
            view.setEnabled(false);
            tv_value.setTextColor(activity.getResources().getColor(R.color.color_store_un_enable));
            tv_value.setBackgroundResource(R.drawable.store_specs_normal);
        }
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        TextView tv_value = view.findViewById(R.id.tv_value);
        // Selection is applied only when the text view reports itself enabled. Otherwise the tap
        // changes nothing and fires no callback.
        if (tv_value.isEnabled()) {
            super.onSelected(position, view);
            tv_value.setBackgroundResource(R.drawable.store_specs_selected);
            tv_value.setTextColor(activity.getResources().getColor(R.color.white));
            if (listener != null)
                listener.onSelectionChanged(position, 1);
        }
    }

    @Override
    public void onUnselected(int position, View view) {
        // Unselecting is not gated, so any tag can be cleared and reported with 0.
        super.onUnselected(position, view);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_value.setBackgroundResource(R.drawable.store_specs_normal);
        tv_value.setTextColor(activity.getResources().getColor(R.color.color_store_menu));
        if (listener != null)
            listener.onSelectionChanged(position, 0);
    }

}
