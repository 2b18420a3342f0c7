/*
 * Fills a ListView with order-book rows, one row per EntrustBean showing buy amount, buy price,
 * sell price and sell amount. The view-holder pattern is used: each row view is inflated once, its
 * four TextViews are cached in an EntrustViewHolder stored as the view's tag, and recycled views
 * reuse that holder.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.EntrustBean;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class EntrustListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * May be null. getCount then returns 0, so the list never calls getView, which indexes this
     * list without a null check.
     */
    private final List<EntrustBean> entrusts;

    public EntrustListAdapter(Context context, List<EntrustBean> entrusts){
        this.entrusts = entrusts;
        inflater = LayoutInflater.from(context);
    }

    public EntrustBean getEntrust(int position) {
        return entrusts == null ? null : entrusts.get(position);
    }

    @Override
    public int getCount() {
        return entrusts == null ? 0 : entrusts.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntrust(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntrustViewHolder holder;
        if(convertView ==null){
            convertView = inflater.inflate(R.layout.item_entrust,parent,false);
            holder = new EntrustViewHolder();
            holder.buyNumText = (TextView) convertView.findViewById(R.id.tv_buy_num);
            holder.buyPriceText = (TextView)convertView.findViewById(R.id.tv_buy_price);
            holder.sellPriceText = (TextView)convertView.findViewById(R.id.tv_sell_price);
            holder.sellNumText = (TextView)convertView.findViewById(R.id.tv_sell_num);
            convertView.setTag(holder);
        }else {
            holder = (EntrustViewHolder) convertView.getTag();
        }

        EntrustBean entrust = entrusts.get(position);
        // Empty or null values go to the view unformatted. Other values pass through
        // FormatUtils.formatNumber, with 10 for amounts and 12 for prices as the second argument.
        String tmp = entrust.getBuyAmount();
        tmp = TextUtils.isEmpty(tmp) ? tmp : FormatUtils.formatNumber(tmp,10);
        holder.buyNumText.setText(tmp);

        tmp = entrust.getBuyPrice();
        tmp = TextUtils.isEmpty(tmp)? tmp : FormatUtils.formatNumber(tmp,12);
        holder.buyPriceText.setText(tmp);

        tmp = entrust.getSellPrice();
        tmp = TextUtils.isEmpty(tmp)? tmp : FormatUtils.formatNumber(tmp,12);
        holder.sellPriceText.setText(tmp);

        tmp = entrust.getSellAmount();
        tmp = TextUtils.isEmpty(tmp)? tmp : FormatUtils.formatNumber(tmp,10);
        holder.sellNumText.setText(tmp);

        return convertView;
    }
}
