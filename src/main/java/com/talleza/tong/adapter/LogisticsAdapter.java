/*
 * Binds logistics tracking entries into a vertical timeline list, one row per status with its
 * time. Each row first resets to the default colour, dot and both connector lines, because
 * recycled row views keep the styling of the row they showed before. Then the first row gets the
 * highlighted colour and dot and hides its upper line. The last row hides its lower line, and a
 * one-entry list hides both lines.
 */
package com.talleza.tong.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.OrderLogisticsListBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<OrderLogisticsListBean, BaseViewHolder> {

    /**
     * The same list handed to the base adapter; its size decides which row counts as last.
     */
    private List<OrderLogisticsListBean> bean;

    public LogisticsAdapter(List<OrderLogisticsListBean> bean) {
        super(R.layout.item_order_logistics, bean);
        this.bean = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogisticsListBean item) {
        View up = helper.getView(R.id.v_up_line);
        View oval = helper.getView(R.id.v_oval);
        View down = helper.getView(R.id.v_down_line);
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getStatus());
        helper.setText(R.id.tv_time, item.getTime());
        title.setTextColor(ContextCompat.getColor(mContext, R.color.logistics_default_color));
        oval.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_oval_logistic_normal));
        up.setVisibility(View.VISIBLE);
        down.setVisibility(View.VISIBLE);
        if (helper.getLayoutPosition() == 0) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.logistics_color));
            oval.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_oval_logistic_choice));
            up.setVisibility(View.INVISIBLE);
            down.setVisibility(View.VISIBLE);
        }
        // With two or more entries, the last row restores the default colour and dot and hides its
        // lower line. With exactly one entry this is skipped, so that entry keeps the first-row
        // highlight.
        if (bean.size() != 1) {
            if (helper.getLayoutPosition() == bean.size() - 1) {
                down.setVisibility(View.INVISIBLE);
                up.setVisibility(View.VISIBLE);
                title.setTextColor(ContextCompat.getColor(mContext, R.color.logistics_default_color));
                oval.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_oval_logistic_normal));
            }
        }
        // A lone entry has nothing to connect to, so both lines are hidden, overriding the
        // first-row setting above.
        if (bean.size() == 1) {
            up.setVisibility(View.INVISIBLE);
            down.setVisibility(View.INVISIBLE);
        }

    }
}
