/*
 * Base for selectable tag grids in a FlowLayout. getView inflates each option, lets a subclass
 * fill it through bindItem, and attaches a TagClickListener that carries the position and later
 * reports it with the group index. onSelected and onUnselected call TagAdapter2 first and then
 * restyle the option's text between the selected and normal looks.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

public abstract class TagAdapter<T> extends TagAdapter2 {
    /**
     * Identifies the group these tags belong to and is passed back with every selection.
     */
    final int groupIndex;

    private final Activity activity;
    final OnTagSelectListener selectListener;

    public TagAdapter(List<T> data, Activity context, int groupIndex, OnTagSelectListener listener) {
        super(data);
        this.activity = context;
        this.selectListener = listener;
        this.groupIndex = groupIndex;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object option) {
        View result = activity.getLayoutInflater().inflate(R.layout.item_popup_specs_item, parent, false);
        TextView view = result.findViewById(R.id.tv_value);
        // The option is cast to T without a check, so the data list must hold T.
        bindItem(result, view, position, (T) option);
        result.setOnClickListener(new TagClickListener(this, position));
        return result;
    }

    @Override
    public void onSelected(int selectPosition, View selectView) {
        TextView view = selectView.findViewById(R.id.tv_value);
        // Disabled options cannot be selected.
        if (view.isEnabled()) {
            // bindItem receives this text view, so a subclass disables an option by disabling that
            // view, and then neither the base selection nor the restyle happens.
            super.onSelected(selectPosition, selectView);
            view.setBackgroundResource(R.drawable.store_specs_selected);
            view.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    abstract void bindItem(View parent, TextView view, int position, T option);

    @Override
    public void onUnselected(int unSelectPosition, View unSelectView) {
        super.onUnselected(unSelectPosition, unSelectView);
        TextView view = unSelectView.findViewById(R.id.tv_value);
        view.setBackgroundResource(R.drawable.store_specs_normal);
        view.setTextColor(activity.getResources().getColor(R.color.color_store_menu));
    }

}
