/*
 * Feeds a list of area-code entries to a ListView, showing each as a name and code row. Each row
 * gets a click handler that forwards the choice to the listener set with setListener. Rows are
 * recycled through an AreaCodeViewHolder kept in the view tag, and a null list is treated as
 * empty.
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

public class AreaCodeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AreaCodeBean> areaCodes;
    /**
     * AreaCodeClickListener reads this at click time, so a listener set after rows are bound still
     * receives later clicks.
     */
    AreaCodeSelectListener listener;
    public AreaCodeAdapter(Context context, List<AreaCodeBean> areaCodes) {
        this.context = context;
        this.areaCodes = areaCodes;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(AreaCodeSelectListener listener) {
        this.listener = listener;
    }

    public AreaCodeBean getAreaCode(int position) {
        // A null list yields null; an out-of-range position on a non-null list throws from
        // List.get.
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
        AreaCodeViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_area_code_listview, parent, false);
            holder = new AreaCodeViewHolder();
            holder.codeView = (TextView) convertView.findViewById(R.id.tv_item_code);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(holder);
        } else {
            holder = (AreaCodeViewHolder) convertView.getTag();
        }

        String areaCode = areaCodes.get(position).getCode();
        String areaName =  areaCodes.get(position).getName() ;

        holder.nameView.setText(areaName);
        holder.codeView.setText(areaCode);
        // A new listener on every bind captures this position's name and code, so a recycled row
        // never reports the entry it showed before.
        convertView.setOnClickListener(new AreaCodeClickListener(this, areaName,areaCode));
        return convertView;
    }
}
