/*
 * Shows the same name and code rows as AreaCodeAdapter but attaches no click handler, so this
 * class reports no taps. Rows are recycled through an AreaCodeSimpleViewHolder kept in the view
 * tag, and a null list counts as empty.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.AreaCodeBean;

import java.util.List;

public class AreaCodeSimpleAdapter extends BaseAdapter {
    private Context context;
    private List<AreaCodeBean> areaCodes;

    public AreaCodeSimpleAdapter(Context context, List<AreaCodeBean> areaCodes) {
        this.areaCodes = areaCodes;
        this.context = context;
    }

    public AreaCodeBean getAreaCode(int position) {
        // A null list gives null; an out-of-range position throws from List.get.
        return areaCodes == null ? null : areaCodes.get(position);
    }

    @Override
    public int getCount() {
        return areaCodes == null ? 0 : areaCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return getAreaCode(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaCodeSimpleViewHolder holder;
        if (convertView == null) {
            // The inflater is fetched from the context only when a new row must be created;
            // recycled rows reuse their views and holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area_code_listview, parent, false);
            holder = new AreaCodeSimpleViewHolder();
            holder.codeView = (TextView) convertView.findViewById(R.id.tv_item_code);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(holder);
        } else {
            holder = (AreaCodeSimpleViewHolder) convertView.getTag();
        }

        // The list is not null-checked here because with a null list getCount returns 0, so the
        // ListView asks for no rows.
        String areaCode = areaCodes.get(position).getCode();
        String areaName =  areaCodes.get(position).getName() ;

        holder.nameView.setText(areaName);
        holder.codeView.setText(areaCode);
        return convertView;
    }
}
